/*
 * Shows the title of a TitleViewModel in one text view inside a coordinator layout and keeps it
 * current. Setting the view model (bit 2) or a change in its title observable (bit 1) marks the
 * binding dirty and requests a rebind; a full invalidation sets bit 4. executeBindings rereads the
 * title and sets the text whenever any of the three bits is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import title.TitleViewModel;

import com.lanvevan.sharedcode.widgets.CustomTextView;

public final class TitleTextBinding extends ObservableBaseBinding {
    @NonNull
    public final CustomTextView titleText;
    /**
     * Bits: 1 title field changed, 2 new view model, 4 full refresh; mask 7 covers all three.
     */
    public long mDirtyFlags;

    public TitleTextBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // There are no id-only views, so the two-entry array holds 0 the root layout and 1 the
        // title text.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 2, null, null));
    }

    private TitleTextBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Reserves one observable slot, used for the title field.
        super(bindingComponent, root, 1);
        mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        titleText = (CustomTextView) bindings[1];
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String entryValue;
        long dirtyFlags;
        // Flags are taken and cleared under the lock, so a change during this pass triggers
        // another one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TitleViewModel titleViewModel = this.viewModel;
        if ((dirtyFlags & 7L) != 0) {
            ObservableField<String> entryValue2 = titleViewModel != null ? titleViewModel.title : null;
            // Moves slot 0 onto the current title field; with a null view model it unregisters,
            // and the text is set to null.
            updateRegistration(0, entryValue2);
            entryValue = entryValue2 != null ? (String) entryValue2.get() : null;
        } else {
            entryValue = null;
        }
        if ((dirtyFlags & 7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, entryValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ObservableField observableField = (ObservableField) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 is the only variable accepted; an object of another type throws ClassCastException.
        if (2 == variableId) {
            this.viewModel = (TitleViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
