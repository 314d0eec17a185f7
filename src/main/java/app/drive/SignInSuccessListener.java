package app.drive;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * After Google sign-in succeeds, reloads the Drive tab so it finds its folders and lists the
 * backups.
 */
public final class SignInSuccessListener implements OnSuccessListener<GoogleSignInAccount> {
    public final BackupPresenter presenter;

    public SignInSuccessListener(BackupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(GoogleSignInAccount googleSignInAccount) {
        presenter.reload();
    }
}
