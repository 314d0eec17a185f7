/*
 * Binds a summary card to a TransactionSummaryViewModel. Its income and expense fields are
 * formatted with CurrencyFormatter into incomeLabel and incomeValue, and a click on cta opens
 * ExpenseReportActivity. In mDirtyFlags, bits 0 and 1 mark the two fields, bit 2 a new model and
 * bit 3 a full rebind. executeBindings clears these bits under the lock and updates only the views
 * whose masks overlap them.
 */
package app.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.common.model.TransactionSummaryViewModel
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.expense.expenses.report.ExpenseReportActivity
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.card.MaterialCardView
import app.util3.CurrencyFormatter

class ExpenseReportBinding private constructor(
    root: View,
    bindingComponent: DataBindingComponent?,
    os: Array<Any?>
) : DualTextBindingBase(bindingComponent, root, os[1] as CustomTextView, os[2] as CustomTextView) {

    /**
     * mapBindings fills an eight-slot array. sViewsWithIds puts spacer, summaryRow, divider and
     * expenseLabel at slots 4 to 7, and this class does not use them.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        root,
        bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds)
    )

    val cta: CustomTextView = os[3] as CustomTextView

    // Bits 0-1 track the observed fields, bit 2 the view model, bit 3 a full rebind.
    var mDirtyFlags: Long = -1L
    var mOpenListener: OpenReportClickListener? = null

    init {
        incomeLabel.setTag(null)
        incomeValue.setTag(null)
        (os[0] as MaterialCardView).setTag(null)
        cta.setTag(null)
        setRootTag(root)
        // invalidateAll sets 8 (bit 3). Every mask below contains bit 3, so the first pass writes
        // both texts and the listener.
        invalidateAll()
    }

    override fun setViewModel(viewModel: TransactionSummaryViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or (1 shl 2).toLong()
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (2 == variableId) {
            setViewModel(value as TransactionSummaryViewModel?)
            return true
        }
        return false
    }

    public override fun executeBindings() {
        val dirtyFlagsCopy: Long
        synchronized(this) {
            dirtyFlagsCopy = mDirtyFlags
            mDirtyFlags = 0
        }

        val model = viewModel
        var totalSpentLabel: String? = null
        var summaryText: String? = null
        var clickCallback: OpenReportClickListener? = null

        if (dirtyFlagsCopy and 0xfL != 0L) {
            // 0xc covers bits 2 and 3, a new model or a full rebind. With a null model the
            // callback stays null, and cta loses its click handling below.
            if (dirtyFlagsCopy and 0xcL != 0L && model != null) {
                val existingCallback = mOpenListener
                clickCallback = existingCallback ?: OpenReportClickListener().also { mOpenListener = it }
                clickCallback!!.item = model
            }
            // 0xd covers bits 0, 2 and 3. safeUnbox turns a null value into zero, so a missing
            // model or amount is shown as a formatted zero. Example: an income change sets 1,
            // which overlaps 0xd but not 0xe, so only incomeLabel is rewritten.
            if (dirtyFlagsCopy and 0xdL != 0L) {
                val summaryField = model?.income
                updateRegistration(0, summaryField)
                totalSpentLabel = CurrencyFormatter.formatCurrency(
                    ViewDataBinding.safeUnbox(summaryField?.get())
                )
            }
            // The expense amount is what incomeValue shows. 0xe covers bits 1, 2 and 3.
            if (dirtyFlagsCopy and 0xeL != 0L) {
                val spentField = model?.expense
                updateRegistration(1, spentField)
                summaryText = CurrencyFormatter.formatCurrency(
                    ViewDataBinding.safeUnbox(spentField?.get())
                )
            }
        }

        if (dirtyFlagsCopy and 0xdL != 0L) {
            TextViewBindingAdapter.setText(incomeLabel, totalSpentLabel)
        }
        if (dirtyFlagsCopy and 0xeL != 0L) {
            TextViewBindingAdapter.setText(incomeValue, summaryText)
        }
        if (dirtyFlagsCopy and 0xcL != 0L) {
            cta.setOnClickListener(clickCallback)
        }
    }

    /**
     * Starts ExpenseReportActivity with an explicit intent, using the model's context.
     */
    class OpenReportClickListener : View.OnClickListener {
        var item: TransactionSummaryViewModel? = null

        override fun onClick(v: View) {
            item!!.apply {
                context.startActivity(Intent(context, ExpenseReportActivity::class.java))
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Slot 0 is income and slot 1 is expense. A value-set notification (fieldId 0) ORs in 1 or 2
     * and returns true so a rebind follows. Any other slot or field id returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                `object` as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.spacer, 4)
            put(R.id.summaryRow, 5)
            put(R.id.divider, 6)
            put(R.id.expenseLabel, 7)
        }
    }
}
