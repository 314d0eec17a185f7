/*
 * Binds the app info layout, showing the view model's observable title and a fixed version string.
 * setVariable and field-change callbacks set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * bits were set. The title's ObservableField sits in registration slot 0, so later changes to it
 * come back through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.viewmodel.AppInfoViewModel;
import com.lanvevan.myexpense.R;
import com.lanvevan.sharedcode.widgets.CustomTextView;

public final class AppInfoBinding extends AppInfoBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 3);
    }
    // bit 0: title, bit 1: info, bit 2: everything
    public long mDirtyFlags;

    public AppInfoBinding(DataBindingComponent bindingComponent, View root,
            CustomTextView titleView, CustomTextView versionView) {
        super(bindingComponent, root, titleView, versionView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags in one locked step means a bit set while the views update
        // is kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AppInfoViewModel info = mInfo;
        // Mask 0x7 covers the title, info and everything bits, so any of them re-reads the title;
        // for example, a new view model sets 0x2, which passes this mask.
        long titleFlags = dirtyFlags & 0x7L;
        String infoTitleGet = null;

        if (titleFlags != 0L) {
            ObservableField<String> infoTitle;
            if (info != null) {
                infoTitle = info.title;
            } else {
                infoTitle = null;
            }
            // Called even when infoTitle is null, so the slot 0 listener moves off the previous
            // view model's field.
            updateRegistration(0, infoTitle);

            if (infoTitle != null) {
                infoTitleGet = infoTitle.get();
            }
        }
        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, infoTitleGet);
        }
        // The version text depends only on the everything bit that invalidateAll sets, so it is
        // written on the first bind and not on later title or view model changes.
        if ((dirtyFlags & 0x4L) != 0L) {
            TextViewBindingAdapter.setText(this.versionView, "v1.0.6");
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
            mInfo = (AppInfoViewModel) variable;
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
                return onChangeInfoTitle((ObservableField<?>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInfoTitle(ObservableField<?> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
