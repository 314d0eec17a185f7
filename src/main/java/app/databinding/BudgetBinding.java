/*
 * Binds an add-budget form to an AddBudgetPresenter. The presenter's observable category-wise
 * flag, currency symbol, total amount, error and date are pushed into a checkbox, the amount
 * field's text and hint, a title and a text input layout, and amount edits flow back through
 * budgetTextWatcher. setItem, onFieldChange and invalidateAll only OR bits into mDirtyFlags under
 * the object's lock and request a rebind. executeBindings then takes and clears those bits and
 * refreshes only the views they name. Two lazily created click listeners, repointed at the current
 * presenter on each rebind, save the budget or open a month picker.
 */
package app.databinding;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.myexpense.R;
import com.lanvevan.sharedcode.widgets.CustomCheckBox;
import com.lanvevan.sharedcode.widgets.CustomEditText;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import binding.ViewBindingAdapters;
import budget.add.AddBudgetPresenter;
import budget.add.BudgetFormWatcher;
import budget.add.PickerCallback;
import executor.AppExecutors;
import monthpicker.DateFormatStyle;
import monthpicker.MonthPickerDialog;
import app.validation.AmountValidator;

public final class BudgetBinding extends ToolbarListBinding2
{
    /**
     * Maps the ids of untagged layout views to slots 7 to 11 of the array that mapBindings fills;
     * the private constructor reads slots 7 and 11 from it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on the first rebind that has a presenter and reused afterwards, with its item
     * repointed each time; monthPickerListener follows the same rule.
     */
    public SubmitClickListener submitListener;
    public MonthPickerClickListener monthPickerListener;

    // Writes the edited amount back into the presenter's total.
    public final InverseBindingListener budgetTextWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads amountEdit's current text; if no presenter is bound or its totalAmount is
            // null, the edit is dropped.
            final String textString = TextViewBindingAdapter.getTextString(amountEdit);
            final AddBudgetPresenter budgetPresenter = item;
            if (budgetPresenter != null) {
                final ObservableField<String> totalAmount = budgetPresenter.totalAmount;
                if (totalAmount != null) {
                    // Setting the field notifies its observers, so onFieldChange marks bit 0x04
                    // and the next rebind pushes the value back into amountEdit.
                    totalAmount.set(textString);
                }
            }
        }
    };
    // Bits 0x01-0x10 mark the observed presenter fields, 0x20 the presenter itself, 0x40 a full rebind.
    public long mDirtyFlags = -1L;
    @NonNull
    public final CustomTextView titleView;
    @NonNull
    public final CustomEditText amountEdit;
    @NonNull
    public final CustomCheckBox enabledCheckBox;
    @NonNull
    public final FloatingActionButton addButton;

    static {
        sViewsWithIds.put(R.id.toolBar, 7);
        sViewsWithIds.put(2131362228, 8);
        sViewsWithIds.put(2131362227, 9);
        sViewsWithIds.put(2131362548, 10);
        sViewsWithIds.put(R.id.recycler, 11);
    }

    public BudgetBinding(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // mapBindings walks the view tree once and returns 12 slots: tagged bound views fill 0 to
        // 6, and the ids registered in sViewsWithIds fill 7 to 11.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, BudgetBinding.sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private BudgetBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] mapBindings) {
        // Slots 1, 11, 7 and 3 are cast and handed to ToolbarListBinding2, which supplies the
        // monthCard and searchLayout fields used below; if a layout change moves a view to another
        // slot, these casts throw ClassCastException.
        super(dataBindingComponent, view, (MaterialCardView)mapBindings[1], (RecyclerView)mapBindings[11], (MaterialToolbar)mapBindings[7], (TextInputLayout)mapBindings[3]);
        ((CoordinatorLayout)mapBindings[0]).setTag(null);
        this.titleView = (CustomTextView)mapBindings[2];
        this.titleView.setTag(null);
        this.amountEdit = (CustomEditText)mapBindings[4];
        this.amountEdit.setTag(null);
        this.enabledCheckBox = (CustomCheckBox)mapBindings[5];
        this.enabledCheckBox.setTag(null);
        this.addButton = (FloatingActionButton)mapBindings[6];
        this.addButton.setTag(null);
        this.monthCard.setTag(null);
        this.searchLayout.setTag(null);
        this.setRootTag(view);
        // invalidateAll replaces the initial -1 with bit 0x40 alone, and every mask in
        // executeBindings includes that bit, so the first rebind fills all views and attaches the
        // text watcher.
        this.invalidateAll();
    }

    @Override
    public final void setItem(@Nullable final AddBudgetPresenter budgetPresenter) {
        // The field is written before the flag, so the rebind the flag triggers reads the new
        // presenter; null is accepted and makes that rebind clear the values and listeners.
        this.item = budgetPresenter;
        synchronized (this) {
            // The bit is ORed in under the lock so it cannot be lost to an executeBindings pass
            // that is swapping the flags at the same moment.
            this.mDirtyFlags |= 0x20L;
        }
        // Announces variable id 2, the same id that setVariable routes here.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets bits set by other threads while
            // views are being written survive into the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AddBudgetPresenter budgetPresenter = this.item;
        boolean categoryWiseChecked = false;
        BudgetFormWatcher budgetContentListener = null;
        SubmitClickListener submitListener = null;
        MonthPickerClickListener monthPickerListener = null;
        ObservableBoolean categoryWiseBudget = null;
        ObservableField<String> currencyChar = null;
        ObservableField<String> totalAmount = null;
        ObservableField<String> validationError = null;
        ObservableField<String> budgetDate = null;
        String currencyText = null;
        String totalText = null;
        String errorText = null;
        String dateText = null;

        // Each block below tests its own field bit plus 0x60 (presenter changed or full rebind);
        // for example, 0x61 covers categoryWise and 0x70 covers date.
        if ((mDirtyFlags & 0x7FL) != 0L) {
            // With a null presenter the three listener locals stay null, so the views lose their
            // listeners; otherwise the cached listeners are reused with item repointed.
            if ((mDirtyFlags & 0x60L) != 0x0L && budgetPresenter != null) {
                budgetContentListener = budgetPresenter.budgetFormWatcher;
                submitListener = this.submitListener;
                if (submitListener == null) {
                    submitListener = new SubmitClickListener();
                    this.submitListener = submitListener;
                }
                submitListener.item = budgetPresenter;
                monthPickerListener = this.monthPickerListener;
                if (monthPickerListener == null) {
                    monthPickerListener = new MonthPickerClickListener();
                    this.monthPickerListener = monthPickerListener;
                }
                monthPickerListener.item = budgetPresenter;
            }
            if ((mDirtyFlags & 0x61L) != 0x0L) {
                if (budgetPresenter != null) {
                    categoryWiseBudget = budgetPresenter.categoryWise;
                }
                // updateRegistration moves the slot 0 observer to the current field, or drops it
                // when the field is null, so later categoryWise changes arrive in onFieldChange as
                // slot 0; slots 1 to 4 below work the same way.
                this.updateRegistration(0, categoryWiseBudget);
                if (categoryWiseBudget != null) {
                    categoryWiseChecked = categoryWiseBudget.get();
                }
            }
            if ((mDirtyFlags & 0x62L) != 0x0L) {
                if (budgetPresenter != null) {
                    currencyChar = budgetPresenter.currencySymbol;
                }
                this.updateRegistration(1, currencyChar);
                if (currencyChar != null) {
                    currencyText = currencyChar.get();
                }
            }
            if ((mDirtyFlags & 0x64L) != 0x0L) {
                if (budgetPresenter != null) {
                    totalAmount = budgetPresenter.totalAmount;
                }
                this.updateRegistration(2, totalAmount);
                if (totalAmount != null) {
                    totalText = totalAmount.get();
                }
            }
            if ((mDirtyFlags & 0x68L) != 0x0L) {
                if (budgetPresenter != null) {
                    validationError = budgetPresenter.error;
                }
                this.updateRegistration(3, validationError);
                if (validationError != null) {
                    errorText = validationError.get();
                }
            }
            if ((mDirtyFlags & 0x70L) != 0x0L) {
                if (budgetPresenter != null) {
                    budgetDate = budgetPresenter.date;
                }
                this.updateRegistration(4, budgetDate);
                if (budgetDate != null) {
                    dateText = budgetDate.get();
                }
            }
        }
        // Views are written outside the lock from the values read above; a missing presenter or
        // field writes null text, hint or error.
        if ((mDirtyFlags & 0x70L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, dateText);
        }
        if ((mDirtyFlags & 0x62L) != 0x0L) {
            this.amountEdit.setHint(currencyText);
        }
        if ((mDirtyFlags & 0x64L) != 0x0L) {
            TextViewBindingAdapter.setText(this.amountEdit, totalText);
        }
        // The watcher is attached only on a full rebind, because budgetTextWatcher is a final
        // field that does not change with the presenter.
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.amountEdit, null, null, null, this.budgetTextWatcher);
        }
        if ((mDirtyFlags & 0x61L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.enabledCheckBox, categoryWiseChecked);
        }
        if ((mDirtyFlags & 0x60L) != 0x0L) {
            // The null second argument means the checked state is not written back into
            // categoryWise; toggles reach budgetFormWatcher only.
            CompoundButtonBindingAdapter.setListeners(this.enabledCheckBox, budgetContentListener, null);
            this.addButton.setOnClickListener(submitListener);
            this.monthCard.setOnClickListener(monthPickerListener);
        }
        if ((mDirtyFlags & 0x68L) != 0x0L) {
            ViewBindingAdapters.setError(this.searchLayout, errorText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true while any bit is set, including bits ORed in after the last snapshot.
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x40 alone matches every mask and so refreshes
            // everything.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the slot given to updateRegistration (0 categoryWise, 1 currencySymbol, 2
        // totalAmount, 3 error, 4 date) and n2 is the property id. Only id 0, the whole-value
        // change these observables send on set, marks the slot's bit, and returning true makes the
        // base class schedule a rebind.
        switch (n) {
            case 0: {
                final ObservableBoolean categoryWiseBudget = (ObservableBoolean)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                final ObservableField currencyChar = (ObservableField)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                final ObservableField totalAmount = (ObservableField)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                final ObservableField validationError = (ObservableField)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                final ObservableField budgetDate = (ObservableField)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        // Only id 2, the presenter, is accepted; other ids return false so the caller knows the
        // variable belongs elsewhere.
        if (2 == n) {
            this.setItem((AddBudgetPresenter)o);
            return true;
        }
        return false;
    }

    /**
     * executeBindings sets item and detaches this listener from the add button when no presenter
     * is bound, so onClick works on the last bound presenter.
     */
    public static final class SubmitClickListener implements View.OnClickListener
    {
        public AddBudgetPresenter item;

        @Override
        public final void onClick(final View view) {
            final AddBudgetPresenter item = this.item;
            // When the total text fails AmountValidator, only the error field is set, and it
            // reaches searchLayout through bit 0x08 on the next rebind.
            if (AmountValidator.isValid(item.totalAmount.get())) {
                // The user cannot dismiss the dialog; it is handed to a SaveBudgetTask tied to
                // this presenter and submitted to the shared AppExecutors executor.
                final ProgressDialog dialog = new ProgressDialog(item.activity);
                dialog.setMessage("Please wait...");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                final AddBudgetPresenter.SaveBudgetTask saveTask = item.new SaveBudgetTask(dialog);
                AppExecutors.executor.submit(saveTask);
            }
            else {
                item.error.set("Please add the total budget first!");
            }
        }
    }

    public static final class MonthPickerClickListener implements View.OnClickListener
    {
        public AddBudgetPresenter item;

        @Override
        public final void onClick(final View view) {
            // Presets the picker to the presenter's month and year, with -1 for both date limits,
            // no title and the LONG month format; the chosen month returns through a
            // PickerCallback that wraps the presenter.
            final AddBudgetPresenter item = this.item;
            final int month = item.month;
            final int year = item.year;
            final MonthPickerDialog monthPickerDialog = new MonthPickerDialog();
            final Bundle bundle = new Bundle();
            bundle.putInt("month", month);
            bundle.putInt("year", year);
            bundle.putLong("min_date", -1L);
            bundle.putLong("max_date", -1L);
            bundle.putString("title", null);
            bundle.putSerializable("monthFormat", DateFormatStyle.LONG);
            monthPickerDialog.setArguments(bundle);
            monthPickerDialog.listener = new PickerCallback(item);
            monthPickerDialog.show(item.fragmentManager, null);
        }
    }
}
