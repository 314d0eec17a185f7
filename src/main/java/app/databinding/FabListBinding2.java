/*
 * Base binding for a screen with a toolbar, a list and an extended floating add button. It holds
 * the bound ItemState and leaves it to a subclass to decide how setItemState updates the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import category.ItemState;

public abstract class FabListBinding2 extends ViewDataBinding {
    @NonNull
    public final ExtendedFloatingActionButton addButton;
    @Bindable
    public ItemState itemState;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;

    public abstract void setItemState(@Nullable ItemState itemState);

    public FabListBinding2(DataBindingComponent _bindingComponent, View _root, ExtendedFloatingActionButton addButton, RecyclerView recyclerView, MaterialToolbar toolbar) {
        // Reserves no slots for observable fields, so at this level no field changes are watched.
        super((Object) _bindingComponent, _root, 0);
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
