package backup;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays the document picker's side of the Storage Access Framework in tests: a content provider
 * whose Uris are backed by real files in the app's cache, with the MIME type the test gives each
 * (the resolver opens the files themselves, so an input stream is a FileInputStream as on a device).
 */
public class DocumentsStandIn extends ContentProvider {
    public static final String AUTHORITY = "backup.test.documents";
    static final Map<String, String> TYPES = new HashMap<>();

    /**
     * Registers the provider and returns the Uri of a document named [name] with [type]; the
     * resolver's streams for it read and write the real file.
     */
    public static Uri document(String name, String type) {
        Robolectric.setupContentProvider(DocumentsStandIn.class, AUTHORITY);
        TYPES.put(name, type);
        Uri uri = Uri.parse("content://" + AUTHORITY + "/" + name);
        File file = file(uri);
        ShadowContentResolver resolver = Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        resolver.registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new AssertionError(e);
            }
        });
        resolver.registerOutputStreamSupplier(uri, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new AssertionError(e);
            }
        });
        return uri;
    }

    /** The real file behind a document Uri. */
    public static File file(Uri uri) {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "documents");
        dir.mkdirs();
        return new File(dir, uri.getLastPathSegment());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return TYPES.get(uri.getLastPathSegment());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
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
