package app.drive;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.util2.ExceptionLogger;
import app.util3.UiUtils;

/**
 * Google sign-in failed: logs the error, tells the user and leaves the Drive tab signed out.
 */
public final class SignInFailureListener implements OnFailureListener {
    public final BackupPresenter presenter;

    public SignInFailureListener(BackupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        ExceptionLogger.log(e);
        UiUtils.showToastOnUiThread(presenter.activity, "Unable to sign in.", Toast.LENGTH_SHORT);
        presenter.reload();
    }
}
