/*
 * Base binding for a list layout that holds a recycler view, a SwipeRefreshLayout and a bindable
 * BackupListController. It reserves no observable slots. RefreshListScreenBinding supplies
 * setViewModel, which passes the controller's state to an included empty/error layout.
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

import app.backup.ui.BackupListController;

public abstract class RefreshListBinding extends ViewDataBinding {
    @Bindable
    public BackupListController mViewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public RefreshListBinding(DataBindingComponent bindingComponent,
            View root,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout) {
        super((Object) bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable BackupListController viewModel);
}
