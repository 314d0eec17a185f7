package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import toggle.SwitchState;

public final class SwitchItemBindingImpl extends SwitchBinding  {

    public long mDirtyFlags;

    public SwitchItemBindingImpl(DataBindingComponent bindingComponent, View root, SwitchCompat switchView) {
        super(bindingComponent, root, switchView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 4 forces a full rebind. executeBindings tests against 7, so any one of bits 1, 2
            // or 4 triggers the refresh.
            mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared under the lock. A change that arrives during binding
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        SwitchState viewModel = mViewModel;
        long checkedFlags = 7L & dirtyFlags;
        if (checkedFlags != 0L) {
            // Slot 0 is unregistered on every pass, so later changes to an observed field stop
            // raising bit 1.
            this.updateRegistration(0, (Observable) null);
            if ((dirtyFlags & 6L) != 0L) {
            }
        }

        if (checkedFlags != 0L) {
            SwitchCompat switchView = this.switchView;
            if (switchView != null) {
                switchView.setChecked(false);
            }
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
    public final boolean onFieldChange(int localField, Object obj, int fieldId) {
        // Only slot 0 is observed. Field id 0 means the whole observable changed, which sets bit
        // 1.
        if (localField != 0) {
            return false;
        } else {
            ObservableBoolean isChecked = (ObservableBoolean)obj;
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
        // Variable id 2 is the view model and sets bit 2. Other ids return false, so the caller
        // knows this binding did not take them.
        if (2 == variableId) {
            this.mViewModel = (SwitchState) variable;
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
