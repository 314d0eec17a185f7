package app.drive;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.FileList;

import app.util2.ExceptionLogger;

import executor.AppExecutors;

import driveapi.DriveProvider;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Lists the files inside the Drive folder myExpense/Backup and creates either folder when absent.
 * Returns an empty list when a lookup yields null. A failed or interrupted lookup or listing
 * throws IOException.
 */
public final class ListBackupFilesTask implements Callable<List<com.google.api.services.drive.model.File>> {

    public final WeakReference<Context> contextRef;

    public ListBackupFilesTask(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public List<com.google.api.services.drive.model.File> call() throws IOException {
        GoogleSignInAccount googleSignInAccount =
                GoogleSignIn.getLastSignedInAccount(contextRef.get());
        if (googleSignInAccount != null) {
            Drive driveService = DriveProvider.getDrive(contextRef.get(), googleSignInAccount);
            if (driveService != null) {
                // find the myExpense folder in drive, and reference it to parent
                com.google.api.services.drive.model.File appFolder;
                // Blocks until the folder lookup on AppExecutors.executorService finishes; the
                // Backup lookup waits on it in turn.
                Future<com.google.api.services.drive.model.File> future
                        = AppExecutors.executorService.submit(new FindOrCreateFolderTask(contextRef.get(), "myExpense", null));
                try {
                    appFolder = future.get();
                    if (appFolder != null) {
                        // after the myExpense folder found in drive, let's find backup folder
                        com.google.api.services.drive.model.File backupFolder;
                        Future<com.google.api.services.drive.model.File> backupFolderTask
                                = AppExecutors.executorService
                                .submit(new FindOrCreateFolderTask(contextRef.get(), "Backup", appFolder.getId()));
                        backupFolder = backupFolderTask.get();
                        if (backupFolder != null) {
                            FileList result = driveService.files()
                                    .list()
                                    .setQ("'" + backupFolder.getId() + "' in parents")
                                    .setFields("files(id, name,size,createdTime,modifiedTime,starred,mimeType)")
                                    .setSpaces("drive")
                                    .execute();
                            return result.getFiles();
                        }
                    }
                } catch (ExecutionException | InterruptedException e) {
                    // Failures inside a folder lookup arrive wrapped in ExecutionException and
                    // propagate as an IOException, like a failed listing.
                    ExceptionLogger.log(e);
                    throw new IOException(e);
                }
            }
        }
        return new ArrayList<>();
    }
}
