/*
 * Abstract view binding for an action row that keeps a button, an icon image and a label text, and
 * exposes an ActionItemViewModel that subclasses must apply through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.button.MaterialButton;

import action.ActionItemViewModel;

public abstract class ActionItemBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final CustomImageView iconImage;
    @NonNull
    public final CustomTextView labelText;
    @Bindable
    public ActionItemViewModel mViewModel;

    public ActionItemBinding(DataBindingComponent _bindingComponent, View _root, MaterialButton actionButton, CustomImageView iconImage, CustomTextView labelText) {
        // The 4 tells ViewDataBinding how many observable registration slots a subclass may fill
        // with updateRegistration.
        super((Object) _bindingComponent, _root, 4);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    public abstract void setViewModel(@Nullable ActionItemViewModel viewModel);
}
