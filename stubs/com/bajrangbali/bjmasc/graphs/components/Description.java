// Stand-in for the repackaged pie-chart library (com.bajrangbali.bjmasc.graphs), which no registry
// serves: only the members the app calls, drawing the chart from its data.
package com.bajrangbali.bjmasc.graphs.components;

/** The chart's description label; the app only switches it off. */
public class Description {
    private boolean enabled = true;
    private String text = "";

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
