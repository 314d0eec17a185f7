/*
 * Base binding for a card that shows one image, holding the photo item bound to it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.google.android.material.card.MaterialCardView;

import app.addtransaction.PhotoItem;

public abstract class ImageCardBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;
    @Bindable
    public PhotoItem item;
    @NonNull
    public final CustomImageView imageView;

    public ImageCardBinding(DataBindingComponent _bindingComponent, View _root, CustomImageView imageView, MaterialCardView cardView) {
        // One local slot is reserved, so a subclass can watch a single observable field of the
        // photo item.
        super((Object) _bindingComponent, _root, 1);
        this.imageView = imageView;
        this.cardView = cardView;
    }
}
