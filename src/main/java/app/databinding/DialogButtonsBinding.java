/*
 * Base binding for a layout with an action button, three text views and a rounded progress bar. It
 * exposes each view as a field and holds a budget detail view model for a subclass to bind from.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.roundprogressbar.RoundCornerProgressBar;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.button.MaterialButton;

import app.budget.BudgetDetailViewModel;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    @Bindable
    public BudgetDetailViewModel buttonState;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final CustomTextView amountText;
    @NonNull
    public final RoundCornerProgressBar progressBar;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final CustomTextView titleText;

    public DialogButtonsBinding(DataBindingComponent _bindingComponent, View _root, MaterialButton actionButton, CustomTextView titleText, CustomTextView subtitleText, RoundCornerProgressBar progressBar, CustomTextView footerText) {
        // Reserves four local slots in which a subclass can register observable fields.
        super((Object) _bindingComponent, _root, 4);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        // The footerText argument is stored in amountText, and the third text argument is stored
        // in subtitleText.
        this.amountText = footerText;
    }
}
