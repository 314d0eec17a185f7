/*
 * Returns a Drive folder with a given name and creates it when none exists, using the last
 * signed-in account's Drive service. A list query looks for folders with that exact name that are
 * not in the trash. The first match is returned; otherwise a folder is created under
 * parentFolderId, or under "root" when that is null. The result is null when there is no account
 * or service, and a failed request or a null create result throws IOException. ListBackupFilesTask
 * calls it twice in order: first for myExpense, then for Backup with myExpense as the parent.
 */
package app.drive;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.FileList;

import driveapi.DriveProvider;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FindOrCreateFolderTask implements Callable<com.google.api.services.drive.model.File> {

    public final WeakReference<Context> contextRef;
    public final String folderName;
    public final String parentFolderId;

    public FindOrCreateFolderTask(Context context, String folderName, String parentFolderId) {
        this.contextRef = new WeakReference<>(context);
        this.folderName = folderName;
        this.parentFolderId = parentFolderId;
    }

    @WorkerThread
    @Override
    public com.google.api.services.drive.model.File call() throws IOException {
        com.google.api.services.drive.model.File result = null;
        GoogleSignInAccount googleSignInAccount =
                GoogleSignIn.getLastSignedInAccount(contextRef.get());
        if (googleSignInAccount != null) {
            Drive driveService = DriveProvider.getDrive(contextRef.get(), googleSignInAccount);
            if (driveService != null) {
                // A folder outside the trash is matched by name in any location; parentFolderId is
                // used only when creating.
                FileList fileList = driveService.files()
                        .list()
                        .setQ("mimeType = 'application/vnd.google-apps.folder' and trashed = false and name = '" + folderName + "' ")
                        .setSpaces("drive")
                        .execute();
                // When several folders share the name, the first one in the order the server
                // returns wins.
                if (fileList.getFiles().size() > 0) {
                    result = fileList.getFiles().get(0);
                } else {
                    // "root" is the Drive alias for the top of My Drive and is used whenever no
                    // parent id is given.
                    List<String> parents = Collections.singletonList("root");
                    if (parentFolderId != null) {
                        parents = Collections.singletonList(parentFolderId);
                    }
                    com.google.api.services.drive.model.File createFileMetadata = new com.google.api.services.drive.model.File()
                            .setParents(parents)
                            .setMimeType("application/vnd.google-apps.folder")
                            .setName(folderName);
                    // The create response is the new folder's metadata, and the caller uses its id
                    // as the parent for the next lookup.
                    result = driveService.files()
                            .create(createFileMetadata)
                            .execute();
                    if (result == null) {
                        throw new IOException("Null result when requesting file creation.");
                    }
                }
            }
        }
        return result;
    }
}
