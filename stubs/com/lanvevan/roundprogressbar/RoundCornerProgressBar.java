// Stands in for the round-corner progress bar library (package com.lanvevan.roundprogressbar)
// that no registry serves; CenteredRoundCornerProgressBar (first commit) extends it.
package com.lanvevan.roundprogressbar;

import android.content.Context;
import android.util.AttributeSet;

import com.lanvevan.roundprogressbar.common.BaseRoundCornerProgressBar;

/**
 * The plain rounded progress bar.
 */
public class RoundCornerProgressBar extends BaseRoundCornerProgressBar {

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
