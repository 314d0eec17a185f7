/*
 * Opens the content of one Drive file as a stream through the last signed-in account's Drive
 * service. It returns null when no account is signed in or DriveProvider gives no service, and
 * lets any IOException from the request propagate. RestoreDatabaseTask treats both a null and a
 * failure as a failed restore. The caller owns the stream and has to close it.
 */
package app.drive;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.services.drive.Drive;

import driveapi.DriveProvider;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class DownloadFileTask implements Callable<InputStream> {

    public final WeakReference<Context> contextRef;
    public final String fileId;

    public DownloadFileTask(Context context, String fileId) {
        this.contextRef = new WeakReference<>(context);
        this.fileId = fileId;
    }

    @WorkerThread
    @Override
    public InputStream call() throws IOException {
        GoogleSignInAccount googleSignInAccount =
                GoogleSignIn.getLastSignedInAccount(contextRef.get());
        if (googleSignInAccount != null) {
            Drive driveService = DriveProvider.getDrive(contextRef.get(), googleSignInAccount);
            if (driveService != null) {
                return driveService.files().get(fileId).executeMediaAsInputStream();
            }
        }
        return null;
    }
}
