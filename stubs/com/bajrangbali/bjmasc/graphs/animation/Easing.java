// Stand-in for the repackaged pie-chart library (com.bajrangbali.bjmasc.graphs), which no registry
// serves: only the members the app calls, drawing the chart from its data.
package com.bajrangbali.bjmasc.graphs.animation;

/** Easing curves for chart animations. */
public final class Easing {

    /** Maps animation time 0..1 to progress 0..1. */
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;

    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2f;
        if (t < 1f) {
            return 0.5f * t * t;
        }
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };

    private Easing() {
    }
}
