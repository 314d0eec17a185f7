/*
 * Background job that copies the app's Room database file into a ".myexpense" file in the backup
 * directory, but only while the "isAllowBackup" preference is true. It reads the database path,
 * closes the database, copies the file, and then destroys the shared instance. Afterwards it
 * always sets the preference back to true, and it reports failure only when the copy throws.
 */
package com.lanvevan.myexpense.workmanager.backup;

import app.util2.ExceptionLogger;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lanvevan.myexpense.room.AppRoomDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import prefs.AppPreferences;

import app.date.DateFormatter;

import app.util3.FileUtils;

public class BackupWorkManager extends Worker {

    public BackupWorkManager(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {

        boolean backupFailed = false;
        // When the flag is false nothing is copied and the work succeeds, but the flag is still
        // set to true at the end.
        if (AppPreferences.prefs.getBoolean("isAllowBackup", false)) {

            String appDBPath = AppRoomDatabase.getInstance(getApplicationContext()).getOpenHelper()
                    .getWritableDatabase().getPath();
            // The path is read while the database is open; the database is then closed so the copy
            // reads its file from disk rather than while the database is open.
            AppRoomDatabase.getInstance(getApplicationContext()).close();

            String backupFileName = getInputData().getString("BackupFileName");
            // A missing or empty "BackupFileName" input falls back to "Backup-" plus the current
            // timestamp.
            if (TextUtils.isEmpty(backupFileName)) {
                backupFileName = "Backup-" + DateFormatter.getTimestamp();
            }
            // The directory is joined directly to the name, so an input of "weekly" becomes the
            // backup directory followed by "weekly.myexpense".
            backupFileName = FileUtils.getBackupDirectory(getApplicationContext()) + backupFileName + ".myexpense";
            File appDBFile = new File(appDBPath);
            File backupFile = new File(backupFileName);
            // Any older backup with the same name is removed first, so the new copy replaces it.
            if (backupFile.exists()) {
                FileUtils.deleteFile(backupFile);
            }

            // Copy the raw database file into the backup file
            if (appDBFile.exists()) {
                try {
                    final int length = 16384;
                    byte[] buffer = new byte[length];
                    try (OutputStream myOutput = new FileOutputStream(backupFileName);
                         InputStream myInput = new FileInputStream((appDBFile.getPath()))) {
                        int len;
                        // read returns -1 at end of stream, which ends the loop; each pass writes
                        // only the len bytes actually read.
                        while ((len = myInput.read(buffer, 0, length)) > 0) {
                            myOutput.write(buffer, 0, len);
                        }
                        myOutput.flush();
                    }
                } catch (Exception e) {
                    ExceptionLogger.logException(e);
                    backupFailed = true;
                }
            }
            // Runs even when the database file is missing or the copy failed, so the next caller
            // gets a fresh database instance.
            AppRoomDatabase.destroyInstance();
        }

        AppPreferences.setBoolean("isAllowBackup", true);
        return backupFailed ? ListenableWorker.Result.failure() : ListenableWorker.Result.success();
    }
}
