/*
 * Base binding for a list inside a swipe-to-refresh layout, holding a backup presenter that a
 * subclass binds through setListState.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.drive.BackupPresenter;

public abstract class SwipeRefreshListBinding extends ViewDataBinding {
    @Bindable
    public BackupPresenter listState;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public abstract void setListState(@Nullable BackupPresenter backupPresenter);

    public SwipeRefreshListBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        // Two local slots are reserved, so a subclass can watch two observable fields while
        // binding.
        super((Object) _bindingComponent, _root, 2);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
