/*
 * Shows income, expense and balance totals from a TotalsViewModel as currency text, and colours
 * the balance text with a colour held in the view model. Each of the four observable fields has
 * listener slot 0–3, and a change sets bit 1 << slot in dirtyFlags; setVariable sets 0x10 and
 * invalidateAll sets 0x20. executeBindings snapshots the bits and formats only the values whose
 * mask (0x30 plus the field's own bit) is hit. It writes each result to its view under that same
 * mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.report.TotalsViewModel;
import app.util3.CurrencyFormatter;

import com.lanvevan.myexpense.R;
import com.lanvevan.sharedcode.widgets.CustomTextView;

public final class SummaryRowBindingImpl extends TitleBinding {

  /**
   * Views without binding expressions get slots 4–7 of the 8-slot array from mapBindings; slot 0
   * is the root CoordinatorLayout, and slots 1–3 are the three bound text views.
   */
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.summary_income_label, 4);
    viewIdMap.put(R.id.summary_expense_label, 5);
    viewIdMap.put(R.id.summary_balance_label, 6);
    viewIdMap.put(R.id.summary_card, 7);
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20, which
   * every mask in executeBindings contains, so the first bind fills every view.
   */
  public long dirtyFlags = -1L;
  @NonNull
  public final CustomTextView valueText;

  public SummaryRowBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
  }

  /**
   * Slots 1 and 2 go to the superclass's labelText and totalValue, while slot 3 becomes this
   * class's own valueText field.
   */
  private SummaryRowBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (CustomTextView) bindings[1], (CustomTextView) bindings[2]);
    this.labelText.setTag(null);
    this.totalValue.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.valueText = ((CustomTextView) bindings[3]);
    this.valueText.setTag(null);
    setRootTag(root);
    // invalidateAll comes after valueText is assigned and the root is tagged, since the bind it
    // schedules writes to valueText.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Only variable id 2, the view model, is accepted; 0x10 makes all four blocks re-read their
    // fields and re-register against the new view model.
    if (2 == variableId) {
      mViewModel = (TotalsViewModel) variable;
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(2);
      super.requestRebind();
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls: 0 balance, 1 balanceColor, 2 expense, 3
    // income.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelBalance((ObservableField<Double>) object, fieldId);
      case 1 :
        return onChangeViewModelBalanceColor((ObservableField<Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelExpense((ObservableField<Double>) object, fieldId);
      case 3 :
        return onChangeViewModelIncome((ObservableField<Double>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelBalance(ObservableField<Double> ViewModelBalance, int fieldId) {
    // Field id 0 is the whole-value notice an ObservableField sends on set(); a true return lets
    // the base class schedule the rebind.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBalanceColor(ObservableField<Integer> ViewModelBalanceColor, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelExpense(ObservableField<Double> ViewModelExpense, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIncome(ObservableField<Double> ViewModelIncome, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot then clear under the lock, so changes arriving mid-bind are kept for the next
      // pass rather than lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    TotalsViewModel viewModel = mViewModel;
    java.lang.String formatCurrencyViewModelBalanceGet = null;
    int viewModelBalanceColorGetInt = 0;
    java.lang.String formatCurrencyViewModelExpenseGet = null;
    java.lang.String formatCurrencyViewModelIncomeGet = null;

    if ((dirtyFlags & 0x3fL) != 0) {

        // Mask 0x31 is the balance bit plus the view-model and full-refresh bits; the other three
        // blocks follow the same pattern with 0x2, 0x4 and 0x8.
        if ((dirtyFlags & 0x31L) != 0) {

            // read viewModel.balance
            ObservableField<Double> viewModelBalance = viewModel != null ? viewModel.balance : null;
            // Below, safeUnbox turns a missing view model or a null Double into 0.0, so an empty
            // balance is formatted from 0.0 instead of failing on unboxing.
            updateRegistration(0, viewModelBalance);

            // read CurrencyFormatter.formatCurrency(ViewDataBinding.safeUnbox(viewModel.balance.get()))
            formatCurrencyViewModelBalanceGet = CurrencyFormatter.formatCurrency(
                    ViewDataBinding.safeUnbox(viewModelBalance != null ? viewModelBalance.get() : null));
    }
        if ((dirtyFlags & 0x32L) != 0) {

            // read viewModel.balanceColor
            ObservableField<Integer> viewModelBalanceColor = viewModel != null ? viewModel.balanceColor : null;
            // A null colour unboxes to 0, the fully transparent ARGB value, which the setTextColor
            // write at the end applies as-is.
            updateRegistration(1, viewModelBalanceColor);

            // read ViewDataBinding.safeUnbox(viewModel.balanceColor.get())
            viewModelBalanceColorGetInt = ViewDataBinding.safeUnbox(
                    viewModelBalanceColor != null ? viewModelBalanceColor.get() : null);
    }
        if ((dirtyFlags & 0x34L) != 0) {

            // read viewModel.expense
            ObservableField<Double> viewModelExpense = viewModel != null ? viewModel.expense : null;
            updateRegistration(2, viewModelExpense);

            // read CurrencyFormatter.formatCurrency(ViewDataBinding.safeUnbox(viewModel.expense.get()))
            formatCurrencyViewModelExpenseGet = CurrencyFormatter.formatCurrency(
                    ViewDataBinding.safeUnbox(viewModelExpense != null ? viewModelExpense.get() : null));
    }
        if ((dirtyFlags & 0x38L) != 0) {

            // read viewModel.income
            ObservableField<Double> viewModelIncome = viewModel != null ? viewModel.income : null;
            updateRegistration(3, viewModelIncome);

            // read CurrencyFormatter.formatCurrency(ViewDataBinding.safeUnbox(viewModel.income.get()))
            formatCurrencyViewModelIncomeGet = CurrencyFormatter.formatCurrency(
                    ViewDataBinding.safeUnbox(viewModelIncome != null ? viewModelIncome.get() : null));
    }
    }
    // Income is shown in labelText and expense in totalValue, while valueText carries both the
    // balance text and its colour, under separate masks.
    if ((dirtyFlags & 0x38L) != 0) {
        TextViewBindingAdapter.setText(this.labelText, formatCurrencyViewModelIncomeGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        TextViewBindingAdapter.setText(this.totalValue, formatCurrencyViewModelExpenseGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        TextViewBindingAdapter.setText(this.valueText, formatCurrencyViewModelBalanceGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        this.valueText.setTextColor(viewModelBalanceColorGetInt);
    }
}
}
