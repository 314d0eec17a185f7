package app.storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts a copy of an app file into shared storage through MediaStore (API 29+): creates the
 * document entry, then copies the bytes into it.
 */
public final class MediaStoreWriter {

    private MediaStoreWriter() {
    }

    /** Creates an empty PDF entry named fileName under relativePath (e.g. Documents/myExpense). */
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static Uri insertDocument(Context context, String fileName, String relativePath) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".pdf");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        ContentResolver resolver = context.getContentResolver();
        return resolver.insert(MediaStore.Files.getContentUri("external"), values);
    }

    /** Copies the file at path into the entry uriString. */
    public static void copyToUri(Context context, String path, String uriString) throws IOException {
        try (InputStream in = new FileInputStream(path);
             OutputStream out = context.getContentResolver().openOutputStream(Uri.parse(uriString))) {
            if (out == null) {
                throw new IOException("Cannot open " + uriString);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
