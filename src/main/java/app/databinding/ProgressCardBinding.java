/*
 * Abstract binding for a progress card with a name text, a RoundCornerProgressBar and a date text,
 * plus a bindable CompanyRow progressState; turning progressState into view content is left to a
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.roundprogressbar.RoundCornerProgressBar;
import com.lanvevan.sharedcode.widgets.CustomTextView;

import app.goals.CompanyRow;

public abstract class ProgressCardBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView nameText;
    @NonNull
    public final RoundCornerProgressBar progressBar;
    @NonNull
    public final CustomTextView dateText;
    @Bindable
    public CompanyRow progressState;

    /**
     * Passes 3 as the number of observable fields the binding may track. The two CustomTextView
     * arguments share a type, so their order, name before date, is not checked by the compiler.
     */
    public ProgressCardBinding(DataBindingComponent dataBindingComponent, View view, CustomTextView customTextView, RoundCornerProgressBar roundCornerProgressBar, CustomTextView customTextView2) {
        super((Object) dataBindingComponent, view, 3);
        this.nameText = customTextView;
        this.progressBar = roundCornerProgressBar;
        this.dateText = customTextView2;
    }
}
