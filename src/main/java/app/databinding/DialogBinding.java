/*
 * Binds a dialog layout with an icon, an action button, a message text and a text input layout to
 * a DialogViewModel. It stores the views, reserves four observable slots and leaves setViewModel
 * to subclasses.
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
import com.google.android.material.textfield.TextInputLayout;

import tagedit.DialogViewModel;

public abstract class DialogBinding extends ViewDataBinding {

	@NonNull
	public final CustomImageView iconView;
	@NonNull
	public final MaterialButton actionButton;
	@NonNull
	public final CustomTextView messageView;

	@Bindable
	public DialogViewModel viewModel;
	@NonNull
	public final TextInputLayout inputLayout;

	public DialogBinding(final DataBindingComponent bindingComponent, final View root, final CustomImageView iconView, final MaterialButton actionButton, final CustomTextView messageView, final TextInputLayout inputLayout) {
	
        // 4 is the number of observable slots that subclasses may register with
        // updateRegistration.
        super((Object) bindingComponent, root, 4);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.messageView = messageView;
        this.inputLayout = inputLayout;
    }

	public abstract void setViewModel(@Nullable DialogViewModel dialogViewModel);
}
