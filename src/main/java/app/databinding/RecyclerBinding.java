/*
 * Binding that puts the adapter held by an ItemViewModel into a RecyclerView inside a
 * CoordinatorLayout. setVariable and onFieldChange set dirty bits 2 and 1, and invalidateAll sets
 * bit 4. executeBindings clears them under the lock, re-registers the view model's adapter field
 * as slot 0 and installs the adapter. Mask 7 covers every bit, so any pending change reruns the
 * whole pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemsAdapter;
import app.viewmodel.ItemViewModel;

public final class RecyclerBinding extends ViewModelItemBinding {
    public long dirtyFlags;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view, 1);
        this.dirtyFlags = -1L;
        Object[] mapBindings = mapBindings(dataBindingComponent, view, 2, null, null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) mapBindings[0];
        coordinatorLayout.setTag(null);
        RecyclerView list = (RecyclerView) mapBindings[1];
        this.recyclerView = list;
        list.setTag(null);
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
        ItemViewModel itemViewModel = this.mItemViewModel;
        ItemsAdapter adapter = null;
        if ((flags & 7) != 0) {
            // Without a view model, the null field unregisters slot 0 and adapter stays null.
            ObservableField<ItemsAdapter> adapterField = itemViewModel != null ? itemViewModel.adapter : null;
            updateRegistration(0, adapterField);
            if (adapterField != null) {
                adapter = adapterField.get();
            }
        }
        if ((flags & 7) != 0) {
            RecyclerView list = this.recyclerView;
            // A null adapter leaves the list untouched, keeping any adapter and layout manager set
            // earlier. Otherwise each pass installs a new vertical (orientation 1), non-reversed
            // LinearLayoutManager, turns nested scrolling off and sets the adapter.
            if (list != null && adapter != null) {
                list.setLayoutManager(new LinearLayoutManager(list.getContext(), 1, false));
                list.setNestedScrollingEnabled(false);
                list.setAdapter(adapter);
            }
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
        // Only variable id 2 is taken. A null value is stored too, and the next pass then clears
        // the registration.
        if (2 != variableId) {
            return false;
        }
        this.mItemViewModel = (ItemViewModel) value;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
        return true;
    }
}
