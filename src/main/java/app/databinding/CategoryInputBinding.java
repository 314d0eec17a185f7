/*
 * Binds the category input layout, which has no variables and no observed fields, so binding only
 * resets its dirty state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanvevan.myexpense.R;
import com.lanvevan.sharedcode.widgets.CustomEditText;
import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.google.android.material.button.MaterialButton;

public final class CategoryInputBinding extends CategoryInputBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.categoryEdit, 1);
        sViewsWithIds.put(R.id.typeText, 2);
        sViewsWithIds.put(R.id.input, 3);
        sViewsWithIds.put(R.id.holder, 4);
        sViewsWithIds.put(R.id.icon_text, 5);
    }
    public long mDirtyFlags;

    public CategoryInputBinding(DataBindingComponent bindingComponent, View root, MaterialButton saveButton,
            CustomEditText nameEdit, CustomImageView iconView) {
        super(bindingComponent, root, saveButton, nameEdit, iconView);
    }

    @Override
    public final void executeBindings() {
        // No view is written here; clearing the flags is what makes hasPendingBindings report
        // false after a rebind.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting bit 0x1 keeps hasPendingBindings true until the requested rebind runs
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores nothing, so setting any variable leaves
        // the views unchanged.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never marks anything dirty.
        return false;
    }
}
