package app.backup.ui;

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
    public final BackupActivity activity;

    public BackupFileHandler(BackupActivity backupActivity) {
        this.activity = backupActivity;
    }

    // 124: the database is written to a document chosen by the user; 125: it is replaced by a picked file
    public final void handleActivityResult(int i, int i2, Intent intent) throws IOException {
        // -1 is Activity.RESULT_OK. Cancelled results, other codes, or a null intent do nothing.
        if (i2 == -1 && i == 124 && intent != null) {
            ProgressDialog loader = new ProgressDialog(this.activity);
            loader.setMessage("Save Backup.Please wait...");
            loader.setCanceledOnTouchOutside(false);
            loader.setCancelable(false);
            loader.show();
            Context applicationContext = this.activity;
            // The database is closed before copying so its file is not being written during the
            // copy. The path is read from the helper first.
            String path = AppRoomDatabase.getInstance(applicationContext).getOpenHelper().getWritableDatabase().getPath();
            AppRoomDatabase.getInstance(applicationContext).close();
            OutputStream open = null;
            FileInputStream fileInputStream2 = null;
            // If the database file or the target URI is missing, nothing is written and no
            // completion dialog appears.
            if (new File(path).exists() && intent.getData() != null) {
                try {
                    byte[] bArr = new byte[8192];
                    open = applicationContext.getContentResolver().openOutputStream(intent.getData());
                    fileInputStream2 = new FileInputStream(path);
                    if (open != null) {
                        while (true) {
                            // Copies in 8 KB chunks. read returns -1 at end of stream, which ends
                            // the loop.
                            int read = fileInputStream2.read(bArr, 0, 8192);
                            if (read <= 0) {
                                break;
                            }
                            open.write(bArr, 0, read);
                        }
                        open.flush();
                    }
                    loader.dismiss();
                    showCompletionDialog("BACKUP SAVE COMPLETION");
                    return;
                } finally {
                    // Runs on success too, so the cached database instance is always discarded
                    // after a backup attempt. The streams are closed after that.
                    loader.dismiss();
                    AppRoomDatabase.destroyInstance();
                    if (open != null) {
                        open.close();
                    }
                    if (fileInputStream2 != null) {
                        fileInputStream2.close();
                    }
                }
            }
            loader.dismiss();
            return;
        } else if (i2 == -1 && i == 125 && intent != null) {
            ProgressDialog loader2 = new ProgressDialog(this.activity);
            loader2.setMessage("Restoring Backup.Please wait...");
            loader2.setCanceledOnTouchOutside(false);
            loader2.setCancelable(false);
            loader2.show();
            Uri data = intent.getData();
            Context applicationContext2 = this.activity;
            // Only files the resolver reports as application/octet-stream are accepted. Anything
            // else, including a null URI, shows a toast instead.
            if (data != null && "application/octet-stream".equals(applicationContext2.getContentResolver().getType(data))) {
                String path2 = AppRoomDatabase.getInstance(applicationContext2).getOpenHelper().getWritableDatabase().getPath();
                AppRoomDatabase.getInstance(applicationContext2).close();
                if (new File(path2).exists()) {
                    // The cast requires the provider to return a FileInputStream, because
                    // getChannel is used below.
                    FileInputStream fileInputStream3 = (FileInputStream) applicationContext2.getContentResolver().openInputStream(data);
                    if (fileInputStream3 != null) {
                        // Opening a FileOutputStream truncates the existing database file, so the
                        // restored bytes replace it entirely.
                        FileOutputStream fileOutputStream = new FileOutputStream(path2);
                        FileChannel fileChannel = null;
                        try {
                            FileChannel channel = fileInputStream3.getChannel();
                            try {
                                fileChannel = fileOutputStream.getChannel();
                                // Copies the whole source, starting at offset 0, into the database
                                // file.
                                channel.transferTo(0L, channel.size(), fileChannel);
                            } finally {
                                if (channel != null) {
                                    channel.close();
                                }
                            }
                        } finally {
                            loader2.dismiss();
                            if (fileChannel != null) {
                                fileChannel.close();
                            }
                        }
                    } else {
                        ToastUtil.show(applicationContext2, 0, "Restore Failed");
                    }
                    loader2.dismiss();
                    showCompletionDialog("RESTORE COMPLETION");
                    // Discarding the instance makes later access reopen the database from the
                    // restored file.
                    AppRoomDatabase.destroyInstance();
                    return;
                }
                loader2.dismiss();
            } else {
                loader2.dismiss();
                ToastUtil.show(applicationContext2, 0, "Please select valid file");
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user can only continue through OK, which restarts the
     * app.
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
