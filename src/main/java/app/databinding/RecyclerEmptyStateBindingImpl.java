/*
 * Binds an item list view state to a coordinator layout that holds a list and an included
 * empty/error layout, passing the state's action handler on to the include. setListViewModel marks
 * bit 0 and invalidateAll marks bit 1. executeBindings takes and clears both bits under the lock,
 * pushes the handler if either bit was set, and always lets the include run its own bindings.
 * Pending work, invalidation and the lifecycle owner reach the include too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.myexpense.R;

import app.common.ui.ActionHandler;
import app.itemlist.ItemListViewState;

public final class RecyclerEmptyStateBindingImpl extends RecyclerListBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    @Nullable
    public final EmptyErrorBinding mboundView1;
    public long mDirtyFlags;

    static {
        // Three slots: the root at 0 includes the empty/error layout, whose binding fills slot 1.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts = layouts;
        layouts.setIncludes(0, new String[]{"empty_error_layout"}, new int[]{1}, new int[]{R.layout.empty_error_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The list is located by its id and placed in slot 2.
        sparseIntArray.put(R.id.recycler_view, 2);
    }

    public RecyclerEmptyStateBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private RecyclerEmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2]);
        this.mDirtyFlags = -1;
        EmptyErrorBinding emptyErrorBinding = (EmptyErrorBinding) bindings[1];
        this.mboundView1 = emptyErrorBinding;
        // Makes this binding the include's parent, so the include's rebind requests pass through
        // it.
        setContainedBinding(emptyErrorBinding);
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setListViewModel(@Nullable ItemListViewState listViewModel) {
        this.listViewModel = listViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property listeners of variable 2 before the rebind is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemListViewState state = this.listViewModel;
        ActionHandler handler = null;
        // After only setListViewModel dirtyFlags is 1, and 1 & 3 is nonzero; after invalidateAll
        // it is 2, which also passes. Either way the handler is sent.
        long j = dirtyFlags & 3;
        if (!(j == 0 || state == null)) {
            // When no state is bound, handler stays null and the include receives null.
            handler = state.actionHandler;
        }
        if (j != 0) {
            this.mboundView1.setActionHandler(handler);
        }
        // The include is executed on every pass, whether or not this binding changed anything.
        executeBindingsOn(this.mboundView1);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work also counts, so this binding is not reported as settled
        // before its empty/error view is.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // A full refresh also marks every binding of the include for rebinding.
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field slots are in use, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner on to the include.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 2 is handled, and it goes through setListViewModel so that bit 0 and the rebind
        // request apply.
        if (2 != variableId) {
            return false;
        }
        setListViewModel((ItemListViewState) variable);
        return true;
    }
}
