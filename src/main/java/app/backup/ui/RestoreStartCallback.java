/*
 * Starts restoring the selected backup once the user confirms. It shows a progress dialog on the
 * item's activity and submits a RestoreDatabaseTask with the item and that dialog to the shared
 * executor.
 */
package app.backup.ui;

import android.app.ProgressDialog;

import app.drive.RestoreDatabaseTask;
import executor.AppExecutors;
import dialog.ConfirmListener;

public final class RestoreStartCallback implements ConfirmListener {
    public final BackupItemViewModel viewModel;

    public RestoreStartCallback(BackupItemViewModel backupItemViewModel) {
        this.viewModel = backupItemViewModel;
    }

    @Override
    public final void onRestore() {
        BackupItemViewModel backupItemViewModel = this.viewModel;
        ProgressDialog loader = new ProgressDialog(backupItemViewModel.activity);
        loader.setMessage("Backup restore. Please wait..");
        // The dialog is handed to the task below, since the work runs on the executor rather than
        // here.
        loader.show();
        RestoreDatabaseTask task = new RestoreDatabaseTask(backupItemViewModel.activity, backupItemViewModel.backupItem, loader);
        AppExecutors.executor.submit(task);
    }
}
