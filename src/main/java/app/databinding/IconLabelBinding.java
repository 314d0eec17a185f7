/*
 * Abstract binding base for an icon-and-label layout, holding the image and text views, each set
 * once in the constructor, and a bindable ShoppingItemViewModel for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;

import app.shopping.viewmodel.ShoppingItemViewModel;

public abstract class IconLabelBinding extends ViewDataBinding {
    @NonNull
    public final CustomImageView icon;
    @Bindable
    public ShoppingItemViewModel itemViewModel;
    @NonNull
    public final CustomTextView label;

    public IconLabelBinding(DataBindingComponent component, View view, CustomImageView icon,
                            CustomTextView label) {
        // Reserves 3 observable slots for a subclass to register fields of the view model.
        super((Object) component, view, 3);
        this.icon = icon;
        this.label = label;
    }
}
