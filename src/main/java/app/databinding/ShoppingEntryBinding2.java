/*
 * Binds a ShoppingEntryItemViewModel to an entry card. The card shows the entry's formatted amount
 * and item name, a background and stroke color parsed from its first color, and an attachment list
 * adapter, and a click opens the entry for editing. Local slot 0 watches the shoppingEntry field
 * (bit 1) and slot 1 the filesAdapter field (bit 2); replacing the view model sets bit 4 and
 * invalidateAll sets 8. executeBindings takes and clears the bits, rereads only the affected
 * fields, then writes only the views they feed. The click listener is reused and reads the entry
 * when clicked, not when bound.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.expense.shopping.entry.add.AddShoppingEntryActivity;
import com.lanvevan.myexpense.room.entity.ShoppingEntry;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.card.MaterialCardView;

import binding.ViewBindingAdapters;
import app.keys.ExtraKey;
import app.common.model.AttachmentAdapter;
import app.shopping.data.ShoppingEntryItemViewModel;
import app.util3.ColorUtils;
import app.util3.CurrencyFormatter;
import app.util3.IntentExtras;

public final class ShoppingEntryBinding2 extends ReportListBaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Slot 0 card; it shows the entry color as its background and carries the click listener.
     */
    @NonNull
    public final MaterialCardView cardAmount;
    /**
     * Slot 3 card, whose stroke uses the same color as the amount card.
     */
    @NonNull
    public final MaterialCardView cardStroke;
    public OpenEntryClickListener clickListener;
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces the value with 8.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot 5, a ConstraintLayout with no bound value, is located by its id.
        sViewsWithIds.put(R.id.transactionDetails, 5);
    }

    public ShoppingEntryBinding2(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Six slots are mapped; the base texts and the list come from slots 2, 1 and 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    // Receives the views resolved from the layout, indexed by their binding position.
    private ShoppingEntryBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CustomTextView) bindings[2], (CustomTextView) bindings[1],
                (RecyclerView) bindings[4]);
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[5];
        this.titleText.setTag(null);
        this.emptyText.setTag(null);
        this.itemsList.setTag(null);
        this.cardAmount = (MaterialCardView) bindings[0];
        this.cardAmount.setTag(null);
        this.cardStroke = (MaterialCardView) bindings[3];
        this.cardStroke.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 sits above the two field bits and the view-model bit and is in every mask, so a
            // full invalidation refreshes all views.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the entry field and slot 1 the adapter field, matching the updateRegistration
        // calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShoppingEntry((ObservableField) object, fieldId);
            case 1:
                return onChangeFilesAdapter((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 marks the entry dirty with bit 1; onChangeFilesAdapter does the same with bit
     * 2.
     */
    private boolean onChangeViewModelShoppingEntry(ObservableField<ShoppingEntry> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeFilesAdapter(ObservableField<AttachmentAdapter> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 is accepted. Bit 4 is in every mask, so a new view model rereads both
        // fields and rebinds the click.
        if (2 != variableId) {
            return false;
        }
        this.viewModel = (ShoppingEntryItemViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        int colors = 0;
        String formatCurrency = null;
        String itemName;
        AttachmentAdapter filesAdapter;
        ObservableField<AttachmentAdapter> observableField2;
        ObservableField<ShoppingEntry> observableField3;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Holds the bound view model, read once after the flags are cleared so every branch uses
        // the same one.
        ShoppingEntryItemViewModel viewHolder = this.viewModel;
        String str = null;
        OpenEntryClickListener openEntryClickListener = null;
        if ((j & 15) != 0) {
            // 13 is entry bit 1, view-model bit 4 and invalidate bit 8. For example, a changed
            // adapter alone gives j = 2, which skips this block and only resets the list adapter.
            if ((j & 13) != 0) {
                if (viewHolder != null) {
                    observableField3 = viewHolder.shoppingEntry;
                } else {
                    observableField3 = null;
                }
                updateRegistration(0, observableField3);
                ShoppingEntry shoppingEntry = observableField3 != null ? observableField3.get() : null;
                // With no entry the name is null, the color string stays null, and the amount is
                // formatted from 0.0.
                if (shoppingEntry != null) {
                    itemName = shoppingEntry.getItemName();
                    str = shoppingEntry.getColorOne();
                } else {
                    itemName = null;
                }
                formatCurrency = CurrencyFormatter.formatCurrency(shoppingEntry != null ? shoppingEntry.getAmount() : 0.0d);
                // One parsed color feeds both the amount card background and the stroke card.
                colors = ColorUtils.parseColorOrDefault(str);
            } else {
                formatCurrency = null;
                itemName = null;
            }
            // 14 is adapter bit 2 plus bits 4 and 8.
            if ((j & 14) != 0) {
                if (viewHolder != null) {
                    observableField2 = viewHolder.filesAdapter;
                } else {
                    observableField2 = null;
                }
                updateRegistration(1, observableField2);
                filesAdapter = observableField2 != null ? observableField2.get() : null;
            } else {
                filesAdapter = null;
            }
            // 12 is only the view-model and invalidate bits. With no view model the listener stays
            // null, so the card loses its click handling.
            if ((j & 12) != 0 && viewHolder != null) {
                openEntryClickListener = this.clickListener;
                if (openEntryClickListener == null) {
                    openEntryClickListener = new OpenEntryClickListener();
                    this.clickListener = openEntryClickListener;
                }
                openEntryClickListener.value = viewHolder;
            }
        } else {
            // No bits were set, so none of the writes below run.
            filesAdapter = null;
            itemName = null;
        }
        if ((j & 13) != 0) {
            // The formatted amount goes to titleText and the item name to emptyText, as the base
            // binding names those views.
            TextViewBindingAdapter.setText(this.titleText, formatCurrency);
            TextViewBindingAdapter.setText(this.emptyText, itemName);
            this.cardAmount.setCardBackgroundColor(colors);
            this.cardStroke.setStrokeColor(colors);
        }
        if ((j & 14) != 0) {
            ViewBindingAdapters.setAdapter(this.itemsList, filesAdapter);
        }
        if ((j & 12) != 0) {
            this.cardAmount.setOnClickListener(openEntryClickListener);
        }
    }

    public static final class OpenEntryClickListener implements View.OnClickListener {
        public ShoppingEntryItemViewModel value;

        @Override
        public void onClick(View view) {
            ShoppingEntryItemViewModel value = this.value;
            // Reads the entry at click time, so the latest entry is opened; a null entry makes the
            // click do nothing.
            ShoppingEntry shoppingEntry = value.shoppingEntry.get();
            if (shoppingEntry != null) {
                Context context = value.context;
                int shoppingId = shoppingEntry.getShoppingId();
                int id = shoppingEntry.getId();
                // Opens the add-entry screen in edit mode, passing the entry's shopping id and
                // entry id as extras.
                Intent intent = new Intent(context, AddShoppingEntryActivity.class);
                ExtraKey extraKey = IntentExtras.extraKey;
                intent.putExtra(IntentExtras.IntentExtraKeys.shoppingIdKey(), shoppingId);
                intent.putExtra(IntentExtras.IntentExtraKeys.editModeKey(), true);
                intent.putExtra((String) IntentExtras.entryIdKey.getValue(), id);
                context.startActivity(intent);
            }
        }
    }
}
