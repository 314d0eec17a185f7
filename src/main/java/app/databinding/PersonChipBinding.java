/*
 * Binds one Chip to a PersonItem: the chip text follows the name of the Person in the item's
 * observable person field, and the close icon calls the item's PersonItemActions. Changes set bits
 * in pendingFlags (1 when the observed field fires, 2 for a new item, 4 for full invalidation),
 * and executeBindings takes and clears them under the lock.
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

import app.addtransaction.PersonItem;
import app.addtransaction.PersonItemActions;
import com.lanvevan.myexpense.room.entity.Person;
import com.google.android.material.chip.Chip;

public final class PersonChipBinding extends ValueHolderBinding {
    @NonNull
    public final Chip chip;
    /**
     * All bits set at first; the constructor's invalidateAll narrows it to 4.
     */
    public long pendingFlags = -1;

    public PersonChipBinding(@NonNull View root, @Nullable DataBindingComponent iBindingComponent) {
        // mapBindings returns two views: the root CoordinatorLayout at index 0 and the Chip at
        // index 1.
        this(root, iBindingComponent, mapBindings(iBindingComponent, root, 2, (IncludedLayouts) null, (SparseIntArray) null));
    }

    private PersonChipBinding(View root, DataBindingComponent iBindingComponent, Object[] mapBindings) {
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
        PersonItemActions personItemActions;
        Person person;
        long j;
        synchronized (this) {
            j = this.pendingFlags;
            this.pendingFlags = 0;
        }
        PersonItem personItem = this.valueState;
        ObservableField<Person> observableField = null;
        // Any of bits 1, 2 or 4 refreshes the text; only 2 or 4 replace the close listener.
        // Example: a name change in the observed field gives j = 1, so the text is reset and the
        // listener left alone.
        long j2 = 7 & j;
        if (j2 != 0) {
            if ((j & 6) == 0 || personItem == null) {
                personItemActions = null;
            } else {
                personItemActions = personItem.getPersonSync();
            }
            if (personItem != null) {
                observableField = personItem.person;
            }
            // Moves slot 0 onto the current item's field, so a replaced item's old field no longer
            // triggers this binding; with a null item, null is passed.
            updateRegistration(0, observableField);
            if (observableField != null) {
                person = observableField.get();
            } else {
                person = null;
            }
            // A null item, field or Person leaves the chip text null.
            if (person != null) {
                str = person.getName();
            }
        } else {
            personItemActions = null;
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.chip, str);
        }
        if ((j & 6) != 0) {
            this.chip.setOnCloseIconClickListener(personItemActions);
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
            // Assigned, not ORed; 4 alone passes both the j & 7 and the j & 6 checks in
            // executeBindings.
            this.pendingFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 != variableId) {
            return false;
        }
        // valueState is inherited from ValueHolderBinding; bit 2 makes the next pass rebind both
        // text and close listener.
        this.valueState = (PersonItem) variable;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
        return true;
    }
}
