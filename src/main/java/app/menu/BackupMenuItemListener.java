package app.menu;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.backup.BackupActivity;

import executor.AppExecutors;

/**
 * Handles the backup screen's toolbar menu (menu_backup_drive): "Sign out" signs out of Google
 * Drive on the shared executor.
 */
public final class BackupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final BackupActivity activity;

    public BackupMenuItemListener(BackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.backupMenuSignOut) {
            AppExecutors.executor.submit(activity.new SignOutRunnable());
            return true;
        }
        return false;
    }
}
