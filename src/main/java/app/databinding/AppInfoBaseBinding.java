/*
 * Base binding for an app information layout that keeps a title and a version text view and a
 * bindable AppInfoViewModel. It reserves one observable slot, which AppInfoBinding fills with the
 * view model's title field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.viewmodel.AppInfoViewModel;
import com.lanvevan.sharedcode.widgets.CustomTextView;

public abstract class AppInfoBaseBinding extends ViewDataBinding {
    @Bindable
    public AppInfoViewModel mInfo;
    @NonNull
    public final CustomTextView titleView;
    @NonNull
    public final CustomTextView versionView;

    public AppInfoBaseBinding(DataBindingComponent bindingComponent, View root,
            CustomTextView titleView, CustomTextView versionView) {
        super((Object) bindingComponent, root, 1);
        this.titleView = titleView;
        this.versionView = versionView;
    }
}
