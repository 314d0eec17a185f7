/*
 * Handles OK on the completion dialog: it calls destroyInstance, relaunches the app through
 * ActivityUtil and closes the current task's activities.
 */
package app.backup.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.lanvevan.myexpense.room.AppRoomDatabase;

import app.util2.ActivityUtil;

public final class RestartDialogListener implements DialogInterface.OnClickListener {
    public final BackupFileHandler fileHandler;

    public RestartDialogListener(BackupFileHandler backupFileHandler) {
        this.fileHandler = backupFileHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppRoomDatabase.destroyInstance();
        dialogInterface.dismiss();
        Activity activity = this.fileHandler.activity;
        ActivityUtil.restartApp(activity);
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity.
        activity.finishAffinity();
    }
}
