/*
 * Formats an amount with the default locale's currency formatter, but forces '.' as the decimal
 * separator, ',' for grouping, and a symbol taken from preferences.
 */
package app.util3;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import prefs.AppPreferences;

public final class CurrencyFormatter {

    public static String formatCurrency(double currencyValue) {

        // BigDecimal.valueOf goes through Double.toString, so 0.1 is formatted as 0.1 rather than
        // its longer binary expansion.
        BigDecimal bigD = BigDecimal.valueOf(currencyValue);

        Locale locale = Locale.getDefault();

        String currencySymbol;

        DecimalFormatSymbols symbols;

        NumberFormat nf = NumberFormat.getCurrencyInstance(locale);

        // If the locale's formatter is not a DecimalFormat, its own symbols are kept unchanged.
        if (nf instanceof DecimalFormat) {

            DecimalFormat df = (DecimalFormat) nf;

            symbols = new DecimalFormat().getDecimalFormatSymbols();

            symbols.setDecimalSeparator('.');

            symbols.setGroupingSeparator(',');

            // The preference defaults to "₹"; the appended space separates symbol and digits,
            // giving "₹ 1,234.50" for 1234.5 under a "¤#,##0.00" pattern.
            currencySymbol = AppPreferences.prefs.getString("currencySymbol", "₹") + " ";

            symbols.setCurrencySymbol(currencySymbol);

            df.setDecimalFormatSymbols(symbols);

        }

        return nf.format(bigD);
    }

}
