/*
 * Binds a RepeatSettings selection to a small form. Two radio buttons reflect repeatEndType, two
 * edit texts show repeatInterval and repeatCount and write edits back, and a text view shows
 * repeatUnit. The dirty-bit scheme is the same as in the goal form: onFieldChange and setSelection
 * set bits, and executeBindings takes and clears them under the lock, then touches only the
 * affected views. The radio buttons' click listeners write 1 or 2 into repeatEndType, which
 * returns as a field change and re-checks the buttons on the next pass. The card opens a popup
 * menu built from the same selection.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.lanvevan.myexpense.R
import com.lanvevan.sharedcode.widgets.CustomEditText
import com.lanvevan.sharedcode.widgets.CustomRadioButton
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.card.MaterialCardView
import app.expense.viewmodel.RepeatSettings

class TransactionTypeBinding : RadioGroupBinding {
    /**
     * Copies nameEditText's text into selection.repeatInterval. If there is no selection, the edit
     * is dropped.
     */
    val nameWatcher = object : InverseBindingListener {

        override fun onChange() {
            // Inverse of selection.repeatInterval.get()
            //         is selection.repeatInterval.set((java.lang.String) callbackArg_0)

            val nameEditViewandroidTextAttrChanged = TextViewBindingAdapter.getTextString(nameEditText)
            val selectionRepeatInterval = selection
            val selectionRepeatIntervalGet = if (selectionRepeatInterval != null) {
                selectionRepeatInterval.repeatInterval
            } else {
                null
            }
            if (selectionRepeatIntervalGet != null) {
                selectionRepeatIntervalGet.set(nameEditViewandroidTextAttrChanged)
            }
        }
    }
    /**
     * Copies amountEditText's text into selection.repeatCount. If there is no selection, the edit
     * is dropped.
     */
    val amountWatcher = object : InverseBindingListener {

        override fun onChange() {
            // Inverse of selection.repeatCount.get()
            //         is selection.repeatCount.set((java.lang.String) callbackArg_0)

            val amountEditViewandroidTextAttrChanged = TextViewBindingAdapter.getTextString(amountEditText)
            val selectionRepeatCount = selection
            val selectionRepeatCountGet = if (selectionRepeatCount != null) {
                selectionRepeatCount.repeatCount
            } else {
                null
            }
            if (selectionRepeatCountGet != null) {
                selectionRepeatCountGet.set(amountEditViewandroidTextAttrChanged)
            }
        }
    }
    /**
     * Bit map: 0x1 repeatEndType, 0x2 repeatInterval, 0x4 repeatCount, 0x8 repeatUnit, 0x10 a new
     * selection, 0x20 a full invalidate. It starts at -1L until the constructor's invalidateAll
     * replaces it with 0x20.
     */
    var mDirtyFlags = 0xffffffff.toInt().toLong()

    val nameEditText: CustomEditText
    val amountEditText: CustomEditText
    val cardView: MaterialCardView
    /**
     * The three listeners are created lazily in executeBindings and reused afterwards; setValue
     * only swaps the selection they hold.
     */
    var menuListener: TypeMenuClickListener? = null
    var incomeListener: IncomeClickListener? = null
    var expenseListener: ExpenseClickListener? = null

    val typeTextView: CustomTextView

    /**
     * mapBindings fills 11 slots. sViewsWithIds places the four untagged views at slots 7–10.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds)
    )

    /**
     * Slots 5 and 4 are the two CustomRadioButtons handed to the superclass. Slot 2 is the card
     * that opens the type menu and slot 3 the text view that shows repeatUnit.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root,
        bindings[5] as CustomRadioButton, bindings[4] as CustomRadioButton) {
        firstButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        nameEditText = bindings[1] as CustomEditText
        nameEditText.tag = null
        cardView = bindings[2] as MaterialCardView
        cardView.tag = null
        typeTextView = bindings[3] as CustomTextView
        typeTextView.tag = null
        amountEditText = bindings[6] as CustomEditText
        amountEditText.tag = null
        secondButton.tag = null
        // invalidateAll must follow setRootTag so the first pass carries bit 0x20 and attaches
        // both text watchers.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Replaces all pending bits with 0x20, which every field mask includes, so the next pass
     * re-reads all four fields and attaches the watchers.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only id 2, the RepeatSettings selection, is accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (2 == variableId) {
            setSelection(variable as RepeatSettings?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    /**
     * The slots match the updateRegistration calls: 0 repeatEndType, 1 repeatInterval, 2
     * repeatCount, 3 repeatUnit. Unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeSelectionRepeatEndType(`object` as ObservableField<*>?, fieldId)
            }
            1 -> {
                return onChangeSelectionRepeatInterval(`object` as ObservableField<*>?, fieldId)
            }
            2 -> {
                return onChangeSelectionRepeatCount(`object` as ObservableField<*>?, fieldId)
            }
            3 -> {
                return onChangeSelectionRepeatUnit(`object` as ObservableField<*>?, fieldId)
            }
        }
        return false
    }
    /**
     * A whole-field change (fieldId 0) sets 0x1, which re-checks both radio buttons on the next
     * pass. The other three handlers do the same for their bits.
     */
    private fun onChangeSelectionRepeatEndType(SelectionRepeatEndType: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeSelectionRepeatInterval(SelectionRepeatInterval: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeSelectionRepeatCount(SelectionRepeatCount: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeSelectionRepeatUnit(SelectionRepeatUnit: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Snapshot-and-clear under the lock, so changes that arrive during this pass set bits for a
     * later pass.
     */
    override fun executeBindings(){
        var dirtyFlags = 0L
        var localDirtyFlags = 0L
        synchronized(this) {
            localDirtyFlags = mDirtyFlags
            dirtyFlags = localDirtyFlags
            mDirtyFlags = 0
        }
        var selectionIsBillingCycle: ObservableField<Int?>? = null
        var selectionIsBillingCycleIsBillingCycleBooleanFalse = false
        var typeMenuListenerAndSelectionAndVi: TypeMenuClickListener? = null
        var selectionRepeatCountGet: String? = null
        var selectionRepeatInterval: ObservableField<String?>? = null
        var selectionRepeatCount: ObservableField<String?>? = null
        var selectionRepeatIntervalGet :String?= null
        var selectionRepeatUnit :ObservableField<String?>? = null
        var expenseListenerAndSelectionAndVi: ExpenseClickListener? = null
        var selectionRepeatUnitGet: String? = null
        var selectionIsBillingCycleIsBillingCycleBooleanTrue = false
        var incomeListenerAndSelectionAndVi: IncomeClickListener? = null
        // The selection is read once so every block uses the same object, even if setSelection
        // runs meanwhile.
        val selection: RepeatSettings? = selection
        var selectionIsBillingCycleInt0 = 0
        // 0x3f covers the four field bits plus 0x10 and 0x20. Each inner mask is 0x30 plus one
        // field bit.
        if ((dirtyFlags and 0x3fL) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                    selectionIsBillingCycle = selection?.repeatEndType;

                updateRegistration(0, selectionIsBillingCycle)

                // safeUnbox turns a null field or null value into 0. For example, 2 checks only
                // the first button, and 0 or any other unlisted value leaves both unchecked.
                selectionIsBillingCycleInt0 = ViewDataBinding.safeUnbox(selectionIsBillingCycle?.get());
                // 1 checks the second button, 2 the first
                selectionIsBillingCycleIsBillingCycleBooleanTrue = selectionIsBillingCycleInt0 == 1
                selectionIsBillingCycleIsBillingCycleBooleanFalse = selectionIsBillingCycleInt0 == 2
                if ((dirtyFlags and 0x31L) != 0L) {
                    if (selectionIsBillingCycleIsBillingCycleBooleanTrue ) {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }
                if ((dirtyFlags and 0x31L) != 0L) {
                    if (selectionIsBillingCycleIsBillingCycleBooleanFalse ) {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                }
            }

            if ((dirtyFlags and 0x32L) != 0L) {
                   selectionRepeatInterval = selection?.repeatInterval

                updateRegistration(1, selectionRepeatInterval)
                selectionRepeatIntervalGet = selectionRepeatInterval?.get()

            }
            if ((dirtyFlags and 0x34L) != 0L) {
                    selectionRepeatCount = selection?.repeatCount

                updateRegistration(2, selectionRepeatCount)
                selectionRepeatCountGet = selectionRepeatCount?.get();
            }
            if ((dirtyFlags and 0x30L) != 0L) {
                if (selection != null) {
                    typeMenuListenerAndSelectionAndVi  = menuListener
                    if (typeMenuListenerAndSelectionAndVi  == null) {
                        typeMenuListenerAndSelectionAndVi  = TypeMenuClickListener()
                        menuListener =   typeMenuListenerAndSelectionAndVi
                    }
                    typeMenuListenerAndSelectionAndVi.setValue(selection)

                    incomeListenerAndSelectionAndVi  = incomeListener
                    if (incomeListenerAndSelectionAndVi  == null) {
                        incomeListenerAndSelectionAndVi  = IncomeClickListener()
                        incomeListener =   incomeListenerAndSelectionAndVi
                    }
                    incomeListenerAndSelectionAndVi.setValue(selection)

                    expenseListenerAndSelectionAndVi  = expenseListener
                    if (expenseListenerAndSelectionAndVi  == null) {
                        expenseListenerAndSelectionAndVi  = ExpenseClickListener()
                        expenseListener =   expenseListenerAndSelectionAndVi
                    }
                    expenseListenerAndSelectionAndVi.setValue(selection)
                }
            }
            if ((dirtyFlags and 0x38L) != 0L) {
                    selectionRepeatUnit = selection?.repeatUnit

                updateRegistration(3, selectionRepeatUnit)
                selectionRepeatUnitGet = selectionRepeatUnit?.get();
            }
        }
        // Both buttons are written in the same pass, so at most one of them ends up checked.
        if ((dirtyFlags and 0x31L) != 0L) {

                CompoundButtonBindingAdapter.setChecked(firstButton, selectionIsBillingCycleIsBillingCycleBooleanFalse);
                CompoundButtonBindingAdapter.setChecked(secondButton, selectionIsBillingCycleIsBillingCycleBooleanTrue);
        }
        if ((dirtyFlags and 0x30L) != 0L) {
                firstButton.setOnClickListener(expenseListenerAndSelectionAndVi);
                cardView.setOnClickListener(typeMenuListenerAndSelectionAndVi)
                secondButton.setOnClickListener(incomeListenerAndSelectionAndVi)
        }
        if ((dirtyFlags and 0x32L) != 0L) {

                TextViewBindingAdapter.setText(this.nameEditText, selectionRepeatIntervalGet);
        }
        // The text watchers are attached only on a full invalidate, not on each new selection.
        if ((dirtyFlags and 0x20L) != 0L) {

                TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, nameWatcher);
                TextViewBindingAdapter.setTextWatcher(this.amountEditText, null, null, null, amountWatcher);
        }
        if ((dirtyFlags and 0x38L) != 0L) {

                TextViewBindingAdapter.setText(this.typeTextView, selectionRepeatUnitGet);
        }
        if ((dirtyFlags and 0x34L) != 0L) {

                TextViewBindingAdapter.setText(this.amountEditText, selectionRepeatCountGet);
        }

    }
    /**
     * Sets bit 0x10 so the next pass re-reads every field and refreshes the three listeners.
     * Property id 2 matches setVariable.
     */
    override fun setSelection(selection: RepeatSettings?) {
            this.mSelection = selection
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(2)
            super.requestRebind()
    }

    /**
     * Maps the ids of views without bound expressions to slots 7–10 of the 11-slot array.
     */
    companion object {
        val sViewsWithIds: SparseIntArray
        init {
            val sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.cardView, 7)
            sViewsWithIds.put(R.id.nameRLayout, 8)
            sViewsWithIds.put(R.id.editNameLayout, 9)
            sViewsWithIds.put(R.id.constraintLayout8, 10)
            this.sViewsWithIds = sViewsWithIds
        }
    }

    /**
     * Click handler for secondButton: writes 1 into repeatEndType, which re-checks the buttons
     * through slot 0. A non-null setValue must come before any click, because repeatSettings is
     * lateinit.
     */
    class IncomeClickListener : View.OnClickListener{
        lateinit var repeatSettings : RepeatSettings

        fun setValue(repeatSettings: RepeatSettings?): IncomeClickListener{
            repeatSettings?.let { this.repeatSettings = repeatSettings }
            return this
        }
        override fun onClick(view: View) {
                this.repeatSettings.repeatEndType.set(1);
        }
    }

    /**
     * Click handler for firstButton: writes 2 into repeatEndType. It follows the same lateinit
     * precondition as the income listener.
     */
    class ExpenseClickListener : View.OnClickListener{
        lateinit var repeatSettings : RepeatSettings
        fun setValue(repeatSettings: RepeatSettings?): ExpenseClickListener{
            repeatSettings?.let { this.repeatSettings = repeatSettings }
            return this
        }
        override fun onClick(view: View) {
                this.repeatSettings.repeatEndType.set(2);
        }
    }

    /**
     * Click handler for the card. It inflates the shopping_list_type menu anchored at the clicked
     * view and passes the current selection to TypeMenuItemClickListener.
     */
    class TypeMenuClickListener : View.OnClickListener{
        lateinit var repeatSettings : RepeatSettings
        fun setValue(repeatSettings: RepeatSettings?): TypeMenuClickListener{
            repeatSettings?.let { this.repeatSettings = repeatSettings }
            return this
        }
        override fun onClick(view: View?) {
                val popupMenu = PopupMenu(this.repeatSettings.activity, view!!)
                popupMenu.menuInflater.inflate(R.menu.shopping_list_type,popupMenu.menu)
                popupMenu.setOnMenuItemClickListener(TypeMenuItemClickListener(this.repeatSettings))
                popupMenu.show()
        }
    }

}
