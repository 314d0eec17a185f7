/*
 * Holds the icon view and bindable view model shared by a generated drawer-option binding;
 * subclasses supply the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomImageView;

import app.viewmodel.ExpenseOptionViewModel;

/**
 * Base of a drawer option row (layout navigation_drawer_item): its icon, bound to an
 * ExpenseOptionViewModel.
 */
public abstract class ExpenseOptionBaseBinding extends ViewDataBinding {
    @NonNull
    public final CustomImageView imageView;

    @Bindable
    public ExpenseOptionViewModel viewModel;

    public ExpenseOptionBaseBinding(DataBindingComponent bindingComponent, View root, CustomImageView imageView) {
        // Two local field slots are reserved for the observables the subclass tracks.
        super((Object) bindingComponent, root, 2);
        this.imageView = imageView;
    }
}
