// Stand-in for the repackaged pie-chart library (com.bajrangbali.bjmasc.graphs), which no registry
// serves: only the members the app calls, drawing the chart from its data.
package com.bajrangbali.bjmasc.graphs.utils;

import android.graphics.Color;

/** Colour helpers. */
public final class ColorTemplate {

    private ColorTemplate() {
    }

    /** Parses "#RRGGBB" (or "RRGGBB") into a colour int; unreadable text gives grey. */
    public static int rgb(String hex) {
        try {
            int color = (int) Long.parseLong(hex.replace("#", ""), 16);
            int r = (color >> 16) & 0xFF;
            int g = (color >> 8) & 0xFF;
            int b = color & 0xFF;
            return Color.rgb(r, g, b);
        } catch (RuntimeException e) {
            return Color.GRAY;
        }
    }
}
