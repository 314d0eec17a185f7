/*
 * Deletes one Drive file by id on a worker thread, getting a Drive service from DriveProvider for
 * the last signed-in Google account. It does nothing when no account is signed in or no service
 * comes back, and a failed delete is only logged, so the caller never learns the outcome.
 */
package app.drive;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.services.drive.Drive;

import app.util2.ExceptionLogger;

import driveapi.DriveProvider;

import java.io.IOException;
import java.lang.ref.WeakReference;

public final class DeleteDriveFileTask implements Runnable {

    /**
     * A weak reference, so the task does not keep the context alive; once the context has been
     * collected, get() returns null and that null is passed on as it is.
     */
    public final WeakReference<Context> contextRef;
    public final String fileId;

    public DeleteDriveFileTask(Context context, String fileId) {
        this.contextRef = new WeakReference<>(context);
        this.fileId = fileId;
    }

    @WorkerThread
    @Override
    public void run() {
        GoogleSignInAccount googleSignInAccount =
                GoogleSignIn.getLastSignedInAccount(contextRef.get());
        if (googleSignInAccount != null) {
            Drive driveService = DriveProvider.getDrive(contextRef.get(), googleSignInAccount);
            if (driveService != null) {
                try {
                    driveService.files().delete(fileId).execute();
                } catch (IOException e) {
                    ExceptionLogger.log(e);
                }
            }
        }
    }
}
