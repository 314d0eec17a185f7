/*
 * Base binding for a lone image view, holding the image state bound to it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomImageView;

import app.tag.ImageState;

public abstract class ImageViewBinding extends ViewDataBinding {
    @Bindable
    public ImageState imageState;
    @NonNull
    public final CustomImageView imageView;

    public ImageViewBinding(DataBindingComponent _bindingComponent, View _root, CustomImageView imageView) {
        // Reserves one local slot for a watched observable field.
        super((Object) _bindingComponent, _root, 1);
        this.imageView = imageView;
    }
}
