/*
 * Binds a budget card to a BudgetDetailViewModel. The card shows the budget's date and total, a
 * "Left" line built from the spent percentage, and a progress bar whose maximum and progress come
 * from two float fields. Four observable fields each own a dirty bit: 0x1 rate, 0x2 spent percent,
 * 0x4 budget and 0x8 remaining. The model itself owns 0x10 and a full invalidation 0x20.
 * onFieldChange and setVariable only set bits and request a rebind; executeBindings consumes the
 * bits and updates just the views they cover. The action button opens budget analysis, and the
 * icon opens an edit/delete popup menu.
 */
package app.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.baseAdapters.BR
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.expense.budgets.analysis.BudgetAnalysisActivity
import com.lanvevan.myexpense.room.entity.Budget
import com.lanvevan.roundprogressbar.RoundCornerProgressBar
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import app.budget.BudgetDetailViewModel
import app.budget.util.BudgetMenuHandler
import app.helpers.AmountFormatter as AmountFormat

class BudgetItemBinding private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) :
    DialogButtonsBinding(bindingComponent, root, os[6] as MaterialButton, os[3] as CustomTextView,
        os[1] as CustomTextView, os[4] as RoundCornerProgressBar, os[2] as CustomTextView) {
    /**
     * Guarded by the lock on this binding. init replaces the all-ones start value with 0x20
     * straight away.
     */
    var mDirtyFlags: Long = -1
    val iconView: CustomImageView = os[5] as CustomImageView
    /**
     * Both listeners are created on the first bind with a model and then reused, with only their
     * model replaced.
     */
    var mMenuListener: BudgetMenuClickListener? = null
    var mAnalysisListener: BudgetAnalysisClickListener? = null

    /**
     * Clears the tags mapBindings used to locate each view, then marks the whole card dirty for
     * its first bind.
     */
    init {
        actionButton.setTag(null)
        titleText.setTag(null)
        (os[0] as MaterialCardView).setTag(null)
        iconView.setTag(null)
        subtitleText.setTag(null)
        progressBar.setTag(null)
        amountText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * setValue returns null for a null model, so the icon gets no listener in that case.
     */
    class BudgetMenuClickListener : View.OnClickListener {
        private var value: BudgetDetailViewModel? = null

        fun setValue(value: BudgetDetailViewModel?): BudgetMenuClickListener? {
            this.value = value
            return if (this.value == null) {
                null
            } else {
                this
            }
        }

        /**
         * Needs a non-null model, because value is force-unwrapped. The menu is anchored to the
         * tapped view, and its item clicks go to a BudgetMenuHandler built from the same model.
         */
        override fun onClick(v: View) {
            value!!.let { model ->
                val menu = PopupMenu(model.activity, v)
                menu.menuInflater.inflate(R.menu.menu_edit_delete, menu.menu)
                menu.setOnMenuItemClickListener(BudgetMenuHandler(model))
                menu.show()
            }
        }
    }

    class BudgetAnalysisClickListener : View.OnClickListener {
        private var value: BudgetDetailViewModel? = null

        fun setValue(value: BudgetDetailViewModel?): BudgetAnalysisClickListener? {
            this.value = value
            return if (this.value == null) {
                null
            } else {
                this
            }
        }

        /**
         * Does nothing while budgetField is empty. Otherwise it starts BudgetAnalysisActivity from
         * the model's activity, passing the budget's id under the "budgetId" extra.
         */
        override fun onClick(v: View) {
            value!!.let { model ->
                model.budgetField.get()?.apply {
                    model.activity
                        .startActivity(
                            Intent(model.activity, BudgetAnalysisActivity::class.java)
                                .putExtra("budgetId", id)
                        )
                }
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * True while any bit is set, from the first change until the next executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Stores the model and sets 0x10. That bit is in every field mask, so all four fields are
     * re-read and their observers move to the new model.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            2 -> {
                this.buttonState = variable as BudgetDetailViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                notifyPropertyChanged(2)
                super.requestRebind()
                return true
            }
            else -> return false
        }
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 rate, 1 spent percent, 2 budget and
     * 3 remaining.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeButtonStateRateField(`object` as ObservableField<Float>, fieldId)
            1 -> return onChangeButtonStateSpentPercentField(
                `object` as ObservableField<Double>,
                fieldId
            )
            2 -> return onChangeButtonStateBudgetField(
                `object` as ObservableField<Budget?>,
                fieldId
            )
            3 -> return onChangeButtonStateRemainingField(
                `object` as ObservableField<Float>,
                fieldId
            )
            else -> return false
        }
    }

    private fun onChangeButtonStateRateField(buttonStateRateField: ObservableField<Float>, fieldId: Int): Boolean {
        when (fieldId) {
            // Only BR._all, the id an ObservableField reports when set, marks the bit; any other
            // id returns false.
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeButtonStateSpentPercentField(
        buttonStateSpentPercentField: ObservableField<Double>,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeButtonStateBudgetField(
        buttonStateBudgetField: ObservableField<Budget?>,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeButtonStateRemainingField(
        buttonStateRemainingField: ObservableField<Float>,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Takes and clears the flags together under the lock, so updates landing mid-pass set new
        // bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val buttonState = buttonState
        var buttonStateRateValue = 0f
        var buttonStateLeftText: String? = null
        var buttonStateBudgetDate: String? = null
        var buttonStateTotalAmountText: String? = null
        var analysisListener: BudgetAnalysisClickListener? = null
        var menuListener: BudgetMenuClickListener? = null
        var buttonStateRemainingValue = 0f
        if (dirtyFlags and 0x3fL != 0L) {
            if (dirtyFlags and 0x31L != 0L) {
                val buttonStateRateField = buttonState?.rateField
                updateRegistration(0, buttonStateRateField)
                // safeUnbox turns a missing model or empty field into 0f, which the maximum block
                // below treats as unset.
                buttonStateRateValue = ViewDataBinding.safeUnbox(buttonStateRateField?.get())
            }
            if (dirtyFlags and 0x32L != 0L) {
                val buttonStateSpentPercentField = buttonState?.spentPercentField
                updateRegistration(1, buttonStateSpentPercentField)
                // Example: a spent percent of 12.5 gives "Left " followed by AmountFormat's text
                // for 12.5. With no model, 0.0 is formatted instead.
                buttonStateLeftText = "Left " +
                    AmountFormat.format(ViewDataBinding.safeUnbox(buttonStateSpentPercentField?.get()))
            }
            if (dirtyFlags and 0x34L != 0L) {
                val buttonStateBudgetField = buttonState?.budgetField
                updateRegistration(2, buttonStateBudgetField)
                val budget = buttonStateBudgetField?.get()
                buttonStateBudgetDate = budget?.date
                // A null budget leaves the date text null and formats the total as 0.0.
                buttonStateTotalAmountText = AmountFormat.format(budget?.totalAmount ?: 0.0)
            }
            // Without a model both listener locals stay null, so the button and icon below lose
            // their click handlers.
            if (dirtyFlags and 0x30L != 0L && buttonState != null) {
                val analysisListener1 = mAnalysisListener
                analysisListener = (if (analysisListener1 == null) {
                    BudgetAnalysisClickListener().also { mAnalysisListener = it }
                } else {
                    analysisListener1
                }).setValue(buttonState)
                val menuListener1 = mMenuListener
                menuListener = (if (menuListener1 == null) {
                    BudgetMenuClickListener().also { mMenuListener = it }
                } else {
                    menuListener1
                }).setValue(buttonState)
            }
            // The bar's progress comes from this remaining value; the spent percent feeds only the
            // text.
            if (dirtyFlags and 0x38L != 0L) {
                val buttonStateRemainingField = buttonState?.remainingField
                updateRegistration(3, buttonStateRemainingField)
                buttonStateRemainingValue = ViewDataBinding.safeUnbox(buttonStateRemainingField?.get())
            }
        }
        // Runs only when the model changes or the card is invalidated (0x10 or 0x20), never on a
        // plain field change.
        if (dirtyFlags and 0x30L != 0L) {
            actionButton.setOnClickListener(analysisListener)
            iconView.setOnClickListener(menuListener)
        }
        if (dirtyFlags and 0x32L != 0L) {
            TextViewBindingAdapter.setText(titleText, buttonStateLeftText)
        }
        if (dirtyFlags and 0x34L != 0L) {
            TextViewBindingAdapter.setText(subtitleText, buttonStateBudgetDate)
            TextViewBindingAdapter.setText(amountText, buttonStateTotalAmountText)
        }
        // Example: a rate of 0f, which includes a missing model, sets the maximum to 100f, while a
        // rate of 250f sets it to 250f.
        if (dirtyFlags and 0x31L != 0L) {
            // an unset maximum falls back to 100
            if (buttonStateRateValue != 0f) {
                progressBar.setMax(buttonStateRateValue)
            } else {
                progressBar.setMax(100f)
            }
        }
        if (dirtyFlags and 0x38L != 0L) {
            // A zero value goes through the integer overload with 0; any other value goes through
            // the float one.
            if (buttonStateRemainingValue != 0f) {
                progressBar.setProgress(buttonStateRemainingValue)
            } else {
                progressBar.setProgress(0)
            }
        }
    }

    companion object {
        /**
         * Index 7 of the eight-slot array from mapBindings is the view with id
         * R.id.summary_balance_label; this binding keeps no field for it.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.summary_balance_label, 7)
        }
    }

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds)
    )

}
