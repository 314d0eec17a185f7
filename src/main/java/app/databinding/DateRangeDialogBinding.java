/*
 * Wires the six options of the date-range sheet to a SheetCallback. setCallback stores the
 * callback and marks bit 0x1, and invalidateAll, which the constructor calls, sets 0x2.
 * executeBindings then gives each option a listener carrying its 1-based type and the current
 * callback, or removes the listeners when the callback is null. Listeners are created once per
 * slot and reused, with only their callback swapped.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import daterange.SheetCallback;

/**
 * Binds the date-range sheet: slots 1 to 6 are the options for range types 1 to 6 (this month,
 * last month, last three months, this year, all, custom). A click passes the option's type to
 * SheetCallback.select.
 */
public final class DateRangeDialogBinding extends DateRangeSheetBinding {

    @NonNull
    public final View[] options = new View[6];
    private final OptionClickListener[] listeners = new OptionClickListener[6];
    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll overwrites it with 0x2
     * before any bind.
     */
    public long mDirtyFlags = -1L;

    public DateRangeDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots map the root plus the six options.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private DateRangeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        for (int i = 0; i < 6; i++) {
            options[i] = (View) bindings[i + 1];
            options[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 2 is the callback; other ids are refused.
        if (2 == variableId) {
            setCallback((SheetCallback) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCallback(@Nullable SheetCallback callback) {
        this.mCallback = callback;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SheetCallback callback = mCallback;
        // Either bit (0x1 for a new callback or 0x2 for full invalidation) rebinds all six
        // options; when the flags are 0, nothing changes.
        if ((dirtyFlags & 0x3L) != 0) {
            for (int i = 0; i < 6; i++) {
                OptionClickListener listener = null;
                if (callback != null) {
                    if (listeners[i] == null) {
                        // Index i holds range type i + 1; for example, options[2] sends type 3
                        // (last three months).
                        listeners[i] = new OptionClickListener(i + 1);
                    }
                    listener = listeners[i];
                    listener.callback = callback;
                }
                // A null listener detaches the click handler, so the options do nothing while no
                // callback is set.
                options[i].setOnClickListener(listener);
            }
        }
    }

    /** Hands one option's range type to the sheet's callback. */
    public static final class OptionClickListener implements View.OnClickListener {
        private final int type;
        public SheetCallback callback;

        OptionClickListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            // callback is assigned before the listener is attached to a view, so it is non-null
            // whenever this runs from a click.
            callback.select(type);
        }
    }
}
