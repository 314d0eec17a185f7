// Stands in for the round-corner progress bar library (package com.lanvevan.roundprogressbar)
// that no registry serves; CenteredRoundCornerProgressBar (first commit) extends it.
package com.lanvevan.roundprogressbar.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * A rounded bar: a grey track with a coloured progress strip whose width is progress / max of the
 * track width (minus padding).
 */
public abstract class BaseRoundCornerProgressBar extends FrameLayout {

    protected final LinearLayout progressView;
    protected final GradientDrawable progressDrawable = new GradientDrawable();
    protected final GradientDrawable backgroundDrawable = new GradientDrawable();
    protected float max = 100f;
    protected float progress = 0f;
    protected int padding = 0;
    protected float radius;

    public BaseRoundCornerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout attributes are never read, so max, progress, radius, padding and colours
        // start at the fixed values set here. The library bar reads these from XML.
        super(context, attrs, defStyleAttr);
        radius = 8f * context.getResources().getDisplayMetrics().density;
        backgroundDrawable.setColor(Color.parseColor("#E0E0E0"));
        backgroundDrawable.setCornerRadius(radius);
        setBackground(backgroundDrawable);
        progressDrawable.setColor(Color.parseColor("#3F51B5"));
        progressDrawable.setCornerRadius(radius);
        progressView = new LinearLayout(context);
        progressView.setGravity(Gravity.CENTER_VERTICAL);
        progressView.setBackground(progressDrawable);
        addView(progressView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BaseRoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max > 0 ? max : 100f;
        drawAll();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(progress, max));
        drawAll();
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public void setProgressColor(int color) {
        progressDrawable.setColor(color);
        progressView.setBackground(progressDrawable);
    }

    public void setProgressBackgroundColor(int color) {
        backgroundDrawable.setColor(color);
        setBackground(backgroundDrawable);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        drawAll();
    }

    protected void drawAll() {
        int width = getWidth();
        if (width <= 0) {
            return;
        }
        drawProgress(progressView, progressDrawable, max, progress, width, getHeight(), padding, true);
    }

    /**
     * Sizes the progress strip; subclasses may move it (see CenteredRoundCornerProgressBar).
     */
    public void drawProgress(@NonNull LinearLayout view, @NonNull GradientDrawable gradientDrawable, float max,
                             float progress, float totalWidth, int viewHeight, int padding, boolean start) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        float ratio = max > 0 ? progress / max : 0f;
        // Here the strip's width is its only size change, and the drawable, height and start
        // arguments are ignored.
        layoutParams.width = (int) ((totalWidth - 2 * padding) * ratio);
        layoutParams.setMargins(padding, padding, padding, padding);
        view.setLayoutParams(layoutParams);
    }
}
