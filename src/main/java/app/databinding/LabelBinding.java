/*
 * Binding for a layout with a LinearLayout root and one title text view. The bound LabelViewModel
 * is cast to check its type and then dropped, so every binding pass clears observer slot 0 and
 * sets the title to null. Bits 1, 2 and 4 mark a field change, a new variable and a full rebind,
 * and mask 7 covers all three.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.LabelViewModel;

import com.lanvevan.sharedcode.widgets.CustomTextView;

public final class LabelBinding extends BaseBinding {
    public long dirtyFlags;
    @NonNull
    public final CustomTextView titleView;

    public LabelBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view, 1);
        // All bits stay set until invalidateAll narrows them to 4, which still matches mask 7.
        this.dirtyFlags = -1L;
        Object[] mapBindings = mapBindings(dataBindingComponent, view, 2, null, null);
        LinearLayout linearLayout = (LinearLayout) mapBindings[0];
        linearLayout.setTag(null);
        CustomTextView textView = (CustomTextView) mapBindings[1];
        this.titleView = textView;
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 7) != 0) {
            // Passing null unregisters whatever observable held slot 0, so onFieldChange is no
            // longer called for it.
            updateRegistration(0, (Observable) null);
        }
        if ((flags & 7) != 0) {
            TextViewBindingAdapter.setText(this.titleView, (String) null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ObservableField field = (ObservableField) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Any id other than 2 is refused with false. Id 2 sets bit 2 even when value is null.
        if (2 != variableId) {
            return false;
        }
        // Only type-checked; no view reads it
        LabelViewModel labelViewModel = (LabelViewModel) value;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
        return true;
    }
}
