// Stands in for com.lanvevan.sharedcode.widgets.CustomEditText of the app's shared widget library (not
// published on any registry): an edit text that also works inside a TextInputLayout.
package com.lanvevan.sharedcode.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * an edit text that also works inside a TextInputLayout.
 */
public class CustomEditText extends TextInputEditText {
    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
