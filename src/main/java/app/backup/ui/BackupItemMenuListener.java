/*
 * A backup row's popup menu sends each click to onMenuItemClick, which only opens a confirmation
 * dialog; work starts from the dialog's positive button. Restore hands the row's
 * BackupItemViewModel to RestoreStartCallback on the UI thread. Delete submits a DeleteTask to the
 * shared executor, which removes the file and then posts the row's listener back to the UI thread.
 * Both paths read the activity, title and backup from the same view model.
 */
package app.backup.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanvevan.myexpense.R;

import app.drive.DeleteDriveFileTask;
import app.util3.FileUtils;
import executor.AppExecutors;

/**
 * Handles a backup row's overflow menu: restore the backup (after a confirmation) or delete it,
 * from Drive (type 1) or from the phone (type 2), then reload the list.
 */
public final class BackupItemMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final BackupItemViewModel viewModel;

    public BackupItemMenuListener(BackupItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.backupMenuRestore) {
            new MaterialAlertDialogBuilder(viewModel.activity)
                    .setTitle(viewModel.title.get())
                    .setMessage("Restore this backup? Current data will be replaced.")
                    .setNegativeButton("Cancel", null)
                    .setPositiveButton("Restore", (dialog, which) -> {
                        dialog.dismiss();
                        new RestoreStartCallback(viewModel).onConfirm();
                    })
                    .show();
            return true;
        } else if (id == R.id.backupMenuDelete) {
            new MaterialAlertDialogBuilder(viewModel.activity)
                    .setTitle(viewModel.title.get())
                    .setMessage("Do you really want to delete this backup?")
                    .setNegativeButton("Cancel", null)
                    .setPositiveButton("Delete", (dialog, which) -> {
                        dialog.dismiss();
                        // Deleting does file or Drive I/O, so it runs on the executor rather than
                        // in the dialog callback.
                        AppExecutors.executor.submit(new DeleteTask(viewModel.backupItem, viewModel));
                    })
                    .show();
            return true;
        }
        // Returning true for the two known ids marks the click handled; any other id returns false
        // so the menu can pass it on.
        return false;
    }

    /**
     * Deletes the backup on a background thread, then asks the owning list to reload.
     */
    public static final class DeleteTask implements Runnable {
        public final BackupItem backupItem;
        public final BackupItemViewModel viewModel;

        public DeleteTask(BackupItem backupItem, BackupItemViewModel viewModel) {
            this.backupItem = backupItem;
            this.viewModel = viewModel;
        }

        @Override
        public void run() {
            // A Drive backup needs its driveFile for the id. A type 1 row without one, or any type
            // other than 1 or 2, deletes nothing but still reloads the list below.
            if (backupItem.type == 1 && backupItem.driveFile != null) {
                new DeleteDriveFileTask(viewModel.activity, backupItem.driveFile.getId()).run();
            } else if (backupItem.type == 2) {
                FileUtils.deleteFile(backupItem.localFile);
            }
            if (backupItem.listener != null) {
                // The reload touches the adapter, so onBackupsChanged is posted to the UI thread;
                // a null listener skips the reload.
                viewModel.activity.runOnUiThread(backupItem.listener::onBackupsChanged);
            }
        }
    }
}
