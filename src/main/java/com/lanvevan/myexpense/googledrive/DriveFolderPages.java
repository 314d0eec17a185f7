package com.lanvevan.myexpense.googledrive;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.IOException;
import java.util.List;
import java.util.function.Consumer;

/**
 * The paged listing of a Drive folder's direct children that the restore workers share.
 */
final class DriveFolderPages {

    private DriveFolderPages() {
    }

    /**
     * Hands each direct child of the folder to the action, one result page at a time. A list error
     * ends the walk, so the files of earlier pages have been handed on and later pages are not.
     */
    static void forEachChild(Drive mService, File subFile, Consumer<File> action) throws IOException {
        String pageToken = null;
        do {
            FileList fileList = mService.files().list().setQ("'" + subFile.getId() + "' in parents")
                    .setFields("nextPageToken, files(id, name,size,createdTime,modifiedTime,starred,mimeType)")
                    .setSpaces("drive")
                    .setPageToken(pageToken)
                    .execute();
            if (fileList != null) {
                List<File> files = fileList.getFiles();
                if (files != null && files.size() > 0) {
                    for (File file : files) {
                        action.accept(file);
                    }
                }
            }
            pageToken = fileList != null ? fileList.getNextPageToken() : null;
        } while (pageToken != null);
    }
}
