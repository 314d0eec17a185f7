/*
 * Reports a failed sign-out by showing "Unable to sign out." in a snackbar. The snackbar goes on
 * the activity's coordinator layout and is posted through the helper that targets the UI thread.
 */
package app.backup.ui;

import com.google.android.gms.tasks.OnFailureListener;

import app.util3.UiUtils;
import com.lanvevan.myexpense.backup.BackupActivity;

public final class SignOutFailureListener implements OnFailureListener {
    public final BackupActivity.SignOutRunnable parent;

    public SignOutFailureListener(BackupActivity.SignOutRunnable signOutRunnable) {
        this.parent = signOutRunnable;
    }

    @Override
    public final void onFailure(Exception exc) {
        UiUtils.showSnackbarOnUiThread(this.parent.getActivity(), this.parent.getActivity().binding.coordinator, "Unable to sign out.");
    }
}
