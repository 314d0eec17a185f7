/*
 * Binds a budget analysis loader to a coordinator layout that holds a toolbar, a list and an
 * included empty/error layout, and passes only the loader's header handler on to the include.
 * setState sets bit 0 and invalidateAll sets bit 1. executeBindings clears both bits under a lock,
 * pushes the handler when either bit is set, and then always runs the included binding. Pending
 * checks, invalidation and the lifecycle owner are passed on to the include as well, so the two
 * behave as one binding.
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
import com.google.android.material.appbar.MaterialToolbar;

import app.common.ui.ActionHandler;
import budget.analysis.items.BudgetAnalysisLoader;

public final class ListToolbarWithEmptyBindingImpl extends ListToolbarBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    @Nullable
    public final EmptyErrorBinding mboundView1;
    public long mDirtyFlags;

    static {
        // Four binding slots in all: slot 0, the root, includes the empty/error layout, whose
        // binding lands in slot 1.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts = layouts;
        layouts.setIncludes(0, new String[]{"empty_error_layout"}, new int[]{1}, new int[]{R.layout.empty_error_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Views found by id rather than by tag fill the remaining slots, with the toolbar at 2 and
        // the list at 3.
        sparseIntArray.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.recycler_view, 3);
    }

    public ListToolbarWithEmptyBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ListToolbarWithEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3], (MaterialToolbar) bindings[2]);
        this.mDirtyFlags = -1;
        EmptyErrorBinding emptyErrorBinding = (EmptyErrorBinding) bindings[1];
        this.mboundView1 = emptyErrorBinding;
        // Registers this binding as the include's parent, so the include's rebind requests are
        // routed through this binding.
        setContainedBinding(emptyErrorBinding);
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setState(@Nullable BudgetAnalysisLoader state) {
        this.viewState = state;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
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
        BudgetAnalysisLoader state = this.viewState;
        ActionHandler handler = null;
        // Mask 3 covers a new state (bit 0) and a full refresh (bit 1). For example, after only
        // setState dirtyFlags is 1, 1 & 3 is 1, and the handler is pushed.
        long j = dirtyFlags & 3;
        if (!(j == 0 || state == null)) {
            // When the state is null, handler stays null and the include receives null.
            handler = state.header;
        }
        if (j != 0) {
            this.mboundView1.setActionHandler(handler);
        }
        // Runs the include's own pending bindings on every pass, even when this binding had
        // nothing to change.
        executeBindingsOn(this.mboundView1);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so a caller waiting on this binding
        // also waits for the empty/error view.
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
        // Invalidating the include as well makes a full refresh redraw the empty/error view too.
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the base class reserves no slots, so there is
        // no field change to react to.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes with the same lifecycle as this one.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 2 is handled; it goes through setState, so the same dirty bit and rebind apply.
        if (2 != variableId) {
            return false;
        }
        setState((BudgetAnalysisLoader) variable);
        return true;
    }
}
