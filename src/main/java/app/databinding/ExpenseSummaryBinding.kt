/*
 * Binds an ExpenseSummaryViewModel to a summary screen with a balance container, a backup button,
 * a recycler and three included layouts whose bindings it also drives. setViewModel, onFieldChange
 * and invalidateAll only set bits in dirtyFlags under a lock and ask for a rebind. executeBindings
 * later takes and clears those bits, reads only the view-model values whose bits are set, and
 * pushes them into views and child bindings. Each observable is registered again under a local id
 * when it is read, so a later change to it comes back through onFieldChange as a single bit. The
 * child bindings are invalidated, given the lifecycle owner and executed together with this one.
 */
package app.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.ActionHandler
import app.common.model.DateRangeViewModel
import app.common.model.ExpenseSummaryViewModel
import app.common.model.TransactionSummaryViewModel
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.backup.BackupActivity
import com.google.android.material.button.MaterialButton

/**
 * Receives the array filled by mapBindings: slots 5 and 6 hold included bindings and slot 8 the
 * RecyclerView, all handed to the base binding; slots 0 to 4 and 7 are read in init.
 */
class ExpenseSummaryBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    fields: Array<Any?>,
) : ToolbarListBaseBinding(
    bindingComponent,
    root,
    fields[5] as DualTextBindingBase,
    fields[6] as DateRangeCardBinding,
    fields[8] as RecyclerView,
) {
    /**
     * mapBindings fills a 9-slot array from root, placing included layouts as described by
     * includedLayouts and the recycler as described by viewIdMap.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap),
    )

    /**
     * Created on the first rebind that has a view model and then kept, so later rebinds only
     * re-point its value at the current view model.
     */
    var clickListener: BackupClickListener? = null
    /**
     * One bit per reason to rebind: 1 and 8 for changes reported for toolbar and emptyState, 2 for
     * actionHandler.visible, 4 for transactionSummary, 16 for dateRange, 32 for a new view model
     * and 64 for invalidateAll. It starts at -1, all bits set, until init calls invalidateAll.
     */
    var dirtyFlags: Long = -1L

    val balanceContainer: LinearLayout
    val emptyErrorLayout: EmptyErrorBinding
    val backupButton: MaterialButton

    init {
        setContainedBinding(toolbar)
        setContainedBinding(emptyState)
        (fields[0] as CoordinatorLayout).tag = null
        (fields[1] as ConstraintLayout).tag = null
        (fields[2] as ConstraintLayout).tag = null
        // Slot 3 is the container whose visibility follows actionHandler.visible in
        // executeBindings.
        balanceContainer = fields[3] as LinearLayout
        balanceContainer.tag = null
        // Slot 7 holds the binding of the included empty_error_layout; registering it as contained
        // ties it to this binding.
        emptyErrorLayout = fields[7] as EmptyErrorBinding
        setContainedBinding(emptyErrorLayout)
        backupButton = fields[4] as MaterialButton
        backupButton.tag = null
        setRootTag(root)
        // Must come last, after every val above is assigned, because it invalidates the child
        // bindings and queues the first full bind.
        invalidateAll()
    }

    /**
     * Bit 32 lies in every mask of executeBindings, so a new view model makes the next pass
     * re-read visibility, summary, date range and listener. Id 2 is the same variable id that
     * setVariable routes here.
     */
    override fun setViewModel(viewModel: ExpenseSummaryViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 32
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Taking and clearing the bits in one locked step means a change arriving while bindings
        // run sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var viewModelActionHandlerVisibleInt = 0
        var viewModelActionHandlerVisible = false
        var viewModelTransactionSummary: TransactionSummaryViewModel? = null
        var clickListenerJavaLangObjectNull: BackupClickListener? = null
        var viewModelDateRange: DateRangeViewModel? = null
        var viewModelActionHandler: ActionHandler? = null
        val viewModel = this.viewModel

        // 0x76 is the union of bits 2, 4, 16, 32 and 64, the ones a block below reacts to; bits 1
        // and 8 alone skip straight to the child executions. Example: only dateRange changed, so
        // the flags are 16; 16 & 0x62 and 16 & 0x64 are 0 while 16 & 0x70 is 16, so only the date
        // range is re-read.
        if (dirtyFlags and 0x76L != 0L) {
            if (dirtyFlags and 0x62L != 0L) {
                // Every bit of 0x60 is also in 0x62, so this handler is always read whenever the
                // 0x60 block at the end passes it to emptyErrorLayout.
                viewModelActionHandler = viewModel?.actionHandler
                val viewModelActionHandlerVisibleField = viewModelActionHandler?.visible
                // Registering under local id 1 replaces any observable held there before, so only
                // the current handler's visible flag reports changes.
                updateRegistration(1, viewModelActionHandlerVisibleField)
                // A null view model, handler or field counts as not visible.
                viewModelActionHandlerVisible = viewModelActionHandlerVisibleField?.get() ?: false
                if (dirtyFlags and 0x62L != 0L) {
                    // Records the branch as bit 256 for visible or 128 for hidden; only the local
                    // copy receives these bits, not the field.
                    dirtyFlags = if (viewModelActionHandlerVisible) {
                        dirtyFlags or 256
                    } else {
                        dirtyFlags or 128
                    }
                }
                // When visible the value stays 0, which is View.VISIBLE; GONE also removes the
                // container's space.
                if (!viewModelActionHandlerVisible) {
                    viewModelActionHandlerVisibleInt = View.GONE
                }
            }
            if (dirtyFlags and 0x64L != 0L) {
                val viewModelTransactionSummaryField = viewModel?.transactionSummary
                updateRegistration(2, viewModelTransactionSummaryField)
                viewModelTransactionSummary = viewModelTransactionSummaryField?.get()
            }
            // With a null view model no listener is created, the local stays null and the backup
            // button's listener is cleared below.
            if (dirtyFlags and 0x60L != 0L) {
                if (viewModel != null) {
                    clickListenerJavaLangObjectNull = clickListener
                    if (clickListenerJavaLangObjectNull == null) {
                        clickListenerJavaLangObjectNull = BackupClickListener()
                        clickListener = clickListenerJavaLangObjectNull
                    }
                    // Re-pointing the kept instance makes the backup button act on the view model
                    // just set.
                    clickListenerJavaLangObjectNull.value = viewModel
                }
            }
            if (dirtyFlags and 0x70L != 0L) {
                // Local id 4 is the one onFieldChange maps to bit 16.
                val viewModelDateRangeField = viewModel?.dateRange
                updateRegistration(4, viewModelDateRangeField)
                viewModelDateRange = viewModelDateRangeField?.get()
            }
        }
        // Each write uses the same mask as its read above, so a view is touched only when its
        // value was just recomputed.
        if (dirtyFlags and 0x76L != 0L) {
            if (dirtyFlags and 0x64L != 0L) {
                // toolbar receives the transaction summary and emptyState the date range.
                toolbar.setViewModel(viewModelTransactionSummary)
            }
            if (dirtyFlags and 0x70L != 0L) {
                emptyState.setItem(viewModelDateRange)
            }
            if (dirtyFlags and 0x62L != 0L) {
                // VISIBLE when actionHandler.visible is true, GONE when it is false or anything on
                // the way to it is null.
                balanceContainer.visibility = viewModelActionHandlerVisibleInt
            }
            // Runs on a new view model or a full invalidation; both the handler and the listener
            // may be null here, which clears them.
            if (dirtyFlags and 0x60L != 0L) {
                emptyErrorLayout.setActionHandler(viewModelActionHandler)
                backupButton.setOnClickListener(clickListenerJavaLangObjectNull)
            }
        }
        // Children execute after the values above are set on them, and on every pass, including
        // passes caused only by bits 1 or 8.
        executeBindingsOn(toolbar)
        executeBindingsOn(emptyState)
        executeBindingsOn(emptyErrorLayout)
    }

    /**
     * Reports work if this binding has bits set or any of its three child bindings does; the lock
     * covers only this binding's own flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true
        }
        if (emptyState.hasPendingBindings()) {
            return true
        }
        if (emptyErrorLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigns rather than ORs 64, a bit present in every mask, so the next pass recomputes
     * everything; the children are invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 64
        }
        toolbar.invalidateAll()
        emptyState.invalidateAll()
        emptyErrorLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Ids 1, 2 and 4 match the updateRegistration calls in executeBindings; 0 and 3 go to the
     * toolbar and emptyState handlers. Returning true makes the framework schedule a rebind.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int,
    ): Boolean = when (localFieldId) {
        0 -> onChangeToolbar(`object` as DualTextBindingBase?, fieldId)
        1 -> onChangeViewModelActionHandlerVisible(`object` as ObservableBoolean?, fieldId)
        2 -> onChangeViewModelTransactionSummary(`object` as ObservableField<*>?, fieldId)
        3 -> onChangeEmptyState(`object` as DateRangeCardBinding?, fieldId)
        4 -> onChangeViewModelDateRange(`object` as ObservableField<*>?, fieldId)
        else -> false
    }

    /**
     * This and the four handlers below follow one rule: only fieldId 0, a change of the whole
     * object, sets the handler's bit; any other field id returns false and causes no rebind.
     */
    private fun onChangeToolbar(toolbarBinding: DualTextBindingBase?, fieldId: Int): Boolean =
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1
                }
                true
            }

            else -> false
        }

    private fun onChangeViewModelActionHandlerVisible(
        viewModelActionHandlerVisible: ObservableBoolean?,
        fieldId: Int,
    ): Boolean =
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2
                }
                true
            }

            else -> false
        }

    private fun onChangeViewModelTransactionSummary(
        viewModelTransactionSummary: ObservableField<*>?,
        fieldId: Int,
    ): Boolean =
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4
                }
                true
            }

            else -> false
        }

    private fun onChangeEmptyState(emptyStateBinding: DateRangeCardBinding?, fieldId: Int): Boolean =
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 8
                }
                true
            }

            else -> false
        }

    private fun onChangeViewModelDateRange(
        viewModelDateRange: ObservableField<*>?,
        fieldId: Int,
    ): Boolean =
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 16
                }
                true
            }

            else -> false
        }

    /**
     * Passes the same owner to all three child bindings so the included layouts observe with this
     * screen's lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbar.setLifecycleOwner(lifecycleOwner)
        emptyState.setLifecycleOwner(lifecycleOwner)
        emptyErrorLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 2 is accepted; other ids return false so the caller knows this layout has
     * no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        2 -> {
            setViewModel(variable as ExpenseSummaryViewModel?)
            true
        }

        else -> false
    }

    companion object {
        // Layouts included at binding indexes 5, 6 and 7.
        private val includedLayouts: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(9).apply {
            // The first argument is the slot of the view holding the include: the balance item
            // sits inside slot 1 and its binding goes to slot 5; the other two follow the same
            // pattern for slots 6 and 7.
            setIncludes(
                1,
                arrayOf("expense_balance_item"),
                intArrayOf(5),
                intArrayOf(R.layout.expense_balance_item),
            )
            setIncludes(
                2,
                arrayOf("expense_date_range_item"),
                intArrayOf(6),
                intArrayOf(R.layout.expense_date_range_item),
            )
            setIncludes(
                3,
                arrayOf("empty_error_layout"),
                intArrayOf(7),
                intArrayOf(R.layout.empty_error_layout),
            )
        }

        /**
         * The recycler has no tag, so its id is mapped here to slot 8, the RecyclerView given to
         * the base constructor.
         */
        val viewIdMap: SparseIntArray = SparseIntArray().apply {
            put(R.id.recycler, 8)
        }
    }

    /**
     * value holds the view model of the latest rebind that touched bits 32 or 64; executeBindings
     * sets it before attaching the listener.
     */
    class BackupClickListener : View.OnClickListener {
        var value: ExpenseSummaryViewModel? = null

        override fun onClick(view: View) {
            // Starts BackupActivity using the context held by the view model.
            value!!.let { viewModel ->
                viewModel.context.let { context ->
                    context.startActivity(
                        Intent(context, BackupActivity::class.java)
                    )
                }
            }
        }
    }
}
