/*
 * Builds the phone backup list off the UI thread. It reads the backup directory, sorts the files
 * with FileDateComparator and wraps each regular file in a BackupItemViewModel whose listener is
 * the controller, so a later delete reloads through it. It then swaps the adapter's items on the
 * UI thread.
 */
package app.backup.ui;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util3.FileUtils;
import listitem.DividerItem;

/**
 * Runs on its own thread: lists the files of the phone's Backup folder, newest first, as rows of
 * the controller's list, then hands them to the adapter on the UI thread.
 */
public final class BackupListLoader implements Runnable {
    public final BackupListController controller;

    public BackupListLoader(BackupListController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        List<File> files = new ArrayList<>();
        File[] backupFiles = new File(FileUtils.getBackupDirectory(controller.activity)).listFiles();
        // listFiles returns null when the directory is missing or unreadable; the list then stays
        // empty and the empty state is shown.
        if (backupFiles != null) {
            files.addAll(Arrays.asList(backupFiles));
        }
        files.sort(new FileDateComparator());
        ArrayList viewModels = new ArrayList<>();
        for (File file : files) {
            // Subdirectories are sorted with the rest but get no row.
            if (file.isFile()) {
                BackupItem item = new BackupItem();
                item.type = 2;
                item.localFile = file;
                item.driveFile = null;
                item.listener = controller;
                viewModels.add(new BackupItemViewModel(controller.activity, item));
            }
        }
        // The divider is added only after at least one backup row, so an empty folder leaves the
        // adapter with no rows at all.
        if (viewModels.size() > 0) {
            controller.state.visible.set(false);
            viewModels.add(new DividerItem());
        } else {
            controller.state.visible.set(true);
        }
        controller.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                controller.adapter.setItems(viewModels);
                controller.adapter.notifyDataSetChanged();
            }
        });
    }
}
