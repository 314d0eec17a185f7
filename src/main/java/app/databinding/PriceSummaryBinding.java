/*
 * Concrete data binding that shows income, expense and a date label in three CustomTextView
 * instances, driven by a DayTotalsViewModel set through setVariable. Each of the model's three
 * ObservableField values has its own dirty bit and observer slot. The model itself and a full
 * invalidation have two more bits, so a change to one field re-reads and redraws only its own
 * view. executeBindings snapshots the bits, reads the fields and formats the two Double amounts
 * with CurrencyFormatter before writing the texts.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.lanvevan.sharedcode.widgets.CustomTextView;

import app.common.model.DayTotalsViewModel;
import app.util3.CurrencyFormatter;

public final class PriceSummaryBinding extends TextPairLayoutBindingBase  {

    /**
     * The all-ones starting value is immediately replaced by 0x10 through invalidateAll in the
     * constructor.
     */
    public long mDirtyFlags = -1L;@NonNull
    public final CustomTextView amountView;

    public PriceSummaryBinding(@NonNull View root
        , @Nullable DataBindingComponent bindingComponent) {
        // Four slots and no id map: slot 0 is the root ConstraintLayout, slot 1 is amountView, and
        // slots 3 and 2 go to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private PriceSummaryBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 
            (CustomTextView) bindings[3], (CustomTextView) bindings[2]
            );
        // Clears the tags on each bound view; setRootTag and invalidateAll then follow, so the
        // first pass is a full bind.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.amountView = (CustomTextView) bindings[1];
        this.amountView.setTag(null);
        ConstraintLayout cl = (ConstraintLayout) bindings[0];
        cl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 alone satisfies all three masks (0x19, 0x1a, 0x1c), so every text is
                // recomputed.
                mDirtyFlags = 0x10L;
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
        // Variable id 2 stores the model directly, without a setter, and raises bit 0x8; every
        // other id returns false.
        if (2 == variableId) {
            this.mViewModel = (DayTotalsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 is the date label,
        // 1 is income and 2 is expense.
        switch (localFieldId) {
                case 0 :
                    return onChangeViewModelDateLabel((ObservableField<String>) object, fieldId);
                case 1 :
                    return onChangeViewModelIncome((ObservableField<Double>) object, fieldId);
                case 2 :
                    return onChangeViewModelExpense((ObservableField<Double>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDateLabel(ObservableField<String> ViewModelDateLabel, int fieldId) {
        // Only fieldId 0 counts as a change; the same rule holds for income and expense below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIncome(ObservableField<Double> ViewModelIncome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpense(ObservableField<Double> ViewModelExpense, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so bits raised during binding wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String incomeValToStr = null;
        String viewModelDateLabelGet = null;
        String expenseValToStr = null;
        ObservableField<Double> viewModelIncome = null;
        Double viewModelIncomeGet = null;
        ObservableField<String> viewModelDateLabel = null;
        ObservableField<Double> viewModelExpense = null;
        Double viewModelExpenseGet = null;
        app.common.model.DayTotalsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is the date-label bit plus the model and invalidate-all bits. Masks 0x1a
            // and 0x1c swap in the income and expense bits in the same way.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateLabel
                        viewModelDateLabel = viewModel.dateLabel;
                    }
                    updateRegistration(0, viewModelDateLabel);


                    if (viewModelDateLabel != null) {
                        // read viewModel.dateLabel.get()
                        viewModelDateLabelGet = viewModelDateLabel.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.income
                        viewModelIncome = viewModel.income;
                    }
                    // Moves the slot 1 observer to the current income field, or unregisters it
                    // when the model or field is null.
                    updateRegistration(1, viewModelIncome);


                    // A null model or income value leaves the read value null. safeUnbox then
                    // hands 0.0 to the formatter, so a number is still shown.
                    if (viewModelIncome != null) {
                        // read viewModel.income.get()
                        viewModelIncomeGet = viewModelIncome.get();
                    }


                    // read CurrencyFormatter.formatCurrency(viewModel.income.get())
                    incomeValToStr = CurrencyFormatter.formatCurrency(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIncomeGet));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expense
                        viewModelExpense = viewModel.expense;
                    }
                    updateRegistration(2, viewModelExpense);


                    if (viewModelExpense != null) {
                        // read viewModel.expense.get()
                        viewModelExpenseGet = viewModelExpense.get();
                    }


                    // read CurrencyFormatter.formatCurrency(viewModel.expense.get())
                    expenseValToStr = CurrencyFormatter.formatCurrency(androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpenseGet));
            }
        }
        // Example: a new expense value raises only 0x4. The 0x1c test passes and subtitleView is
        // rewritten, while 0x1a and 0x19 fail, leaving titleView and amountView untouched.
        if ((dirtyFlags & 0x1aL) != 0) {

            // titleView receives the formatted income, subtitleView the formatted expense, and
            // amountView the date label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, incomeValToStr);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, expenseValToStr);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, viewModelDateLabelGet);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.dateLabel
        flag 1 (0x2L): viewModel.income
        flag 2 (0x4L): viewModel.expense
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
