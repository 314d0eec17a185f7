/*
 * Abstract data-binding base for a layout of three CustomTextView instances, kept as left, center
 * and right fields. It also holds a bindable PermissionDialogState that subclasses receive through
 * setModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomTextView;

import app.permission.model.PermissionDialogState;

public abstract class TripleTextBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView leftView;
    @NonNull
    public final CustomTextView centerView;
    @NonNull
    public final CustomTextView rightView;
    @Bindable
    public PermissionDialogState model;

    public TripleTextBinding(DataBindingComponent bindingComponent, View root_, 
        CustomTextView leftView, CustomTextView centerView, CustomTextView rightView) {
        // Three observable-field slots are reserved, and each text view argument is stored
        // unchanged in the field of the matching name.
        super((Object) bindingComponent, root_, 3);
        this.leftView = leftView;
        this.centerView = centerView;
        this.rightView = rightView;
    }

    /**
     * Declared to accept null.
     */
    public abstract void setModel(@Nullable PermissionDialogState model);
}
