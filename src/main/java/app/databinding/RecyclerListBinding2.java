/*
 * Abstract binding base for a single RecyclerView, with a bindable ItemListViewState that concrete
 * bindings set through setListViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.itemlist.ItemListViewState;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
    @Bindable
    public ItemListViewState listViewModel;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerListBinding2(DataBindingComponent component, View view, RecyclerView recyclerView) {
        // No observable slots are reserved, so changes reach this binding only through the
        // variable setter.
        super((Object) component, view, 0);
        this.recyclerView = recyclerView;
    }

    public abstract void setListViewModel(@Nullable ItemListViewState itemListViewState);
}
