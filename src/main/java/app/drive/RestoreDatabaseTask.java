/*
 * Replaces the app's Room database file with a backup on a worker thread. The backup comes from
 * Drive through DownloadFileTask (type 1) or from a local file (type 2). The database path is read
 * and the database closed, then the backup is copied to a ".restore" file beside it, the old file
 * is deleted and the copy renamed into place. After that the Room instance is refreshed and three
 * WorkManager jobs fetch images, signatures and order PDFs. On success the dialog is dismissed and
 * ActivityUtil.onRestoreComplete is called. When no stream opens or the copy fails, the dialog is
 * dismissed and a "Restore Failed" toast is shown.
 */
package app.drive;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.annotation.WorkerThread;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import app.util2.ActivityUtil;
import app.util2.ExceptionLogger;
import app.util3.UiUtils;
import app.backup.ui.BackupItem;

import com.lanvevan.myexpense.googledrive.GetBackupImageWorker;
import com.lanvevan.myexpense.googledrive.GetBackupOrderPdfWorker;
import com.lanvevan.myexpense.googledrive.GetBackupSignatureWorker;
import com.lanvevan.myexpense.room.AppRoomDatabase;

import executor.AppExecutors;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class RestoreDatabaseTask implements Runnable {

    public final WeakReference<Activity> activityRef;
    public final BackupItem request;
    public final ProgressDialog dialog;

    public RestoreDatabaseTask(Activity activity, BackupItem request, ProgressDialog progressDialog) {
        activityRef = new WeakReference<>(activity);
        this.request = request;
        this.dialog = progressDialog;
    }

    @WorkerThread
    @Override
    public void run() {
        InputStream inputStream = null;
        // Any type other than 1 or 2 leaves the stream null and ends in the failure branch below.
        if (request.type == 1) {
            Future<InputStream> future = AppExecutors.executorService.submit(new DownloadFileTask(activityRef.get(), request.driveFile.getId()));
            if (future != null) {
                try {
                    // A download that throws or is interrupted is logged and leaves the stream
                    // null. DownloadFileTask can also return null by itself when nobody is signed
                    // in.
                    inputStream = future.get();
                } catch (ExecutionException | InterruptedException e) {
                    ExceptionLogger.log(e);
                }
            }
        } else if (request.type == 2) {
            try {
                inputStream = new FileInputStream(request.localFile);
            } catch (FileNotFoundException e) {
                ExceptionLogger.log(e);
            }
        }
        if (inputStream == null) {
            UiUtils.dismissDialogOnUiThread(activityRef.get(), dialog);
            UiUtils.showToastOnUiThread(activityRef.get(), "Restore Failed", Toast.LENGTH_SHORT);
        } else {
            // getWritableDatabase opens the database to learn its file path; close() then releases
            // it so the file can be replaced underneath.
            String destinationPath = AppRoomDatabase.getInstance(activityRef.get())
                    .getOpenHelper()
                    .getWritableDatabase()
                    .getPath();
            AppRoomDatabase.getInstance(activityRef.get()).close();
            File file = new File(destinationPath);
            if (file.exists()) {
                // The backup is written to a side file first, so the current database file stays
                // in place until the full copy has been written.
                File tempFile = new File(destinationPath + ".restore");
                OutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(tempFile);
                    // Copies in 19384-byte chunks until read returns -1 at the end of the stream.
                    byte[] buf = new byte[19384];
                    int len;
                    while ((len = inputStream.read(buf)) > 0) {
                        outputStream.write(buf, 0, len);
                    }
                    // Closing before the rename flushes the written data and releases the
                    // temporary file.
                    outputStream.close();
                    //noinspection ResultOfMethodCallIgnored
                    file.delete();
                    // A false result from renameTo becomes an IOException, so the catch block
                    // deletes the temporary file and reopens the database.
                    if (!tempFile.renameTo(file)) {
                        throw new IOException("Could not replace database file");
                    }
                    // Refreshes the Room singleton so later callers open the restored file instead
                    // of the closed instance.
                    AppRoomDatabase.refreshInstance(activityRef.get());
                    // The three workers are enqueued only after the new database is in place. They
                    // are independent requests, with no order set between them.
                    WorkRequest downloadImageRequest = new OneTimeWorkRequest.Builder(GetBackupImageWorker.class).build();
                    WorkManager.getInstance(activityRef.get()).enqueue(downloadImageRequest);
                    WorkRequest downloadSignatureRequest = new OneTimeWorkRequest.Builder(GetBackupSignatureWorker.class).build();
                    WorkManager.getInstance(activityRef.get()).enqueue(downloadSignatureRequest);
                    WorkRequest downloadOrderPdfRequest = new OneTimeWorkRequest.Builder(GetBackupOrderPdfWorker.class).build();
                    WorkManager.getInstance(activityRef.get()).enqueue(downloadOrderPdfRequest);
                    UiUtils.dismissDialogOnUiThread(activityRef.get(), dialog);
                    ActivityUtil.onRestoreComplete(activityRef.get());
                } catch (IOException e) {
                    // A copy failure reopens the database, dismisses the dialog and shows a toast.
                    //noinspection ResultOfMethodCallIgnored
                    tempFile.delete();
                    AppRoomDatabase.refreshInstance(activityRef.get());
                    UiUtils.dismissDialogOnUiThread(activityRef.get(), dialog);
                    UiUtils.showToastOnUiThread(activityRef.get(), "Restore Failed", Toast.LENGTH_SHORT);
                    ExceptionLogger.log(e);
                } finally {
                    try {
                        // Runs on success and on failure. Closing outputStream a second time after
                        // a successful copy has no effect for a FileOutputStream.
                        inputStream.close();
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        ExceptionLogger.log(e);
                    }
                }
            }
        }
    }
}
