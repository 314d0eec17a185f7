/*
 * Base for a layout with an image view and a divider view, bound to a PaymentModeItem held in a
 * public bindable field; it declares no setter, so subclasses decide how the item is applied.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomImageView;

import paymentmodes.PaymentModeItem;

public abstract class ImageViewBindingBase extends ViewDataBinding{
    
    public ImageViewBindingBase(DataBindingComponent bindingComponent, View root, CustomImageView imageView,
                                   View divider
    ) {
        // Reserves a single observable slot, id 0.
        super((Object) bindingComponent, root, 1);
        this.imageView = imageView;
        this.divider = divider;
    }
    
    @NonNull
    public final CustomImageView imageView;
    @NonNull
    public final View divider;
    
    
    @Bindable
    public PaymentModeItem viewModel;
    
}
