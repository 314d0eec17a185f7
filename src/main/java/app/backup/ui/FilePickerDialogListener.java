/*
 * Dialog button handler that closes the dialog and opens a system chooser for any file type.
 * Request code 125 sends the result to the restore branch of handleActivityResult.
 */
package app.backup.ui;

import android.content.DialogInterface;
import android.content.Intent;

public final class FilePickerDialogListener implements DialogInterface.OnClickListener {
    public final BackupFileHandler fileHandler;

    public FilePickerDialogListener(BackupFileHandler backupFileHandler) {
        this.fileHandler = backupFileHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BackupFileHandler backupFileHandler = this.fileHandler;
        dialogInterface.dismiss();
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        // Every type is allowed here; the MIME check in the restore branch rejects the unsuitable
        // ones.
        intent.setType("*/*");
        backupFileHandler.activity.startActivityForResult(Intent.createChooser(intent, "Select myExpense backup file"), 125);
    }
}
