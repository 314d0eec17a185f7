/*
 * Base binding for a category input layout that keeps a save button, a name edit field and an icon
 * view. It declares no bindable variable and passes zero as the local field count, so it has no
 * observable slots to register. CategoryInputBinding supplies the binding steps.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomEditText;
import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.google.android.material.button.MaterialButton;

public abstract class CategoryInputBaseBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final CustomEditText nameEdit;
    @NonNull
    public final CustomImageView iconView;

    public CategoryInputBaseBinding(DataBindingComponent bindingComponent,
            View root,
            MaterialButton saveButton,
            CustomEditText nameEdit,
            CustomImageView iconView) {
        super((Object) bindingComponent, root, 0);
        this.saveButton = saveButton;
        this.nameEdit = nameEdit;
        this.iconView = iconView;
    }
}
