/*
 * Uploads a local file to Drive. It replaces the content of an existing file with the same name
 * and MIME type, or creates a new file under parentFolderId. The lookup searches the whole drive,
 * not only that folder, so a match anywhere is updated in place and keeps its current parents. It
 * returns the Drive file with only the requested fields filled, or null when no account is signed
 * in or no service is available, and lets IOException from any request propagate.
 */
package app.drive;

import android.content.Context;

import androidx.annotation.WorkerThread;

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
import java.util.concurrent.Callable;

public final class UploadFileTask implements Callable<com.google.api.services.drive.model.File> {

    public final WeakReference<Context> contextRef;
    public final String parentFolderId;
    public final File file;
    public final String mimeType;

    public UploadFileTask(Context context, String parentFolderId, File file, String mimeType) {
        this.contextRef = new WeakReference<>(context);
        this.parentFolderId = parentFolderId;
        this.file = file;
        this.mimeType = mimeType;
    }

    @WorkerThread
    @Override
    public com.google.api.services.drive.model.File call() throws IOException {
        GoogleSignInAccount googleSignInAccount =
                GoogleSignIn.getLastSignedInAccount(contextRef.get());
        if (googleSignInAccount != null) {
            Drive driveService = DriveProvider.getDrive(contextRef.get(), googleSignInAccount);
            if (driveService != null) {
                // quotes and backslashes in the name are escaped for the Drive query
                FileList result = driveService.files().list()
                        .setQ("mimeType = '" + mimeType + "' and name = '"
                                + file.getName().replace("\\", "\\\\").replace("'", "\\'") + "' ")
                        .setSpaces("drive")
                        .execute();
                // When several files match, only the first one returned is updated.
                if (result.getFiles().size() > 0) {
                    // The update metadata carries only the name, so the file's parents and other
                    // metadata stay as they were; the new content replaces the old.
                    com.google.api.services.drive.model.File fileMetadata = new com.google.api.services.drive.model.File();
                    fileMetadata.setName(file.getName());
                    FileContent mediaContent = new FileContent(mimeType, file);
                    return driveService.files().update(result.getFiles().get(0).getId(), fileMetadata, mediaContent)
                            .setFields("id")
                            .execute();
                } else {
                    // new file
                    com.google.api.services.drive.model.File fileMetadata = new com.google.api.services.drive.model.File();
                    fileMetadata.setName(file.getName());
                    // parentFolderId is used only on this create path; a file found by the search
                    // above is never moved.
                    fileMetadata.setParents(Collections.singletonList(parentFolderId));
                    FileContent mediaContent = new FileContent(mimeType, file);
                    // The response is limited to id and parents, so other fields of the returned
                    // file are empty.
                    return driveService.files().create(fileMetadata, mediaContent)
                            .setFields("id, parents")
                            .execute();
                }
            }
        }
        return null;
    }
}
