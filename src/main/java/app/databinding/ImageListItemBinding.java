/*
 * Base binding for a list item layout with an icon view and a recycler view, plus a bindable
 * CompanyListPresenter view model that subclasses set through setViewModel. The constructor only
 * stores the two views and reserves one observable slot in ViewDataBinding for the concrete
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.CompanyListPresenter;
import com.lanvevan.sharedcode.widgets.CustomImageView;

public abstract class ImageListItemBinding extends ViewDataBinding {
    @Bindable
    public CompanyListPresenter viewModel;
    @NonNull
    public final CustomImageView iconView;
    @NonNull
    public final RecyclerView itemList;

    public ImageListItemBinding(DataBindingComponent bindingComponent,
            View root,
            CustomImageView iconView,
            RecyclerView itemList) {
        super((Object) bindingComponent, root, 1);
        this.iconView = iconView;
        this.itemList = itemList;
    }

    public abstract void setViewModel(@Nullable CompanyListPresenter viewModel);
}
