/*
 * Binds a layout with a single text view, built straight from the inflated root through
 * mapBindings. Construction clears the view tags, tags the root and calls invalidateAll, so the
 * first rebind writes the text view. On each pass with a set bit, executeBindings empties
 * registration slot 0 and sets the text to null. setVariable accepts a PlaceholderViewModel but
 * keeps no reference to it; it only flags and requests a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.model.PlaceholderViewModel;
import com.lanvevan.sharedcode.widgets.CustomTextView;

public final class LabelBinding2 extends BaseViewBinding {

    // bit 0: value field, bit 1: view model, bit 2: everything
    public long mDirtyFlags = -1L;
    @NonNull
    public final CustomTextView vaue;

    public LabelBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings finds two views under the root with no includes and no id map; the casts
        // below treat index 0 as the root ConstraintLayout and index 1 as the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private LabelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.vaue = (CustomTextView) bindings[1];
        this.vaue.setTag(null);
        setRootTag(root);
        // mDirtyFlags already starts at -1, so hasPendingBindings is true before this call;
        // invalidateAll narrows the flags to the everything bit and requests the first bind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Any of the three bits leads to the same work. For example, 0x2 after setVariable empties
        // slot 0 and sets the text to null.
        long valueFlags = dirtyFlags & 0x7L;
        if (valueFlags != 0L) {
            updateRegistration(0, (Observable) null);
        }
        if (valueFlags != 0L) {
            TextViewBindingAdapter.setText(this.vaue, null);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (2 == variableId) {
            PlaceholderViewModel viewModel = (PlaceholderViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVaue((ObservableField<?>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVaue(ObservableField<?> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
