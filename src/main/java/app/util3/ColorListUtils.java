package app.util3;

import java.util.ArrayList;
import java.util.Calendar;

import app.color.ColorItem;
import app.color.ColorSelectListener;
import recycler.ListItem;

/**
 * Builds the swatch rows of the colour pickers: one ColorItem per palette entry, its palette index
 * being the colorType stored with a category, payment mode, company, goal or shopping list.
 * Also holds the small clock helpers the form screens start their dates with.
 */
public final class ColorListUtils {

    /**
     * The palette; the index is the colorType. The defaults the app seeds use 4-12, 14-17, 20, 32,
     * 34, 50 and 51 with exactly these codes.
     */
    public static final String[] COLORS = {
            "#e53935", "#d81b60", "#8e24aa", "#5e35b1", "#7c4dff", "#536dfe", "#448aff", "#01579b",
            "#006064", "#004d40", "#43a047", "#689f38", "#827717", "#f9a825", "#ff6f00", "#ef6c00",
            "#ff6e40", "#6d4c41", "#546e7a", "#37474f", "#214559", "#c62828", "#ad1457", "#6a1b9a",
            "#4527a0", "#283593", "#1565c0", "#0277bd", "#00838f", "#00695c", "#2e7d32", "#558b2f",
            "#547053", "#9e9d24", "#80884e", "#ff8f00", "#d84315", "#4e342e", "#ff5252", "#ff4081",
            "#e040fb", "#651fff", "#3d5afe", "#2979ff", "#00b0ff", "#00bfa5", "#00c853", "#64dd17",
            "#ffab00", "#ff3d00", "#424242", "#616161"
    };

    /** Palette index picked when nothing was chosen yet. */
    public static final int DEFAULT_COLOR_TYPE = 0;

    private ColorListUtils() {
    }

    /** The palette as swatches, with colorType picked (an index off the palette picks none). */
    public static ArrayList<ListItem> colorItemsFor(int colorType, ColorSelectListener listener) {
        ArrayList<ListItem> items = new ArrayList<>();
        for (int i = 0; i < COLORS.length; i++) {
            items.add(new ColorItem(COLORS[i], i, i == colorType, listener));
        }
        return items;
    }

    /** The palette as swatches with the default colour picked. */
    public static ArrayList<ListItem> colorItems(ColorSelectListener listener) {
        return colorItemsFor(DEFAULT_COLOR_TYPE, listener);
    }

    // The names the screens call the same two builders by.

    public static ArrayList<ListItem> buildColorItems(int colorType, ColorSelectListener listener) {
        return colorItemsFor(colorType, listener);
    }

    public static ArrayList<ListItem> buildColorItems(ColorSelectListener listener) {
        return colorItems(listener);
    }

    public static ArrayList<ListItem> colorsFor(int colorType, ColorSelectListener listener) {
        return colorItemsFor(colorType, listener);
    }

    public static ArrayList<ListItem> colorList(ColorSelectListener listener) {
        return colorItems(listener);
    }

    public static ArrayList<ListItem> createColorListFor(int colorType, ColorSelectListener listener) {
        return colorItemsFor(colorType, listener);
    }

    public static ArrayList<ListItem> createColorList(ColorSelectListener listener) {
        return colorItems(listener);
    }

    public static ArrayList<ListItem> getColorList(int colorType, ColorSelectListener listener) {
        return colorItemsFor(colorType, listener);
    }

    public static ArrayList<ListItem> getDefaultColorList(ColorSelectListener listener) {
        return colorItems(listener);
    }

    public static ArrayList<ListItem> defaultColors(ColorSelectListener listener) {
        return colorItems(listener);
    }

    /** Now, in epoch milliseconds. */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long currentTimestamp() {
        return currentTimeMillis();
    }

    public static long now() {
        return currentTimeMillis();
    }

    /** Midnight at the start of day 1 of the month (month zero-based, as Calendar.MONTH). */
    public static long monthStartMillis(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1, 0, 0, 0);
        return calendar.getTimeInMillis();
    }
}
