package app.core;

import android.os.Build;

/**
 * Below API 31 this is 0, so OR-ing it into the flags changes nothing.
 */
public final class PendingIntentFlags {
    // PendingIntent.FLAG_MUTABLE on Android 12 and later
    public static final int mutableFlag = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
