/*
 * Declares the view fields and the bindable state slot that the concrete currency dialog binding
 * fills in. The subclass finds the views in the inflated layout, passes them up through the
 * constructor, and implements setViewModel to store the state and schedule a rebind. Keeping each
 * widget as a final field lets callers reach it directly after inflation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomRadioButton;
import com.lanvevan.sharedcode.widgets.CustomTextView;

import currency.CurrencyDialogState;

/**
 * Base binding of currency_dialog: close icon, title, subtitle, symbol input and the two side
 * radio buttons, bound to a CurrencyDialogState. Six observable slots (hint, subtitle, title,
 * symbol, left, right).
 */
public abstract class CurrencyDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final CustomImageView iconView;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final CustomRadioButton firstRadio;
    @NonNull
    public final CustomRadioButton secondRadio;
    /**
     * Read by the subclass on each executeBindings pass; a null value leaves every text null and
     * both radio buttons unchecked.
     */
    @Bindable
    public CurrencyDialogState viewModel;

    public CurrencyDialogBaseBinding(DataBindingComponent bindingComponent, View root, CustomImageView iconView,
                                     CustomTextView titleText, TextInputLayout inputLayout,
                                     CustomTextView subtitleText, CustomRadioButton firstRadio,
                                     CustomRadioButton secondRadio) {
        // The 6 tells ViewDataBinding how many observable slots to reserve; the subclass registers
        // the six observables of the state into slots 0 to 5.
        super((Object) bindingComponent, root, 6);
        this.iconView = iconView;
        this.titleText = titleText;
        this.inputLayout = inputLayout;
        this.subtitleText = subtitleText;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }

    public abstract void setViewModel(@Nullable CurrencyDialogState viewModel);
}
