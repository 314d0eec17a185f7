/*
 * Implements the toolbar and list binding with nothing to bind: it keeps a dirty flag only so the
 * binding lifecycle sees pending work, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import com.lanvevan.myexpense.R;
import reminder.ReminderEmptyState;

public final class ToolbarListBindingImpl extends ToolbarListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.recycler, 2);
    }

    public ToolbarListBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, MaterialToolbar toolbar) {
        super(bindingComponent, root, recyclerView, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2 marks full invalidation; hasPendingBindings reports it until executeBindings
            // clears it.
            mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            // Accepts variable id 2 with a cast to ReminderEmptyState, so an object of another
            // type throws ClassCastException; the value is not kept.
            ReminderEmptyState viewModel = (ReminderEmptyState)variable;
            return true;
        }

        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change is ever tracked.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

}
