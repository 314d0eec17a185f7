package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import listitem.DividerItem;

/**
 * Binding of layout divider_item, the spacer row of a DividerItem; the layout has no bound
 * views, so a bind only clears the dirty flags.
 */
public final class DividerItemBinding extends ViewDataBinding {

    public long mDirtyFlags;

    public DividerItemBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
        if (2 != variableId) {
            return false;
        }
        // The row's item is only type-checked; nothing in the layout shows it.
        DividerItem.class.cast(variable);
        return true;
    }
}
