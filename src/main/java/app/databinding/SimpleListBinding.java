/*
 * Base binding for a plain list screen, holding a shopping empty state that a subclass applies
 * through setListState.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.shopping.viewmodel.ShoppingEmptyState;

public abstract class SimpleListBinding extends ViewDataBinding {
    @Bindable
    public ShoppingEmptyState listState;
    @NonNull
    public final RecyclerView recyclerView;

    public abstract void setListState(@Nullable ShoppingEmptyState shoppingEmptyState);

    public SimpleListBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView) {
        // Reserves no observable field slots; the bound state changes only through setListState.
        super((Object) _bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
