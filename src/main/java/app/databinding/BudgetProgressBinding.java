/*
 * Abstract binding base for a budget row that holds its title text, amount text and rounded
 * progress bar, each set once in the constructor, plus the bindable CategoryBudgetItem that a
 * subclass reads when binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.roundprogressbar.TextRoundCornerProgressBar;
import com.lanvevan.sharedcode.widgets.CustomTextView;

import budget.analysis.items.CategoryBudgetItem;

public abstract class BudgetProgressBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView amountText;
    @NonNull
    public final TextRoundCornerProgressBar progressBar;
    @Bindable
    public CategoryBudgetItem viewState;
    @NonNull
    public final CustomTextView titleText;

    public BudgetProgressBinding(DataBindingComponent component, View view, CustomTextView titleText,
                                 CustomTextView amountText, TextRoundCornerProgressBar progressBar) {
        // Reserves 7 observable slots, matching the local ids 0 to 6 that CategoryAmountBinding
        // registers for the item's fields.
        super((Object) component, view, 7);
        this.titleText = titleText;
        this.amountText = amountText;
        this.progressBar = progressBar;
    }
}
