/*
 * Restores backed-up images from Google Drive into the local image directory as WorkManager work.
 * doWork gets the last signed-in account and a Drive service, then finds or creates "myExpense"
 * and its "Image" subfolder through tasks on the shared executor, blocking on each result, and
 * passes the subfolder to downloadFolder. Each child then goes to downloadFile, which copies it
 * only when no local file of that name exists. Every path that completes returns success, so
 * failures are logged but not retried.
 */
package com.lanvevan.myexpense.googledrive;

import app.util2.ExceptionLogger;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import app.drive.DownloadFileTask;
import driveapi.DriveProvider;
import app.drive.FindOrCreateFolderTask;

import executor.AppExecutors;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.util3.FileUtils;

public class GetBackupImageWorker extends Worker {

    public GetBackupImageWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final Result doWork() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(getApplicationContext());
        if (account != null) {
            Drive mService = DriveProvider.getDriveService(getApplicationContext(), account);
            if (mService != null) {
                try {
                    Future<File> fileFuture= AppExecutors.executor.
                            submit(new FindOrCreateFolderTask(getApplicationContext(),
                                    "myExpense",null));

                    File file = fileFuture.get();
                    if (file != null) {
                        // This lookup needs the first folder's id as its parent, so it can only
                        // start once the first future has returned.
                        Future<File> subFileFuture= AppExecutors.executor.
                                submit(new FindOrCreateFolderTask(getApplicationContext(),
                                        "Image",file.getId()));
                        File subFile = subFileFuture.get();
                        if (subFile != null) {
                            downloadFolder(mService, subFile);
                        }

                    }
                } catch (ExecutionException | InterruptedException e) {
                    ExceptionLogger.log(e);
                }
            }
        }
        return Result.success();
    }

    public final void downloadFolder(Drive mService, File subFile) {
        try {
            // Lists only direct children of the subfolder. A list error is logged and the
            // remaining pages are not downloaded.
            DriveFolderPages.forEachChild(mService, subFile, this::downloadFile);
        } catch (IOException e) {
            ExceptionLogger.log(e);
        }
    }

    // Files already present locally are not downloaded again.
    public final void downloadFile(File mFile) {
        if (!isPlainFileName(mFile.getName())) {
            return;
        }
        // Names reaching here passed isPlainFileName, so they add no path segments to the
        // directory string.
        java.io.File imageFile = new java.io.File(FileUtils.getImageDirectory(getApplicationContext()) + mFile.getName());
        if (!imageFile.exists()) {
            Callable<InputStream> stream = new DownloadFileTask(getApplicationContext(), mFile.getId());
            Future<InputStream> streamFuture = AppExecutors.executor.submit(stream);
            if (streamFuture != null) {
                // get() blocks until the download task yields a stream, and opening the output
                // creates or truncates the target before any bytes arrive.
                try (InputStream in = streamFuture.get();
                     OutputStream out = new FileOutputStream(imageFile)) {
                    int count;
                    byte[] buffer = new byte[19384];
                    while ((count = in.read(buffer)) > 0) {
                        out.write(buffer, 0, count);
                    }
                } catch (Exception e) {
                    // The partial or empty file must go, because existing files are skipped above
                    // and a leftover would stop every later run from downloading it. A null stream
                    // lands here too, after the output file was already created.
                    imageFile.delete();
                    ExceptionLogger.log(e);
                }
            }
        }
    }

    /**
     * For example "a.jpg" passes, while "", "..", "x/a.jpg" and "x\a.jpg" fail, so only a bare
     * last path component is accepted.
     */
    private static boolean isPlainFileName(String name) {
        return name != null && !name.isEmpty()
                && !".".equals(name) && !"..".equals(name)
                && name.indexOf('/') < 0 && name.indexOf('\\') < 0
                && name.equals(new java.io.File(name).getName());
    }
}
