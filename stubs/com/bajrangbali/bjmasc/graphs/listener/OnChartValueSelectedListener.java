// Stand-in for the repackaged pie-chart library (com.bajrangbali.bjmasc.graphs), which no registry
// serves: only the members the app calls, drawing the chart from its data.
package com.bajrangbali.bjmasc.graphs.listener;

import com.bajrangbali.bjmasc.graphs.data.PieEntry;

/** Told when the user taps a slice, or taps outside every slice. */
public interface OnChartValueSelectedListener {
    void onValueSelected(PieEntry entry, int index);

    void onNothingSelected();
}
