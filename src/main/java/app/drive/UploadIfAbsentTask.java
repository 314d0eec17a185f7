package app.drive;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import app.util2.ExceptionLogger;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.FileList;

import driveapi.DriveProvider;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collections;

public final class UploadIfAbsentTask implements Runnable {

    public final WeakReference<Context> contextRef;
    public final String parentFolderId;
    public final File file;

    public UploadIfAbsentTask(Context context, String parentFolderId, File file) {
        this.contextRef = new WeakReference<>(context);
        this.parentFolderId = parentFolderId;
        this.file = file;
    }

    /**
     * Returns "" rather than null when nothing matches, which run checks with TextUtils.isEmpty.
     * For example, if the folder already holds "a.jpg" and the file is named "a.jpg", that file's
     * id comes back and no upload happens.
     */
    public String findFileId(Drive googleDriveService) throws IOException {
        // quotes and backslashes in the name are escaped for the Drive query
        String fileName = file.getName().replace("\\", "\\\\").replace("'", "\\'");
        // Unlike UploadFileTask, this lookup is limited to the parent folder, so a file with the
        // same name in another folder does not stop the upload.
        String queryFile = "'" + parentFolderId + "' in parents" + " and name='" + fileName + "'";
        Drive.Files.List request = googleDriveService.files()
                .list()
                .setSpaces("drive");
        if (queryFile.length() > 0) {
            request.setQ(queryFile);
        }
        FileList fileList = request.execute();
        String matchingFileId = "";
        // Any match counts as present, whatever its content or size.
        if (fileList != null && !fileList.getFiles().isEmpty()) {
            com.google.api.services.drive.model.File matchingFile = fileList.getFiles().get(0);
            matchingFileId = matchingFile.getId();
        }
        return matchingFileId;
    }

    @WorkerThread
    @Override
    public void run() {
        GoogleSignInAccount googleSignInAccount =
                GoogleSignIn.getLastSignedInAccount(contextRef.get());
        if (googleSignInAccount != null) {
            Drive driveService = DriveProvider.getDrive(contextRef.get(), googleSignInAccount);
            if (driveService != null) {
                try {
                    if (TextUtils.isEmpty(findFileId(driveService))) {
                        com.google.api.services.drive.model.File fileMetadata = new com.google.api.services.drive.model.File();
                        fileMetadata.setName(file.getName());
                        fileMetadata.setParents(Collections.singletonList(parentFolderId));
                        FileContent mediaContent = new FileContent("image/*", file);
                        driveService.files().create(fileMetadata, mediaContent)
                                .setFields("id, parents")
                                .execute();
                    }
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                }
            }
        }
    }
}
