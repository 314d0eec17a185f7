/*
 * Binds a switch to a SwitchState: the model's checked flag drives the switch's state and its
 * checkedChangeListener is attached to the switch. setVariable and the observed flag set bits in
 * mDirtyFlags and request a rebind; executeBindings applies the views those bits select.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import viewmodel.SwitchState;

public final class SwitchItemBindingImpl extends SwitchBinding  {

    /**
     * Bit 1: checked flag changed; bit 2: view model replaced; bit 4: full invalidation. The
     * constructor sets nothing, so no binding is pending until setVariable or invalidateAll runs.
     */
    public long mDirtyFlags;

    public SwitchItemBindingImpl(DataBindingComponent bindingComponent, View root, SwitchCompat switchView) {
        super(bindingComponent, root, switchView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        SwitchState viewModel = this.viewModel;
        boolean checked = false;
        CompoundButton.OnCheckedChangeListener listener = null;
        // Mask 7 is any change. When only the flag flips, dirtyFlags is 1 and 6 & 1 is zero, so
        // the switch is updated and the listener left alone.
        long checkedFlags = 7L & dirtyFlags;
        if (checkedFlags != 0L) {
            // Slot 0 follows the view model's checked flag, so flipping it sets bit 1.
            ObservableBoolean isChecked = viewModel != null ? viewModel.checked : null;
            this.updateRegistration(0, isChecked);
            if (isChecked != null) {
                checked = isChecked.get();
            }
            if ((dirtyFlags & 6L) != 0L) {
                // With a null model the listener is null, which clears it from the switch.
                listener = viewModel != null ? viewModel.checkedChangeListener : null;
            }
        }

        if (checkedFlags != 0L) {
            SwitchCompat switchView = this.switchView;
            if (switchView != null) {
                switchView.setChecked(checked);
            }
        }
        // The listener is attached after the stored state is shown, so showing it does not
        // count as a user change.
        if ((dirtyFlags & 6L) != 0L) {
            this.switchView.setOnCheckedChangeListener(listener);
        }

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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            ObservableBoolean isChecked = (ObservableBoolean)object;
            // Field id 0 is what ObservableBoolean reports on set, marking bit 1.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 1L;
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            // Variable id 2 is the view model; the value is stored directly, the bit marked and a
            // rebind requested, while other ids return false.
            this.viewModel = (SwitchState) variable;
            synchronized(this) {
                mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(2);
            super.requestRebind();
            return true;
        } else {
            return false;
        }
    }
}
