/*
 * Shared static helpers whose only state is the font cache kept in TypeHashing's static fields:
 * closing a resource without losing a primary exception, building a default TLS context whose
 * checked failures become an unchecked TlsException, and loading typefaces from the app's assets.
 * A typeface is created only while its TypeHashing field is still null and is reused after that.
 */
package app.util;

import app.errors.ThrowableUtils;
import app.font.TypeHashing;

import android.content.Context;
import android.graphics.Typeface;

import java.io.Closeable;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

public final class CommonUtils {
    /**
     * When cause is null, a failure in close passes through rethrow unchanged, even a checked
     * IOException. When cause is non-null, the close failure goes to ThrowableUtils.addSuppressed
     * and is swallowed, so the caller's exception stays the primary one. A null closeable does
     * nothing.
     */
    public static final void closeQuietly(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                    return;
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(cause, closeError);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("all")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static SSLContext createTlsContext() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null arguments select the platform's default key managers, trust managers and random
            // source.
            sslContext.init(null, null, null);
            return sslContext;
        } catch (NoSuchAlgorithmException e) {
            throw new TlsException(e.getMessage(), e);
        } catch (KeyManagementException e) {
            throw new TlsException(e.getMessage(), e);
        }
    }

    /**
     * Style codes map 0 to regular, 1 to light, 2 to medium and 3 to bold. Any other code, for
     * example 7, falls back to regular and shares its cached typeface with 0. The context is used
     * only the first time a style is loaded.
     */
    public static Typeface loadTypeface(Context context, int style) {
        if (style != 0) {
            if (style != 1) {
                if (style != 2) {
                    if (style != 3) {
                        if (TypeHashing.regular == null) {
                            TypeHashing.regular = Typeface.createFromAsset(context.getResources().getAssets(),
                                    "fonts/Quicksand-Regular.ttf");
                        }
                        return TypeHashing.regular;
                    }
                    if (TypeHashing.bold == null) {
                        TypeHashing.bold = Typeface.createFromAsset(context.getResources().getAssets(),
                                "fonts/Quicksand-Bold.ttf");
                    }
                    return TypeHashing.bold;
                }
                if (TypeHashing.medium == null) {
                    TypeHashing.medium = Typeface.createFromAsset(context.getResources().getAssets(),
                            "fonts/Quicksand-Medium.ttf");
                }
                return TypeHashing.medium;
            }
            if (TypeHashing.light == null) {
                TypeHashing.light = Typeface.createFromAsset(context.getResources().getAssets(),
                        "fonts/Quicksand-Light.ttf");
            }
            return TypeHashing.light;
        }
        if (TypeHashing.regular == null) {
            TypeHashing.regular = Typeface.createFromAsset(context.getResources().getAssets(),
                    "fonts/Quicksand-Regular.ttf");
        }
        return TypeHashing.regular;
    }
}
