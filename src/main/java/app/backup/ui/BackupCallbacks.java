package app.backup.ui;

/**
 * Lets a backup row tell the list that owns it to load its backups again (after a delete).
 */
public interface BackupCallbacks {

    /** Loads the list again. */
    void reload();

    /** The backups behind the list changed; by default the list is loaded again. */
    default void onBackupsChanged() {
        reload();
    }
}
