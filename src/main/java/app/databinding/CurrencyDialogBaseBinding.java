package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import currency.CurrencyDialogState;

import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomRadioButton;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the currency dialog's fixed views and the bindable state. setViewModel is left to the
 * subclass.
 */
public abstract class CurrencyDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final CustomRadioButton firstRadio;
    @NonNull
    public final CustomImageView iconView;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final CustomRadioButton secondRadio;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView subtitleText;
    @Bindable
    public CurrencyDialogState viewModel;

    /**
     * The arguments are positional, and title/subtitle and first/second radio share types. A
     * swapped pair still compiles.
     */
    public CurrencyDialogBaseBinding(DataBindingComponent bindingrComponent, View root, CustomImageView iconView, CustomTextView titleText, TextInputLayout inputLayout, CustomTextView subtitleText, CustomRadioButton firstRadio, CustomRadioButton secondRadio) {
        // Reserves six observable slots, which CurrencyDialogBinding registers as ids 0 to 5.
        super((Object) bindingrComponent, root, 6);
        this.iconView = iconView;
        this.titleText = titleText;
        this.inputLayout = inputLayout;
        this.subtitleText = subtitleText;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }

    public abstract void setViewModel(@Nullable CurrencyDialogState item);
}
