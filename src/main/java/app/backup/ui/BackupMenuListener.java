/*
 * Opens a popup menu of Drive backup actions anchored to the clicked view, and passes item
 * selections to BackupMenuItemListener.
 */
package app.backup.ui;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.menu.BackupMenuItemListener;
import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.backup.BackupActivity;

public final class BackupMenuListener implements View.OnClickListener {
    public final BackupActivity activity;

    public BackupMenuListener(BackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BackupActivity backupActivity = this.activity;
        PopupMenu popup = new PopupMenu(backupActivity, view);
        // The menu is inflated on each click, so every click gets a new popup.
        popup.getMenuInflater().inflate(R.menu.menu_backup_drive, popup.getMenu());
        popup.setOnMenuItemClickListener(new BackupMenuItemListener(backupActivity));
        popup.show();
    }
}
