/*
 * Abstract binding for an image item that holds a backup icon view and a BackupViewModel; the
 * super call reserves two observable registration slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomImageView;

import app.viewmodel.BackupViewModel;

public abstract class ImageItemBinding extends ViewDataBinding {

    @NonNull
    public final CustomImageView backupIcon;
    @Bindable
    public BackupViewModel viewModel;

    public ImageItemBinding(DataBindingComponent _bindingComponent, View _root, CustomImageView imageView) {
        super((Object) _bindingComponent, _root, 2);
        this.backupIcon = imageView;
    }
}
