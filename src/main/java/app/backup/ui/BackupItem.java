/*
 * Holds one backup entry, either a local file or a Drive file.
 */
package app.backup.ui;

import com.google.api.services.drive.model.File;

public final class BackupItem {
    public BackupCallbacks listener;
    public int type;
    public java.io.File localFile;
    public File driveFile;
}
