/*
 * Starts uploading all backups when the view is clicked, by submitting the activity's inner
 * UploadAllBackupsRunnable to the shared executor so the upload runs off the UI thread.
 */
package app.backup.ui;

import android.view.View;

import com.lanvevan.myexpense.backup.BackupActivity;

import executor.AppExecutors;

public final class BackupTaskClickListener implements View.OnClickListener {
    public final BackupActivity activity;

    public BackupTaskClickListener(BackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BackupActivity.UploadAllBackupsRunnable command = this.activity.new UploadAllBackupsRunnable();
        AppExecutors.executor.submit(command);
    }
}
