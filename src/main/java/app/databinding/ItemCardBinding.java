/*
 * Concrete data binding for a card that shows a date-range label and opens a date-range bottom
 * sheet when tapped. setItem stores a DateRangeViewModel and marks it dirty. executeBindings then
 * observes the item's dateLabel ObservableField, copies its text into titleView and installs a
 * reused ClickHandler on the card. Changes are tracked as bits in mDirtyFlags, guarded by
 * synchronized blocks, so setters and field callbacks can raise bits while executeBindings
 * snapshots and clears them. A tap inflates the sheet layout, wraps it in a BottomSheetDialog and
 * hands it a SheetCallback built from the item's context and current range position.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanvevan.myexpense.R;
import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;

import daterange.SheetCallback;
import app.common.model.DateRangeSelectionListener;
import app.common.model.DateRangeViewModel;
import app.util3.UiUtils;

public final class ItemCardBinding extends DateRangeCardBinding  {

    /**
     * Maps the calendarIcon view id to slot 2 of the array filled by mapBindings, so that view is
     * collected even though no expression binds to it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendarIcon, 2);
    }
    
    /**
     * Starts as all ones, but the constructor's invalidateAll immediately replaces it with the
     * invalidate-all bit 0x4.
     */
    public long mDirtyFlags = -1L;@NonNull
    public final MaterialCardView cardView;
    public ClickHandler mItemHandler;

    public ItemCardBinding(@NonNull View root
        , @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated root and fills a three-slot array: slot 0 is the card
        // root, slot 1 is the text view passed to the base constructor, and slot 2 is the calendar
        // icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemCardBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 
            (CustomTextView) bindings[1]
            );
        // the image view has no binding of its own
        CustomImageView iconView = (CustomImageView) bindings[2];
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        // setRootTag records this binding on the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are dropped. The value 0x4 alone
                // still passes every mask in executeBindings, which forces a complete rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (2 == variableId) {
            setItem((DateRangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable DateRangeViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings refresh both the click handler and the label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
                case 0 :
                    return onChangeItemDateLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDateLabel(ObservableField<String> ItemDateLabel, int fieldId) {
        // Only a fieldId of 0 marks the label dirty and returns true; any other property id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a change arriving during binding
            // raises fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemDateLabelGet = null;
        app.databinding.ItemCardBinding.ClickHandler itemHandler = null;
        ObservableField<String> itemDateLabel = null;
        app.common.model.DateRangeViewModel item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 0x6 selects item-set or invalidate-all, so a label-only change (0x1) skips
            // touching the listener.
            if ((dirtyFlags & 0x6L) != 0) {



                    // With a null item, itemHandler stays null and the card's click listener is
                    // later cleared.
                    if (item != null) {
                        // one click handler is reused and pointed at the current item
                        if (mItemHandler == null) {
                            mItemHandler = new ClickHandler();
                        }
                        itemHandler = mItemHandler;
                        itemHandler.value = item;
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    if (item != null) {
                        // read item.dateLabel
                        itemDateLabel = item.dateLabel;
                    }
                    // Moves the slot 0 observer onto the current dateLabel, dropping it from any
                    // previous item's field. With a null field the slot is simply unregistered.
                    updateRegistration(0, itemDateLabel);


                    if (itemDateLabel != null) {
                        // read item.dateLabel.get()
                        itemDateLabelGet = itemDateLabel.get();
                    }
            }
        }
        // Example: after dateLabel changes, dirtyFlags is 0x1. The 0x6 test fails, so the listener
        // is left as is, while 0x7 passes and only the title text is reset.
        if ((dirtyFlags & 0x6L) != 0) {

            this.cardView.setOnClickListener(itemHandler);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemDateLabelGet);
        }
    }
    // Listener Stub Implementations
    public static final class ClickHandler implements View.OnClickListener{
        /**
         * Item the handler acts on. It is overwritten on each rebind that has a non-null item, so
         * one instance follows the current item.
         */
        public DateRangeViewModel value;
        @Override
        public final void onClick(View arg0) {
            // Relies on value being set; executeBindings only installs this handler after
            // assigning it a non-null item.
            DateRangeViewModel item = this.value;
            Context context = item.context;
            DateRangeSelectionListener listener = new DateRangeSelectionListener(item);
            // The sheet opens at the range position the item currently holds.
            int position = item.getDateRange().getPosition();
            DateRangeSheetBinding sheetBinding = (DateRangeSheetBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.date_range_dialog, null, false);
            BottomSheetDialog dialog = new BottomSheetDialog(context);
            dialog.setContentView(sheetBinding.getRoot());
            UiUtils.setSheetBackground(dialog);
            // The callback receives the dialog itself, along with the context, the starting
            // position and a selection listener wrapping the item.
            sheetBinding.setCallback(new SheetCallback(context, position, listener, dialog));
            dialog.show();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item.dateLabel
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
