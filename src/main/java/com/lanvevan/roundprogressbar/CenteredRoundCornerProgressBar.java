/*
 * Round-corner progress bar whose filled part grows outward from the middle instead of from one
 * edge. After the parent draws the progress, it sets equal left and right margins on the progress
 * view, so the width left between them matches the progress fraction.
 */
package com.lanvevan.roundprogressbar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@Keep
public class CenteredRoundCornerProgressBar extends RoundCornerProgressBar {

    public CenteredRoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenteredRoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CenteredRoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void drawProgress(@NonNull LinearLayout view, @NonNull GradientDrawable gradientDrawable, float max,
                             float progress, float totalWidth, int viewHeight, int padding, boolean start) {
        // The parent's drawing runs first, and then only the horizontal margins are changed.
        super.drawProgress(view, gradientDrawable, max, progress, totalWidth, viewHeight, padding, start);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The fill width is (totalWidth - 2*padding) / (max/progress), and each side gets half of
        // the remaining width. For example, totalWidth 200, padding 10, max 100 and progress 50
        // give 180/2 = 90, so the margin is (200-90)/2 = 55. A progress of 0 makes max/progress
        // infinite, so the fill is 0 and the margin is totalWidth/2.
        int margin = (int) ((totalWidth - ((totalWidth - (2 * padding)) / (max / progress))) / 2);
        layoutParams.setMargins(margin, layoutParams.topMargin, margin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }
}
