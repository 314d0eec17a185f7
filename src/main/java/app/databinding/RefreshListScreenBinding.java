/*
 * Binds a list screen driven by a BackupListController, made of a recycler view, a swipe-refresh
 * layout and an included empty/error layout with its own EmptyErrorBinding. Setting the controller
 * sets bit 0x1 and requests a rebind. executeBindings then hands the controller's state to the
 * included binding and runs that binding's pending work straight away. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also act on the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.backup.ui.BackupListController;
import app.common.ui.ActionHandler;
import com.lanvevan.myexpense.R;

public final class RefreshListScreenBinding extends RefreshListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes empty_error_layout at binding index 1, so mapBindings
        // places that layout's binding in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"empty_error_layout"},
            new int[] {1},
            new int[] {R.layout.empty_error_layout});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.liveSwitch, 2);
        sViewsWithIds.put(R.id.list, 3);
    }
    // bit 0: view model, bit 1: everything
    public long mDirtyFlags = -1L;
    @Nullable
    public final EmptyErrorBinding emptyErrorBinding;

    public RefreshListScreenBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RefreshListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the id map: 3 is the list and 2 is the swipe-refresh layout, passed in
        // the order the base constructor expects.
        super(bindingComponent, root, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2]);
        this.emptyErrorBinding = (EmptyErrorBinding) bindings[1];
        // Marking the included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.emptyErrorBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable BackupListController viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BackupListController viewModel = mViewModel;
        long stateFlags = dirtyFlags & 0x3L;
        // A null controller, or a pass with neither bit set, gives null state; for example,
        // setViewModel(null) sets 0x1 and the included binding receives null.
        ActionHandler viewModelState = stateFlags != 0L && viewModel != null ? viewModel.state : null;
        if (stateFlags != 0L) {
            this.emptyErrorBinding.setViewModel(viewModelState);
        }
        // Runs the included binding's pending work in this pass even when none of this binding's
        // own bits were set.
        ViewDataBinding.executeBindingsOn(emptyErrorBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately for its
        // views to be rewritten.
        emptyErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (emptyErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setViewModel((BackupListController) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyErrorBinding.setLifecycleOwner(lifecycleOwner);
    }
}
