/*
 * Turns a BackupItem into the observable title and subtitle that a list row binds to. The type
 * field picks the source: 2 reads the local java.io.File and 1 reads the Drive file's metadata.
 * For any other type both fields stay unset.
 */
package app.backup.ui;

import android.app.Activity;

import androidx.databinding.ObservableField;

import com.google.api.client.util.DateTime;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;

import recycler.ListItem;

public final class BackupItemViewModel implements ListItem {

    public final BackupItem backupItem;

    public final Activity activity;
    public final ObservableField<String> title = new ObservableField<>();

    public final ObservableField<String> subtitle = new ObservableField<>();

    public BackupItemViewModel(Activity activity, BackupItem backupItem) {
        this.activity = activity;
        this.backupItem = backupItem;
        // Twelve-hour clock with an AM/PM marker, in US month names, whatever the device locale
        // is.
        Format formatter = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.US);
        String date;
        String size;
        if (backupItem.type == 2) {
            String fileName = backupItem.localFile.getName();
            if (fileName.contains(".")) {
                // The title is the text before the first dot, so "backup.db" becomes "backup".
                String[] splitStrParts = fileName.split("\\.");
                if (splitStrParts.length > 0) {
                    title.set(splitStrParts[0]);
                }
            } else {
                title.set(fileName);
            }
            date = formatter.format(backupItem.localFile.lastModified());
            // Divides bytes by 1024.0 without rounding, so 2048 bytes shows "2.0  KB" and 1500
            // bytes shows "1.46484375  KB".
            size = backupItem.localFile.length() / 1024.0 + "  KB";
            subtitle.set(date + " - " + size);
        } else if (backupItem.type == 1) {
            String fileName = backupItem.driveFile.getName();
            if (fileName.contains(".")) {
                String[] splitStrParts = fileName.split("\\.");
                if (splitStrParts.length > 0) {
                    title.set(splitStrParts[0]);
                }
            } else {
                title.set(fileName);
            }
            DateTime dateTime = backupItem.driveFile.getModifiedTime();
            // Drive items get only the modified date and no size.
            date = formatter.format(dateTime.getValue());
            subtitle.set(date);

        }
    }
}
