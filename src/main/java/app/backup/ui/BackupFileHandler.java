/*
 * Copies the app's Room database file out to a document the user chose, or overwrites it with a
 * file the user picked, in response to activity results, then asks the user to restart.
 * handleActivityResult handles results for request 124 (save) and 125 (restore, which
 * FilePickerDialogListener starts). Each branch shows a progress dialog that cannot be cancelled,
 * reads the database path, closes the database and copies bytes. After a copy,
 * showCompletionDialog shows an OK button whose RestartDialogListener calls destroyInstance and
 * restarts the app.
 */
package app.backup.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lanvevan.myexpense.backup.BackupActivity;
import com.lanvevan.myexpense.room.AppRoomDatabase;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import util.ToastUtil;

public final class BackupFileHandler {
    /**
     * Used as the dialog and launcher context here, and read by the dialog listeners through this
     * field.
     */
    public final BackupActivity activity;

    public BackupFileHandler(BackupActivity backupActivity) {
        this.activity = backupActivity;
    }

    // 124: the database is written to a document chosen by the user; 125: it is replaced by a picked file
    public final void handleActivityResult(int requestCode, int resultCode, Intent intent) throws IOException {
        // Cancelled results, other codes, or a null intent do nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 124 && intent != null) {
            // Not cancellable by back press or outside touch, so the user stays on screen while
            // the file is being copied.
            ProgressDialog loader = new ProgressDialog(this.activity);
            loader.setMessage("Save Backup.Please wait...");
            loader.setCanceledOnTouchOutside(false);
            loader.setCancelable(false);
            loader.show();
            Context context = this.activity;
            // The database is closed before copying so its file is not being written during the
            // copy. The path is read from the helper first.
            String path = AppRoomDatabase.getInstance(context).getOpenHelper().getWritableDatabase().getPath();
            AppRoomDatabase.getInstance(context).close();
            OutputStream output = null;
            FileInputStream input = null;
            // If the database file is missing or the result carries no URI, nothing is written and
            // only the loader is dismissed.
            if (new File(path).exists() && intent.getData() != null) {
                try {
                    // Copies in 8 KB chunks, and a read of 0 or -1 ends the loop; a 20000-byte
                    // file takes reads of 8192, 8192 and 3616, then -1.
                    byte[] buffer = new byte[8192];
                    output = context.getContentResolver().openOutputStream(intent.getData());
                    input = new FileInputStream(path);
                    // When openOutputStream returns null, no bytes are copied but the completion
                    // dialog still follows.
                    if (output != null) {
                        while (true) {
                            int read = input.read(buffer, 0, 8192);
                            if (read <= 0) {
                                break;
                            }
                            output.write(buffer, 0, read);
                        }
                        output.flush();
                    }
                    loader.dismiss();
                    showCompletionDialog("BACKUP SAVE COMPLETION");
                    // The return still runs the finally block, which dismisses the loader, calls
                    // destroyInstance and closes both streams, also when a copy step throws.
                    return;
                } finally {
                    loader.dismiss();
                    AppRoomDatabase.destroyInstance();
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                }
            }
            loader.dismiss();
            return;
        } else if (resultCode == Activity.RESULT_OK && requestCode == 125 && intent != null) {
            ProgressDialog loader = new ProgressDialog(this.activity);
            loader.setMessage("Restoring Backup.Please wait...");
            loader.setCanceledOnTouchOutside(false);
            loader.setCancelable(false);
            loader.show();
            Uri data = intent.getData();
            Context context = this.activity;
            // Only files that the content resolver reports as application/octet-stream are
            // accepted; a null URI or any other type gets a toast instead.
            if (data != null && "application/octet-stream".equals(context.getContentResolver().getType(data))) {
                String path = AppRoomDatabase.getInstance(context).getOpenHelper().getWritableDatabase().getPath();
                AppRoomDatabase.getInstance(context).close();
                if (new File(path).exists()) {
                    // The cast needs the provider to return a FileInputStream, because its channel
                    // is used for the transfer.
                    FileInputStream pickedInput = (FileInputStream) context.getContentResolver().openInputStream(data);
                    if (pickedInput != null) {
                        // Opening this stream truncates the current database file before the
                        // picked bytes are written into it.
                        FileOutputStream fileOutputStream = new FileOutputStream(path);
                        FileChannel fileChannel = null;
                        try {
                            FileChannel channel = pickedInput.getChannel();
                            try {
                                fileChannel = fileOutputStream.getChannel();
                                // Transfers the whole source, from position 0 for channel.size()
                                // bytes, directly between the two channels.
                                channel.transferTo(0L, channel.size(), fileChannel);
                            } finally {
                                if (channel != null) {
                                    channel.close();
                                }
                            }
                        } finally {
                            loader.dismiss();
                            if (fileChannel != null) {
                                fileChannel.close();
                            }
                        }
                    } else {
                        ToastUtil.show(context, 0, "Restore Failed");
                    }
                    loader.dismiss();
                    showCompletionDialog("RESTORE COMPLETION");
                    AppRoomDatabase.destroyInstance();
                    return;
                }
                // Reached when the database file does not exist; nothing is restored and no
                // message is shown.
                loader.dismiss();
            } else {
                loader.dismiss();
                ToastUtil.show(context, 0, "Please select valid file");
            }
        }
    }

    /**
     * Shows a dialog that cannot be cancelled and whose only exit is OK, which hands control to
     * RestartDialogListener.
     */
    public final void showCompletionDialog(String str) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.activity);
        builder.setTitle(str);
        builder.setCancelable(false);
        builder.setMessage("Application will be restarted to complete process.");
        builder.create().setCanceledOnTouchOutside(false);
        builder.setPositiveButton("OK", new RestartDialogListener(this));
        builder.show();
    }
}
