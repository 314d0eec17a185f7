/*
 * Serves picture files through a content provider under the photos.gallery authority. uriOf builds
 * a URI from a file's absolute path, and openFile turns the URI's path back into that file and
 * opens it read-only. Only file access and the type are answered; the other provider methods
 * return null or zero.
 */
package photos;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Plays the gallery's part for tests: serves content://photos.gallery/<absolute path> from the
 * real file at that path, as a gallery app's provider serves the picture the user picked.
 */
public class GalleryProvider extends ContentProvider {
    public static final String AUTHORITY = "photos.gallery";

    public static Uri uriOf(File file) {
        return new Uri.Builder().scheme("content").authority(AUTHORITY).path(file.getAbsolutePath()).build();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The requested mode is ignored and the file is always opened read-only; a missing file
        // makes the open throw FileNotFoundException.
        return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Every URI is reported as JPEG, whatever the file holds.
        return "image/jpeg";
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
