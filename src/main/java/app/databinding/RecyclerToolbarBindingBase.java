/*
 * Base for a screen layout with a recycler view and a toolbar, bound to a ScreenViewModel through
 * the abstract setter. It reserves zero observable slots, so subclasses track changes only through
 * the setter and invalidateAll.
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

import app.screen.ScreenViewModel;

public abstract class RecyclerToolbarBindingBase extends ViewDataBinding{
    
    public RecyclerToolbarBindingBase(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView,
                                         MaterialToolbar toolbar
    ) {
        super((Object) bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;
    
    
    @Bindable
    public ScreenViewModel mViewModel;
    
    public abstract void setViewModel(@Nullable ScreenViewModel ViewModel);
    
}
