/*
 * Binds the shopping detail screen to a ShoppingSummaryModel: the shopping's name, the
 * amount-spent and balance strings, an add button that opens AddShoppingEntryActivity, and an
 * included empty-error layout that receives the model's emptyState. Three observables are
 * registered under local ids 0 to 2 and report back through onFieldChange. executeBindings copies
 * and clears the bits, refreshes only the views whose masks match, then runs the included
 * binding's pending work. Pending state, invalidation and the lifecycle owner are all passed on to
 * the included binding so both bind together.
 */
package app.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Barrier
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.ActionHandler
import app.util3.IntentExtras
import app.shopping.data.ShoppingSummaryModel
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.expense.shopping.entry.add.AddShoppingEntryActivity
import com.lanvevan.myexpense.room.entity.Shopping
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ShoppingDetailBinding private constructor(
    component: DataBindingComponent?, view: View,
    bindings: Array<out Any?>
) : ShoppingDetailBaseBinding(component, view, bindings[12] as RecyclerView, bindings[6] as MaterialToolbar) {

    // views
    val emptyErrorBinding: EmptyErrorBinding
    val nameView: CustomTextView
    val subtitleView: CustomTextView
    val detailView: CustomTextView
    val addButton: FloatingActionButton


    // variables
    var clickHandler: ShoppingEntryClickListener? = null

    // bits 0-2: amountSpent, balance, shopping; bit 3: viewModel; bit 4: full rebind
    var dirtyFlags: Long = -1

    /**
     * Thirteen slots are filled: sIncludes puts the included empty-error binding at 5,
     * sViewsWithIds puts id-only views at 6 to 12, and tagged views fill 0 to 4.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(
            component,
            view,
            13,
            sIncludes,
            sViewsWithIds
        )
    )

    init {
        val chartView = bindings[11] as LinearLayoutCompat
        val chartCompareView = bindings[8] as CustomTextView
        val toolbarTitle = bindings[7] as CustomTextView
        val childView = bindings[10] as LinearLayoutCompat
        val linearLayout = bindings[9] as Barrier
        val rootLayout = bindings[0] as CoordinatorLayout
        rootLayout.tag = null
        this.emptyErrorBinding = bindings[5] as EmptyErrorBinding
        // Marks the included binding as contained, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.emptyErrorBinding)
        nameView = bindings[1] as CustomTextView
        nameView.tag = null
        subtitleView = bindings[2] as CustomTextView
        subtitleView.tag = null
        detailView = bindings[3] as CustomTextView
        detailView.tag = null
        addButton = bindings[4] as FloatingActionButton
        addButton.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Reports pending work from this binding's bits first, then from the included binding.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return if (emptyErrorBinding.hasPendingBindings()) {
            true
        } else false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is set, and it is part of every mask below; the included
            // binding is invalidated too, so both are redrawn in the next pass.
            dirtyFlags = 0x10L
        }
        emptyErrorBinding.invalidateAll()
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (2 == variableId) {
            setViewModel(variable as ShoppingSummaryModel?)
            return true
        }
        return false
    }

    /**
     * Bit 0x8 is in every mask, so a new model refreshes all texts, the add button's listener and
     * the empty-state item; notifyPropertyChanged(2) uses the same id that setVariable accepts.
     */
    override fun setViewModel(viewModel: ShoppingSummaryModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelAmountSpent(`object` as ObservableField<String?>?, fieldId)
            1 -> return onChangeViewModelBalance(`object` as ObservableField<String?>?, fieldId)
            2 -> return onChangeViewModelShopping(`object` as ObservableField<Shopping?>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelAmountSpent(viewModelAmountSpent: ObservableField<String?>?, fieldId: Int): Boolean {
        // fieldId 0 is the whole-value change an ObservableField reports on set; other ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelBalance(viewModelBalance: ObservableField<String?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelShopping(viewModelShopping: ObservableField<Shopping?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        emptyErrorBinding.setLifecycleOwner(lifecycleOwner)
    }

    override fun executeBindings() {
        var viewModelAmountSpentGet: String?
        var dirtyFlags = 0L
        var shoppingName: String? = null
        var viewModelBalanceGet: String?
        var emptyErrorBindingItem: ActionHandler? = null
        var viewModelClick: ShoppingEntryClickListener?
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val myExpenseShoppingViewModel = viewModel

        if (dirtyFlags and 0x1fL != 0L) {

            // Each field bit is paired with 0x8 and 0x10 in its mask: 0x19 for amountSpent, 0x1a
            // for balance, 0x1c for shopping and 0x18 for the model itself. Example: a balance
            // change leaves 0x2, so only the balance is reread and only detailView is set.
            if (dirtyFlags and 0x19L != 0L) {
                val viewModelAmountSpent = myExpenseShoppingViewModel?.amountSpent
                updateRegistration(0, viewModelAmountSpent)
                viewModelAmountSpentGet = viewModelAmountSpent?.get()
            } else {
                viewModelAmountSpentGet = null
            }
            if (dirtyFlags and 0x1aL != 0L) {
                val viewModelBalance = myExpenseShoppingViewModel?.balance
                updateRegistration(1, viewModelBalance)
                viewModelBalanceGet = viewModelBalance?.get()
            } else {
                viewModelBalanceGet = null
            }
            // With no model, both the listener and the empty-state item become null, which clears
            // the button's listener and the included layout's item.
            if (dirtyFlags and 0x18L != 0L && myExpenseShoppingViewModel != null) {
                // the click listener is reused across rebinds
                viewModelClick = clickHandler ?: ShoppingEntryClickListener().also { clickHandler = it }
                viewModelClick.item = myExpenseShoppingViewModel
                emptyErrorBindingItem = myExpenseShoppingViewModel.emptyState
            } else {
                viewModelClick = null
                emptyErrorBindingItem = null
            }
            if (dirtyFlags and 0x1cL != 0L) {
                val viewModelShopping = myExpenseShoppingViewModel?.shopping
                updateRegistration(2, viewModelShopping)
                val viewModelShoppingGet = viewModelShopping?.get()
                // A missing shopping leaves shoppingName null for nameView.
                if (viewModelShoppingGet != null) {
                    shoppingName = viewModelShoppingGet.name
                }
            }
        } else {
            viewModelAmountSpentGet = null
            viewModelBalanceGet = null
            viewModelClick = null
        }
        if (dirtyFlags and 0x18L != 0L) {
            emptyErrorBinding.setItem(emptyErrorBindingItem)
            addButton.setOnClickListener(viewModelClick)
        }
        if (dirtyFlags and 0x1cL != 0L) {
            TextViewBindingAdapter.setText(nameView, shoppingName)
        }
        if (dirtyFlags and 0x19L != 0L) {
            TextViewBindingAdapter.setText(subtitleView, viewModelAmountSpentGet)
        }
        if (dirtyFlags and 0x1aL != 0L) {
            TextViewBindingAdapter.setText(detailView, viewModelBalanceGet)
        }
        // Runs the included binding's pending bindings in this same pass, after setItem above, so
        // the empty-state item is applied before this method returns.
        ViewDataBinding.executeBindingsOn(emptyErrorBinding)
    }

    class ShoppingEntryClickListener : View.OnClickListener {
        lateinit var item: ShoppingSummaryModel

        /**
         * The shopping is read at tap time, not bind time, so a later change is seen, and with no
         * shopping the tap does nothing. The intent carries the shopping id, isExpenseKey false
         * and expenseIdKey -1.
         */
        override fun onClick(view: View) {
            val viewModel = item
            val shopping = viewModel.shopping.get()
            if (shopping != null) {
                val context = viewModel.activity
                val shoppingId = shopping.shoppingId
                val intent = Intent(
                    context,
                    AddShoppingEntryActivity::class.java
                )
                intent.putExtra(IntentExtras.shoppingIdKey, shoppingId)
                intent.putExtra(IntentExtras.isExpenseKey, false)
                intent.putExtra(IntentExtras.expenseIdKey, -1)
                context.startActivity(intent)
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        val sViewsWithIds: SparseIntArray

        init {
            // The included layout sits under the root view (index 0), and its binding goes to slot
            // 5 of the 13-slot array.
            sIncludes = ViewDataBinding.IncludedLayouts(13)
            sIncludes.setIncludes(
                0, arrayOf("empty_error_layout"), intArrayOf(5), intArrayOf(R.layout.empty_error_layout)
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.toolbar_title, 6)
            sViewsWithIds.put(R.id.toolbar_chart_compare, 7)
            sViewsWithIds.put(R.id.nameView, 8)
            sViewsWithIds.put(R.id.upper_barrier, 9)
            sViewsWithIds.put(R.id.top, 10)
            sViewsWithIds.put(R.id.card, 11)
            sViewsWithIds.put(R.id.recyclerView, 12)
        }
    }
}
