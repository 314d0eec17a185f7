// Stand-in for the repackaged pie-chart library (com.bajrangbali.bjmasc.graphs), which no registry
// serves: only the members the app calls, drawing the chart from its data.
package com.bajrangbali.bjmasc.graphs.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.bajrangbali.bjmasc.graphs.formatter.PercentFormatter;

/** Data of a pie chart: one data set plus the style of the value labels. */
public class PieData {
    private final PieDataSet dataSet;
    private PercentFormatter valueFormatter;
    private float valueTextSize = 10f;
    private int valueTextColor = Color.WHITE;
    private Typeface valueTypeface;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueFormatter(PercentFormatter formatter) {
        valueFormatter = formatter;
    }

    public PercentFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }
}
