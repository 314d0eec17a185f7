/*
 * Abstract binding for a toolbar over a list that only exposes the two views; it declares no
 * variables, and the super call reserves no observable registration slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;

    public ToolbarListBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView, MaterialToolbar toolbar) {
        super((Object) _bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
