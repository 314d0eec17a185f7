// Stands in for the round-corner progress bar library (package com.lanvevan.roundprogressbar)
// that no registry serves; CenteredRoundCornerProgressBar (first commit) extends it.
package com.lanvevan.roundprogressbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.lanvevan.roundprogressbar.common.BaseRoundCornerProgressBar;

/**
 * A rounded progress bar with a text label drawn over it.
 */
public class TextRoundCornerProgressBar extends BaseRoundCornerProgressBar {

    private final TextView textView;

    public TextRoundCornerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextRoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text colour, size and padding are fixed here and the layout attributes are never read,
        // unlike the library bar.
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        int side = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(side, 0, side, 0);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public TextRoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    public String getProgressText() {
        return textView.getText().toString();
    }

    public void setProgressText(String text) {
        textView.setText(text);
    }
}
