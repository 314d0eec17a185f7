/*
 * Turns a hex color string into a packed color int, using a fixed default color when the string is
 * null or empty.
 */
package app.util3;

import android.graphics.Color;
import android.text.TextUtils;

public final class ColorUtils {

    public static int parseColorOrDefault(String colorHex) {
        // Non-empty text goes straight to Color.parseColor, which throws IllegalArgumentException
        // for malformed input such as "red1".
        if (!TextUtils.isEmpty(colorHex))
            return Color.parseColor(colorHex);
        else
            return Color.parseColor("#66bb6a");

    }

}
