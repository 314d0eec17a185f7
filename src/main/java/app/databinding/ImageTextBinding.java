/*
 * Abstract data-binding base pairing one CustomImageView with one CustomTextView, plus a bindable
 * PersonMenuHandler field. No setter is declared here, so the item field is filled directly or by
 * a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;

import ui.person.PersonMenuHandler;

public abstract class ImageTextBinding extends ViewDataBinding {

    @NonNull
    public final CustomImageView imageView;
    @NonNull
    public final CustomTextView titleView;
    @Bindable
    public PersonMenuHandler item;

    public ImageTextBinding(DataBindingComponent bindingComponent, View root_, 
        CustomImageView imageView, CustomTextView titleView) {
        // One observable-field registration slot is reserved for the subclass.
        super((Object) bindingComponent, root_, 1);
        this.imageView = imageView;
        this.titleView = titleView;
    }

}
