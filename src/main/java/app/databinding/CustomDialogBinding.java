/*
 * A data binding for a layout with nothing to bind: construction maps the root, clears its tag and
 * schedules one rebind, and each later bind just resets the single dirty bit that invalidateAll
 * sets.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout custom_dialog, which has no bound views or variables; only the mapper
 * creates it.
 */
public final class CustomDialogBinding extends ViewDataBinding {

    /**
     * 0 means nothing is pending; invalidateAll sets it to 1 and executeBindings clears it, so
     * hasPendingBindings turns false after the first bind.
     */
    public long mDirtyFlags;

    public CustomDialogBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // Zero local fields means no observables are watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        // One slot: the root, mapped only so its layout tag is cleared.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return false;
    }
}
