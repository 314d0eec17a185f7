/*
 * Base binding for a title text and a progress bar with a label, holding the budget summary item
 * that BudgetProgressBindingImpl reads and watches.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.roundprogressbar.TextRoundCornerProgressBar;
import com.lanvevan.sharedcode.widgets.CustomTextView;

import budget.analysis.items.BudgetSummaryItem;

public abstract class TextProgressBarBinding extends ViewDataBinding {
    @NonNull
    public final TextRoundCornerProgressBar progressBar;
    @Bindable
    public BudgetSummaryItem progressInfo;
    @NonNull
    public final CustomTextView titleText;

    public TextProgressBarBinding(DataBindingComponent _bindingComponent, View _root, CustomTextView titleText, TextRoundCornerProgressBar progressBar) {
        // Seven slots match the seven observable fields of the item, which
        // BudgetProgressBindingImpl registers in slots 0 to 6.
        super((Object) _bindingComponent, _root, 7);
        this.titleText = titleText;
        this.progressBar = progressBar;
    }
}
