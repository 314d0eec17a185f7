/*
 * Ties one CategoryItem to a card with an amount field, plus and minus buttons and a category
 * label. Setting the item, or a change in its amount or category observables, sets bits in
 * mDirtyFlags and requests a rebind; executeBindings then writes the amount and the category name
 * into the views and points two reused click listeners at the item. amountWatcher carries typed
 * text back into item.amount. The step buttons change that same field by amountShare, and the new
 * value reaches the edit field through the observable.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import budget.add.CategoryItem;

import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.room.entity.Category;
import com.lanvevan.sharedcode.widgets.CustomEditText;
import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds a CategoryItem to an amount field with step buttons and a category label. Dirty bits: 1
 * amount field, 2 category field, 4 item variable, 8 full invalidation.
 */
public final class QuantityInputBinding extends TextBinding {
    /**
     * The amount layout has an id but no binding expression, so it is placed by id into slot 5 of
     * the six-entry array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CustomEditText amountEdit;
    @NonNull
    public final CustomImageView decrementButton;
    @NonNull
    public final CustomImageView incrementButton;
    /**
     * Writes the edit field's text into item.amount on each change, and does nothing while the
     * item or its amount field is null.
     */
    public final InverseBindingListener amountWatcher;
    public DecrementClickListener decrementListener;
    public IncrementClickListener incrementListener;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.category_amount_layout, 5);
    }

    public QuantityInputBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Slot order from mapBindings: 0 card root, 1 label, 2 edit field, 3 increment button, 4
        // decrement button, 5 amount layout.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private QuantityInputBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The label view is handed to TextBinding and is used below as label.
        super(bindingComponent, root, (CustomTextView) bindings[1]);
        // Bound view that this binding does not keep
        TextInputLayout inputLayout = (TextInputLayout) bindings[5];
        // The watcher is built before amountEdit is assigned; onChange reads the field only on
        // text changes, after the watcher has been attached in executeBindings.
        amountWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String amountString = TextViewBindingAdapter.getTextString(amountEdit);
                QuantityInputBinding binding = QuantityInputBinding.this;
                CategoryItem item = binding.item;
                if (item != null) {
                    ObservableField<String> amount = item.amount;
                    if (amount != null) {
                        amount.set(amountString);
                    }
                }
            }
        };
        mDirtyFlags = -1L;
        ((MaterialCardView) bindings[0]).setTag(null);
        amountEdit = (CustomEditText) bindings[2];
        amountEdit.setTag(null);
        incrementButton = (CustomImageView) bindings[3];
        incrementButton.setTag(null);
        decrementButton = (CustomImageView) bindings[4];
        decrementButton.setTag(null);
        label.setTag(null);
        setRootTag(root);
        // Sets bit 8 and schedules the first pass, which also attaches the text watcher.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String mReporterCategory;
        String mReporterAmount;
        IncrementClickListener incrementClickListener;
        DecrementClickListener decrementClickListener;
        long dirtyFlags;
        // Takes and clears the bits under the lock, so a change during this pass sets fresh bits
        // and starts another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CategoryItem quantityItem = this.item;
        // 0xf covers all four bits; when none is set, every value stays null and no view changes.
        if ((0xfL & dirtyFlags) != 0L) {
            // 0xc is the item bit plus the full-refresh bit. With a null item both listeners stay
            // null, and the buttons lose their click handlers below.
            if ((dirtyFlags & 0xcL) != 0L && quantityItem != null) {
                if (this.incrementListener == null) {
                    incrementClickListener = new IncrementClickListener();
                    this.incrementListener = incrementClickListener;
                } else {
                    incrementClickListener = this.incrementListener;
                }
                incrementClickListener.viewModel = quantityItem;
                if (this.decrementListener == null) {
                    decrementClickListener = new DecrementClickListener();
                    this.decrementListener = decrementClickListener;
                } else {
                    decrementClickListener = this.decrementListener;
                }
                decrementClickListener.viewModel = quantityItem;
            } else {
                incrementClickListener = null;
                decrementClickListener = null;
            }
            // 0xd adds the amount bit, so a typed change or a step click rereads only the amount;
            // 0xe does the same for the category.
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableField<String> amount = quantityItem != null ? quantityItem.amount : null;
                // Moves slot 0 onto the current amount field so a later set reaches onFieldChange;
                // null drops the old registration.
                updateRegistration(0, amount);
                mReporterAmount = amount != null ? amount.get() : null;
            } else {
                mReporterAmount = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableField<Category> amount2 = quantityItem != null ? quantityItem.category : null;
                updateRegistration(1, amount2);
                Category category = amount2 != null ? (Category) amount2.get() : null;
                // The label shows the category's getCategory() text; a missing item, field or
                // category gives null.
                mReporterCategory = category != null ? category.getCategory() : null;
            } else {
                mReporterCategory = null;
            }
        } else {
            mReporterCategory = null;
            mReporterAmount = null;
            incrementClickListener = null;
            decrementClickListener = null;
        }
        if ((0xdL & dirtyFlags) != 0L) {
            // TextViewBindingAdapter.setText skips equal text, so echoing back what amountWatcher
            // just stored does not disturb the cursor.
            TextViewBindingAdapter.setText(this.amountEdit, mReporterAmount);
        }
        if ((8L & dirtyFlags) != 0L) {
            // setTextWatcher replaces the watcher it set before, so repeated full refreshes leave
            // a single watcher on the field.
            TextViewBindingAdapter.setTextWatcher(this.amountEdit, null, null, null, this.amountWatcher);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.incrementButton.setOnClickListener(incrementClickListener);
            this.decrementButton.setOnClickListener(decrementClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.label, mReporterCategory);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ObservableField observableField = (ObservableField) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        ObservableField observableField2 = (ObservableField) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 carries the item. Bit 4 is part of masks 0xc, 0xd and 0xe, so a new item redoes the
        // listeners, the amount and the label.
        if (2 == variableId) {
            this.item = (CategoryItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Adds amountShare to the current amount and stores the sum as text. Example: empty text
     * counts as 0, so step 5 gives 5; a value of 7 with step 5 gives 12.
     */
    public static final class IncrementClickListener implements View.OnClickListener {
        public CategoryItem viewModel;

        @Override
        public final void onClick(View arg0) {
            int currentAmount;
            CategoryItem quantityItem = this.viewModel;
            ObservableField<String> amountField = quantityItem.amount;
            int inc = quantityItem.amountShare;
            // A zero step first notifies the parent through onZeroStep, then still runs and
            // rewrites the same number; empty text becomes 0.
            if (inc == 0) {
                quantityItem.parent.onZeroStep();
            }
            String amount = amountField.get();
            // Text that is not a whole number makes Integer.parseInt throw NumberFormatException,
            // which is not caught here.
            currentAmount = TextUtils.isEmpty(amount) ? 0 : Integer.parseInt(amount);
            amountField.set(String.valueOf(currentAmount + inc));
        }
    }

    public static final class DecrementClickListener implements View.OnClickListener {
        public CategoryItem viewModel;

        @Override
        public final void onClick(View arg0) {
            int currentAmount;
            CategoryItem quantityItem = this.viewModel;
            ObservableField<String> amountField = quantityItem.amount;
            int dec = quantityItem.amountShare;
            if (dec == 0) {
                quantityItem.parent.onZeroStep();
            }
            String amount = amountField.get();
            currentAmount = TextUtils.isEmpty(amount) ? 0 : Integer.parseInt(amount);
            // Results at or below zero are stored as 0. Example: amount 3 with step 5 gives -2 and
            // stores 0; amount 10 with step 4 stores 6.
            int newAmount = currentAmount - dec;
            if (newAmount > 0) {
                amountField.set(String.valueOf(newAmount));
            } else {
                amountField.set("0");
            }
        }
    }
}
