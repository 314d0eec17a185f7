/*
 * Binds one Chip to a TagItem: the chip shows the tag string of the Tag in the item's observable
 * tag field, and its close icon calls the item's TagItemActions. Bits in pendingFlags record why a
 * rebind is due, 1 when the observed field fires, 2 when setVariable stores a new item and 4 after
 * invalidateAll, and executeBindings swaps them for 0 under the lock before acting.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.addtransaction.TagItem;
import app.addtransaction.TagItemActions;
import com.lanvevan.myexpense.room.entity.Tag;
import com.google.android.material.chip.Chip;

public final class TagChipBinding extends TagItemBinding2 {
    @NonNull
    public final Chip chip;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 4.
     */
    public long pendingFlags = -1;

    public TagChipBinding(@NonNull View root, @Nullable DataBindingComponent iBindingComponent) {
        // Two views come back from mapBindings: the root CoordinatorLayout at 0 and the Chip at 1.
        this(root, iBindingComponent, mapBindings(iBindingComponent, root, 2, (IncludedLayouts) null, (SparseIntArray) null));
    }

    private TagChipBinding(View root, DataBindingComponent iBindingComponent, Object[] mapBindings) {
        // One observable slot, used for the item's tag field.
        super(iBindingComponent, root, 1);
        ((CoordinatorLayout) mapBindings[0]).setTag((Object) null);
        this.chip = (Chip) mapBindings[1];
        this.chip.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ObservableField observableField = (ObservableField) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        String str = null;
        TagItemActions tagItemActions;
        Tag tag;
        long j;
        synchronized (this) {
            j = this.pendingFlags;
            this.pendingFlags = 0;
        }
        TagItem tagItem = this.tagState;
        ObservableField<Tag> observableField = null;
        // Example: setVariable then a pass gives j = 2, so j & 7 updates the text and j & 6
        // replaces the listener. A later Tag edit gives j = 1, and only the text changes.
        long j2 = 7 & j;
        if (j2 != 0) {
            if (tagItem != null) {
                observableField = tagItem.tag;
            }
            // Slot 0 now watches the current item's field, dropping any earlier one; null is
            // passed when there is no item.
            updateRegistration(0, observableField);
            if (observableField != null) {
                tag = observableField.get();
            } else {
                tag = null;
            }
            // A null item, field or Tag leaves the chip text null.
            str = tag != null ? tag.getTag() : null;
            if ((j & 6) == 0 || tagItem == null) {
                tagItemActions = null;
            } else {
                tagItemActions = tagItem.getTagSync();
            }
        } else {
            tagItemActions = null;
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.chip, str);
        }
        if ((j & 6) != 0) {
            this.chip.setOnCloseIconClickListener(tagItemActions);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set to 4 so both the text and the close listener are rebound.
            this.pendingFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 != variableId) {
            return false;
        }
        // tagState is declared in TagItemBinding2; bit 2 then forces a full rebind of the chip.
        this.tagState = (TagItem) variable;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
        return true;
    }
}
