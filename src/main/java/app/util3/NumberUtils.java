/*
 * Shared two-decimal number format plus lenient parsing of amount text that treats null or empty
 * input as zero.
 */
package app.util3;

import android.text.TextUtils;

import java.text.DecimalFormat;

public final class NumberUtils {

    /**
     * The pattern shows at most two fraction digits and no forced zeros, e.g. 3.0 formats as "3"
     * and 3.5 as "3.5"; DecimalFormat is not thread-safe.
     */
    public static final DecimalFormat df = new DecimalFormat("##.##");

    public static double parseDoubleOrZero(String amountText) {
        // Non-empty text that is not a number, e.g. "12,5", makes Double.parseDouble throw
        // NumberFormatException.
        return TextUtils.isEmpty(amountText) ? 0 : Double.parseDouble(amountText);
    }

}
