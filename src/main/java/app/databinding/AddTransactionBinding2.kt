/*
 * Binds the add-transaction screen to two view models and to three included child bindings shown
 * inside a flipper. AddTransactionViewModel2 supplies edit mode, the click handlers' target and
 * the child view models. AddTransactionViewModel supplies the amount, error, date, color and title
 * fields. Setters and observable-field callbacks only OR bits into dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and refreshes only the
 * views whose masks match. Amount edits flow back through amountWatcher, and clicks go to four
 * small listener classes that are created lazily and reused.
 */
package app.databinding

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.util.SparseIntArray
import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.room.entity.Transaction
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import app.addtransaction.AddTransactionViewModel
import app.addtransaction.AddTransactionViewModel2
import app.addtransaction.MenuAndInsetsListener as MenuItemListener
import app.addtransaction.SubmitTaskCallback
import app.addtransaction2.TransactionAddViewModel
import binding.ViewBindingAdapters
import app.dialog.AlertDialogBuilder
import app.validation.AmountValidator
import app.dialog.AlertParams as DialogParams
import executor.AppExecutors
import app.paymentmode.add.PaymentModeTransactionAddViewModel
import app.expense.viewmodel.AddTransactionViewModel as TransactionFormViewModel
import app.util3.ColorUtils
import app.util3.CurrencyFormatter

/**
 * The bindings array has 17 slots filled by mapBindings, and every cast here depends on that fixed
 * order. Slots 13 to 15 hold the included child bindings and slot 16 holds the date layout from
 * ID_MAP.
 */
class AddTransactionBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : MainBinding(
    component, view,
    bindings[12] as ExtendedFloatingActionButton,
    bindings[9] as TextInputLayout,
    bindings[13] as HomeBinding,
    bindings[4] as CustomTextView,
    bindings[2] as MaterialToolbar,
    bindings[15] as DetailScreenBinding,
    bindings[14] as CardListBinding,
    bindings[11] as ViewFlipper
) {
    /**
     * mapBindings walks the inflated view tree and fills the 17-slot array using INCLUDED_LAYOUTS
     * and ID_MAP before the primary constructor casts its entries.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 17, INCLUDED_LAYOUTS, ID_MAP)
    )

    /**
     * These listeners are cached instances. executeBindings creates each one the first time it is
     * needed and afterwards only repoints its viewModel, so the views keep the same listener
     * object across rebinds.
     */
    var saveListener: SaveClickListener? = null
    var dateListener: DatePickerClickListener? = null
    var menuListener: OptionsMenuClickListener? = null
    var deleteListener: DeleteClickListener? = null

    /**
     * This is the inverse binding for the amount field. On each text change it copies the
     * EditText's current text into viewModel.amount, and it does nothing while no
     * AddTransactionViewModel is set.
     */
    val amountWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString: String = TextViewBindingAdapter.getTextString(amountInput)
            val vm: AddTransactionViewModel? = viewModel
            if (vm != null) {
                val amount: ObservableField<String>? = vm.amount
                amount?.set(textString)
            }
        }
    }

    /**
     * Bits 1 to 256 come from observed fields via onFieldChange slots 0 to 8, 512 from
     * setViewModel2, 1024 from setViewModel and 2048 from invalidateAll. The starting value of all
     * ones is replaced by invalidateAll in init, and every update to this field here is made
     * inside synchronized(this).
     */
    var dirtyFlags: Long = -1L

    /**
     * These views come from fixed slots of the bindings array, and init clears their tags.
     */
    val appBar: AppBarLayout = bindings[1] as AppBarLayout
    val amountInput: TextInputEditText = bindings[10] as TextInputEditText
    val menuContainer: ConstraintLayout = bindings[3] as ConstraintLayout
    val firstIcon: CustomImageView = bindings[5] as CustomImageView
    val deleteIcon: CustomImageView = bindings[6] as CustomImageView
    val categoryContainer: ConstraintLayout = bindings[7] as ConstraintLayout
    val dateInput: TextInputEditText = bindings[8] as TextInputEditText

    /**
     * Bit 512 makes the next pass rebuild the listeners, the child view models and the edit-mode
     * icon visibility. The binding is deferred via requestRebind rather than run here, and 2 is
     * the same id setVariable maps to viewModel2.
     */
    override fun setViewModel2(viewModel2: AddTransactionViewModel2?) {
        this.viewModel2 = viewModel2
        synchronized(this) {
            dirtyFlags = dirtyFlags or 512
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Bit 1024 is part of every mask for the amount, error, date, color and title blocks, so a new
     * view model refreshes all of them on the next pass.
     */
    override fun setViewModel(viewModel: AddTransactionViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1024
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Clears the tags mapBindings used to locate each view and registers the three included
     * bindings as children so they share this binding's lifecycle calls. It then tags the root,
     * and invalidateAll sets bit 2048 so the first pass fills everything.
     */
    init {
        val textInputLayout: TextInputLayout = bindings[16] as TextInputLayout
        addButton.setTag(null)
        captionView.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        appBar.setTag(null)
        amountInput.setTag(null)
        menuContainer.setTag(null)
        firstIcon.setTag(null)
        deleteIcon.setTag(null)
        categoryContainer.setTag(null)
        dateInput.setTag(null)
        setContainedBinding(detailScreenBinding)
        titleView.setTag(null)
        toolbar.setTag(null)
        setContainedBinding(cardListBinding)
        setContainedBinding(homeBinding)
        flipper.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * The flags are snapshotted and cleared under the lock, so changes arriving during the pass
     * set fresh bits for the next one. Values are computed first and applied to views afterwards,
     * each step guarded by the mask of the bits it depends on.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val vm2 = viewModel2
        val vm = viewModel
        // The mask 2561 is 2048 | 512 | 1, meaning a full invalidate, a new viewModel2 or a change
        // to isEditMode.
        val j1 = dirtyFlags and 2561L
        var firstIconVisibility = 0
        var deleteIconVisibility = 0
        var saveClickListener: SaveClickListener? = null
        var transactionFormViewModel: TransactionFormViewModel? = null
        var transactionAddViewModel: TransactionAddViewModel? = null
        var menuItemListener: OptionsMenuClickListener? = null
        var deleteClickListener: DeleteClickListener? = null
        var paymentModeViewModel: PaymentModeTransactionAddViewModel? = null
        if (j1 != 0L) {
            val isEditMode: ObservableBoolean? = vm2?.isEditMode
            // Registering at slot 0 makes later isEditMode changes call onFieldChange with
            // position 0, which sets bit 1. A null vm2 or field counts as not in edit mode.
            updateRegistration(0, isEditMode)
            val editMode = isEditMode?.get() ?: false
            if (j1 != 0L) {
                // Records which branch of the edit-mode visibility was taken
                dirtyFlags = if (editMode) dirtyFlags or 40960L else dirtyFlags or 20480L
            }
            // For example, in edit mode firstIcon is GONE and deleteIcon is VISIBLE, while with
            // vm2 null or edit mode off firstIcon is VISIBLE and deleteIcon is GONE.
            firstIconVisibility = if (editMode) View.GONE else View.VISIBLE
            deleteIconVisibility = if (editMode) View.VISIBLE else View.GONE
            // The mask 2560 leaves out bit 1, so a plain edit-mode toggle only updates visibility
            // and leaves the listeners and child view models untouched. With vm2 null all of them
            // stay null, which clears them from the views further down.
            if ((dirtyFlags and 2560L) != 0L && vm2 != null) {
                saveClickListener = this.saveListener ?: SaveClickListener().also { this.saveListener = it }
                saveClickListener.viewModel = vm2
                transactionFormViewModel = vm2.transactionFormViewModel
                transactionAddViewModel = vm2.transactionAddViewModel
                menuItemListener = this.menuListener ?: OptionsMenuClickListener().also { this.menuListener = it }
                menuItemListener.viewModel = vm2
                deleteClickListener = this.deleteListener ?: DeleteClickListener().also { this.deleteListener = it }
                deleteClickListener.viewModel = vm2
                paymentModeViewModel = vm2.paymentModeViewModel
            }
        }
        var amountText: String? = null
        var amountError: String? = null
        var dateText: String? = null
        var titleText: String? = null
        var dateField: DatePickerClickListener? = null
        var pricePerUnit: Int = 0
        // The mask 3526 is the union of the five field masks below: bits 2, 4, 64, 128 and 256
        // plus 1024 and 2048.
        if ((dirtyFlags and 3526L) != 0L) {
            if ((dirtyFlags and 3074L) != 0L) {
                val amount: ObservableField<String>? = vm?.amount
                updateRegistration(1, amount)
                amountText = amount?.get()
            }
            // For example, an amount edit sets only bit 2, so 3074 matches but 3072 does not, and
            // the date listener is left as it was.
            if ((dirtyFlags and 3072L) != 0L && vm != null) {
                dateField = this.dateListener ?: DatePickerClickListener().also { this.dateListener = it }
                dateField.viewModel = vm
            }
            if ((dirtyFlags and 3076L) != 0L) {
                val captionText: ObservableField<String>? = vm?.amountError
                updateRegistration(2, captionText)
                amountError = captionText?.get()
            }
            if ((dirtyFlags and 3136L) != 0L) {
                val date: ObservableField<String>? = vm?.date
                updateRegistration(6, date)
                dateText = date?.get()
            }
            if ((dirtyFlags and 3200L) != 0L) {
                val icColor: ObservableField<String>? = vm?.color
                updateRegistration(7, icColor)
                // The color string, even when null, goes through ColorUtils.parseColorOrDefault.
                // The resulting int becomes the background of the app bar, the category container
                // and the toolbar.
                pricePerUnit = ColorUtils.parseColorOrDefault(icColor?.get())
            }
            if ((dirtyFlags and 3328L) != 0L) {
                val title: ObservableField<String>? = vm?.title
                updateRegistration(8, title)
                titleText = title?.get()
            }
        }
        // Listeners and child view models are applied under the same 2560 mask they were computed
        // with. Null values from a missing vm2 detach the click handlers and clear the child view
        // models.
        if ((dirtyFlags and 2560L) != 0L) {
            addButton.setOnClickListener(saveClickListener)
            menuContainer.setOnClickListener(menuItemListener)
            deleteIcon.setOnClickListener(deleteClickListener)
            detailScreenBinding.setViewModel(transactionFormViewModel)
            cardListBinding.setViewModel(paymentModeViewModel)
            homeBinding.setViewModel(transactionAddViewModel)
        }
        if ((dirtyFlags and 3076L) != 0L) {
            // When validation fails, SaveClickListener writes to amountError, and that text
            // appears on nameLayout through this step on the next rebind.
            ViewBindingAdapters.setError(this.nameLayout, amountError)
        }
        if ((dirtyFlags and 3200L) != 0L) {
            ViewBindingAdapter.setBackground(this.appBar, Converters.convertColorToDrawable(pricePerUnit))
            ViewBindingAdapter.setBackground(this.categoryContainer, Converters.convertColorToDrawable(pricePerUnit))
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(pricePerUnit))
        }
        if ((dirtyFlags and 3074L) != 0L) {
            TextViewBindingAdapter.setText(this.amountInput, amountText)
        }
        // Only invalidateAll sets bit 2048, so the watcher is attached on a full invalidate rather
        // than on every rebind.
        if ((dirtyFlags and 2048L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, this.amountWatcher)
        }
        // Visibility is reapplied for bits 1, 512 or 2048, the same mask that computed the two
        // values above.
        if ((dirtyFlags and 2561L) != 0L) {
            this.firstIcon.setVisibility(firstIconVisibility)
            this.deleteIcon.setVisibility(deleteIconVisibility)
        }
        if ((dirtyFlags and 3072L) != 0L) {
            this.dateInput.setOnClickListener(dateField)
        }
        if ((dirtyFlags and 3136L) != 0L) {
            TextViewBindingAdapter.setText(this.dateInput, dateText)
        }
        if ((dirtyFlags and 3328L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText)
        }
        // Child bindings run their own pending work after this pass has handed them their view
        // models.
        ViewDataBinding.executeBindingsOn(this.cardListBinding)
        ViewDataBinding.executeBindingsOn(this.homeBinding)
        ViewDataBinding.executeBindingsOn(this.detailScreenBinding)
    }

    /**
     * A rebind is pending if this binding or any of the three included bindings still has dirty
     * bits.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }
        if (cardListBinding.hasPendingBindings()) {
            return true
        }
        if (homeBinding.hasPendingBindings()) {
            return true
        }
        return if (detailScreenBinding.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * This sets the flags to 2048 rather than ORing it in, and since every mask in executeBindings
     * contains 2048, one pass refreshes all views. The included bindings are invalidated as well.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2048
        }
        cardListBinding.invalidateAll()
        homeBinding.invalidateAll()
        detailScreenBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Observed field slot n maps to bit 1 shl n, and only a change to the whole value
     * (localFieldId 0) counts. Returning true marks the change as handled so a rebind follows.
     */
    public override fun onFieldChange(
        position: Int,
        localFieldObject: Any,
        localFieldId: Int
    ): Boolean {
        when (position) {
            0 -> return if (localFieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 1
                }
                true
            } else {
                false
            }
            1 -> return if (localFieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 2
                }
                true
            } else {
                false
            }
            2 -> return if (localFieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 4
                }
                true
            } else {
                false
            }
            3 -> return if (localFieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 8
                }
                true
            } else {
                false
            }
            4 -> return if (localFieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 16
                }
                true
            } else {
                false
            }
            5 -> return if (localFieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 32
                }
                true
            } else {
                false
            }
            6 -> return if (localFieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 64
                }
                true
            } else {
                false
            }
            7 -> return if (localFieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 128
                }
                true
            } else {
                false
            }
            8 -> return if (localFieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 256
                }
                true
            } else {
                false
            }
            else -> return false
        }
    }

    /**
     * The owner is forwarded to each included binding so they observe with the same lifecycle as
     * this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        cardListBinding.setLifecycleOwner(lifecycleOwner)
        homeBinding.setLifecycleOwner(lifecycleOwner)
        detailScreenBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Variable id 2 is viewModel2 and id 1 is viewModel, matching the ids passed to
     * notifyPropertyChanged. Any other id returns false to say it was not consumed.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            2 -> {
                setViewModel2(variable as AddTransactionViewModel2?)
            }
            1 -> {
                setViewModel(variable as AddTransactionViewModel?)
            }
            else -> return false
        }
        return true
    }


    /**
     * Uses the amount from the inner transaction view model. A valid amount shows a progress
     * dialog and starts the save task, and any other amount sets amountError, which the binding
     * shows on nameLayout. viewModel must be set first, which executeBindings does before
     * attaching this listener.
     */
    class SaveClickListener : View.OnClickListener {
        var viewModel: AddTransactionViewModel2? = null

        override fun onClick(v: View) {
            val vm2 = viewModel!!
            val transactionViewModel: AddTransactionViewModel = vm2.transactionViewModel
            if (AmountValidator.isValid(transactionViewModel.amount.get())) {
                val progressDialog = ProgressDialog(vm2.context)
                progressDialog.setMessage("Please wait...")
                progressDialog.setCanceledOnTouchOutside(false)
                progressDialog.setCancelable(false)
                progressDialog.show()
                val saveTransactionTask =
                    vm2.SaveTransactionTask(progressDialog)
                // The save task runs on AppExecutors.executor rather than inside the click
                // handler, with the progress dialog that cannot be cancelled by touch or the back
                // key passed to it.
                AppExecutors.executor.submit(saveTransactionTask)
            } else {
                transactionViewModel.amountError.set("Amount can't be empty")
            }
        }
    }

    // Asks for confirmation before deleting the transaction
    class DeleteClickListener : View.OnClickListener {
        var viewModel: AddTransactionViewModel2? = null

        /**
         * The dialog title is the transaction amount run through CurrencyFormatter, and the Delete
         * button is wired to a SubmitTaskCallback for the same view model.
         */
        override fun onClick(v: View) {
            val vm2 = viewModel!!
            val transaction: Transaction =
                vm2.mTransaction
            val amount = CurrencyFormatter.formatCurrency(transaction.amount)
            val negativeClickListener =
                SubmitTaskCallback(vm2)
            // params is cast to AlertParams before it is filled, so the builder's params must be
            // of that type.
            AlertDialogBuilder().apply {
                (params as DialogParams).apply {
                    iconRes = R.drawable.ic_delete
                    title = amount
                    message = "Do you really want to delete this transaction?"
                    positiveText = "Delete"
                    positiveListener = negativeClickListener
                }
            }.show(vm2.context)
        }
    }

    /**
     * Opens a DatePickerDialog preset to the view model's year, month and day, and the picked date
     * goes to the view model's dateSetListener.
     */
    class DatePickerClickListener : View.OnClickListener {
        var viewModel: AddTransactionViewModel? = null

        override fun onClick(v: View) {
            val vm = viewModel!!
            Calendar.getInstance()
            DatePickerDialog(
                vm.context, vm.dateSetListener, vm.year, vm.month, vm.day
            ).show()
        }
    }

    /**
     * The popup opens only when not in edit mode, anchored on the clicked view. Its item clicks go
     * to a MenuItemListener built for the inner transaction view model.
     */
    class OptionsMenuClickListener : View.OnClickListener {
        var viewModel: AddTransactionViewModel2? = null

        override fun onClick(v: View) {
            val vm2: AddTransactionViewModel2 = viewModel!!
            if (!vm2.isEditMode.get()) {
                val vm = vm2.transactionViewModel
                PopupMenu(vm.context, v).apply {
                    menuInflater.inflate(R.menu.add_transaction_menu, menu)
                    setOnMenuItemClickListener(
                        MenuItemListener(vm)
                    )
                    show()
                }
            }
        }
    }

    companion object {
        /**
         * Slot 11, the flipper, includes three layouts whose bindings land in slots 13, 14 and 15.
         * The primary constructor casts them to HomeBinding, CardListBinding and
         * DetailScreenBinding in that order.
         */
        private val INCLUDED_LAYOUTS: ViewDataBinding.IncludedLayouts? = ViewDataBinding.IncludedLayouts(17).apply {
            setIncludes(
                11,
                arrayOf(
                    "add_transaction_layout",
                    "add_transfer_layout",
                    "add_reminder_layout"
                ),
                intArrayOf(
                    13,
                    14,
                    15
                ),
                intArrayOf(
                    R.layout.add_transaction_layout,
                    R.layout.add_transfer_layout,
                    R.layout.add_reminder_layout
                )
            )
        }

        /**
         * Maps the dateLayout id to slot 16, the TextInputLayout that init reads.
         */
        @JvmField
        val ID_MAP: SparseIntArray? = SparseIntArray().apply {
            put(R.id.dateLayout, 16)
        }
    }
}
