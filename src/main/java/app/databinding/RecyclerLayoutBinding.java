/*
 * Binds a layout holding a RecyclerView and an included empty/error layout to a
 * ShoppingEmptyState. Setting the state sets bit 1 of pendingFlags; executeBindings hands the
 * state's emptyState handler to the included EmptyErrorBinding and runs that child's bindings in
 * the same pass. Invalidation, pending checks and the lifecycle owner are passed on to the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.myexpense.R;

import app.common.ui.ActionHandler;
import app.shopping.viewmodel.ShoppingEmptyState;

public final class RecyclerLayoutBinding extends SimpleListBinding {
    /**
     * Three binding slots; the static block puts empty_error_layout in slot 1 under the root at
     * slot 0.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(3);
    @Nullable
    public static final SparseIntArray idToViewMap;
    public long pendingFlags = -1;
    @Nullable
    public final EmptyErrorBinding emptyErrorBinding;

    static {
        includedLayouts.setIncludes(0, new String[]{"empty_error_layout"}, new int[]{1}, new int[]{R.layout.empty_error_layout});
        idToViewMap = new SparseIntArray();
        // The RecyclerView is found by its id and placed in slot 2, which the constructor passes
        // to the superclass.
        idToViewMap.put(R.id.recyclerView, 2);
    }

    public RecyclerLayoutBinding(@NonNull View root, @Nullable DataBindingComponent iBindingComponent) {
        this(root, iBindingComponent, mapBindings(iBindingComponent, root, 3, includedLayouts, idToViewMap));
    }

    private RecyclerLayoutBinding(View root, DataBindingComponent iBindingComponent, Object[] mapBindings) {
        super(iBindingComponent, root, (RecyclerView) mapBindings[2]);
        this.emptyErrorBinding = (EmptyErrorBinding) mapBindings[1];
        // Links the child to this binding so its rebind requests are routed through here.
        setContainedBinding(this.emptyErrorBinding);
        ((CoordinatorLayout) mapBindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        ActionHandler actionHandler;
        long j;
        synchronized (this) {
            j = this.pendingFlags;
            this.pendingFlags = 0;
        }
        ShoppingEmptyState shoppingEmptyState = this.listState;
        // Bits here are 1 (new listState) and 2 (invalidateAll). With a null state the child
        // receives a null item.
        long j2 = j & 3;
        if (j2 == 0 || shoppingEmptyState == null) {
            actionHandler = null;
        } else {
            actionHandler = shoppingEmptyState.emptyState;
        }
        if (j2 != 0) {
            this.emptyErrorBinding.setItem(actionHandler);
        }
        // Runs after setItem, so the child applies its new item in this same pass.
        executeBindingsOn(this.emptyErrorBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        // A change still waiting in the included layout also counts as pending.
        if (this.emptyErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies j & 3, so the child item is set again on the next pass.
            this.pendingFlags = 2;
        }
        this.emptyErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are handled here, so every change report is ignored.
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same owner.
        this.emptyErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 != variableId) {
            return false;
        }
        setListState((ShoppingEmptyState) variable);
        return true;
    }

    @Override
    public final void setListState(@Nullable ShoppingEmptyState shoppingEmptyState) {
        this.listState = shoppingEmptyState;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
