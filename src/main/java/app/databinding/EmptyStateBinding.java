/*
 * Binding with no views and no observables: executeBindings only clears the pending flag, and the
 * one accepted variable is type-checked without being shown.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import listitem.DividerItem;

public final class EmptyStateBinding extends EmptyBindingBase{
    
    
    
    public long dirtyFlags;
    
    public EmptyStateBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 so that hasPendingBindings reports true until the scheduled
            // executeBindings resets the flags to 0.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; a non-null value that is not a DividerItem makes the
        // cast throw ClassCastException, while null passes.
        if (2 != variableId) {
            variableSet = false;
        }
        else {
            DividerItem.class.cast(variable);
        }
        return variableSet;
    }
}
