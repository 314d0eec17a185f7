/*
 * Binds a ShoppingItemViewModel to a card that shows spent text, remaining text and the shopping
 * name, with an icon that opens an edit/delete popup and a card click that opens the shopping
 * entry screen. setVariable and the three observable change handlers set bits in dirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, re-reads and re-registers only
 * the observables whose bits are set, then writes the matching views. Card clicks go through a
 * CardClickHandler built on this binding, whose onItemClick reads the view model at click time,
 * while the popup listener is created once and re-pointed at each new view model.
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
import app.common.handler.CardClickHandler
import app.paymentmode.ui.MenuListenerDelegate
import app.shopping.viewmodel.ShoppingItemViewModel
import app.util3.IntentExtras
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.expense.shopping.entry.ShoppingEntryActivity
import com.lanvevan.myexpense.room.entity.Shopping
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.card.MaterialCardView

/**
 * Slots 1 and 2 of the mapped array go to the base binding; slots 0, 3 and 4 are read in init.
 */
class ShoppingItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    fields: Array<Any?>,
) :
    IconLabelBinding(
        bindingComponent,
        root,
        fields[1] as CustomImageView,
        fields[2] as CustomTextView,
    ), CardClickHandler.ClickListener {
    /**
     * There are no included layouts, hence null; slots 5 to 7 of the 8 are found through
     * viewIdMap.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap),
    )

    /**
     * Created on the first rebind that has a view model, then kept and re-pointed.
     */
    var menuListener: ShoppingItemMenuListener? = null
    /**
     * Bits: 1 spentText, 2 remainingText, 4 shopping, 8 a new item view model, 16 invalidateAll;
     * starts at -1 until init calls invalidateAll.
     */
    var dirtyFlags: Long = -1L

    val cardView: MaterialCardView
    val amountView: CustomTextView
    val dateView: CustomTextView
    val cardClickHandler: CardClickHandler

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var itemViewModelRemainingTextGet: String? = null
        var itemViewModelSpentTextGet: String? = null
        val viewModel = itemViewModel
        var itemViewModelShoppingName: String? = null
        var menuListenerJavaLangObjectNull: ShoppingItemMenuListener? = null

        // Example: only remainingText changed, so the flags are 2; 2 & 0x1a is nonzero while 2 &
        // 0x19 and 2 & 0x1c are 0, so only dateView is rewritten. A new view model (8) or
        // invalidateAll (16) passes every mask.
        if (dirtyFlags and 0x1fL != 0L) {
            if (dirtyFlags and 0x19L != 0L) {
                val viewModelSpentText = viewModel?.spentText
                // Local id 0 makes a later set on spentText arrive in onFieldChange as id 0, which
                // marks bit 1; remainingText and shopping use ids 1 and 2 the same way.
                updateRegistration(0, viewModelSpentText)
                itemViewModelSpentTextGet = "" + viewModelSpentText?.get()
            }
            if (dirtyFlags and 0x1aL != 0L) {
                val viewModelRemainingText = viewModel?.remainingText
                updateRegistration(1, viewModelRemainingText)
                itemViewModelRemainingTextGet = "" + viewModelRemainingText?.get()
            }
            if (dirtyFlags and 0x1cL != 0L) {
                val viewModelShopping = viewModel?.shopping
                updateRegistration(2, viewModelShopping)
                // Only a set on the shopping observable itself marks bit 4; the label shows the
                // name of the object held at that moment.
                val itemViewModelShoppingGet: Shopping? = viewModelShopping?.get()
                itemViewModelShoppingName = itemViewModelShoppingGet?.name
            }
            if (dirtyFlags and 0x18L != 0L) {
                // A null view model leaves the local null, so the icon's listener is cleared
                // below.
                if (viewModel != null) {
                    menuListenerJavaLangObjectNull = this.menuListener
                    if (menuListenerJavaLangObjectNull == null) {
                        menuListenerJavaLangObjectNull = ShoppingItemMenuListener()
                        this.menuListener = menuListenerJavaLangObjectNull
                    }
                    menuListenerJavaLangObjectNull.value = viewModel
                }
            }
        }
        // The card handler never changes, so it is attached only on invalidateAll, once from init
        // and again on any later full invalidation.
        if (dirtyFlags and 0x10L != 0L) {
            cardView.setOnClickListener(cardClickHandler)
        }
        if (dirtyFlags and 0x19L != 0L) {
            TextViewBindingAdapter.setText(amountView, itemViewModelSpentTextGet)
        }
        if (dirtyFlags and 0x1aL != 0L) {
            TextViewBindingAdapter.setText(dateView, itemViewModelRemainingTextGet)
        }
        // Same mask as the listener block above, so the icon always gets the listener that block
        // just prepared, or null.
        if (dirtyFlags and 0x18L != 0L) {
            icon.setOnClickListener(menuListenerJavaLangObjectNull)
        }
        if (dirtyFlags and 0x1cL != 0L) {
            TextViewBindingAdapter.setText(label, itemViewModelShoppingName)
        }
    }

    /**
     * No child bindings here, so only this binding's own bits decide.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Assigns 16, which every mask contains, so the next pass rebuilds all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16
        }
        requestRebind()
    }

    /**
     * Ids 0, 1 and 2 match the updateRegistration calls for spentText, remainingText and shopping.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int,
    ): Boolean =
        when (localFieldId) {
            0 -> {
                onChangeViewModelSpentText(`object` as ObservableField<*>?, fieldId)
            }
            1 -> {
                onChangeViewModelRemainingText(`object` as ObservableField<*>?, fieldId)
            }
            2 -> {
                onChangeViewModelShopping(`object` as ObservableField<*>?, fieldId)
            }
            else -> false
        }

    /**
     * Like the two handlers below, only fieldId 0 marks the bit; returning true makes the
     * framework schedule a rebind.
     */
    private fun onChangeViewModelSpentText(
        viewModelSpentText: ObservableField<*>?,
        fieldId: Int,
    ): Boolean =
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1
                }
                true
            }
            else -> false
        }

    private fun onChangeViewModelRemainingText(
        viewModelRemainingText: ObservableField<*>?,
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

    private fun onChangeViewModelShopping(
        viewModelShopping: ObservableField<*>?,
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

    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        2 -> {
            // Stores the view model directly, marks bit 8, notifies variable id 2 and requests the
            // rebind; bit 8 is in every mask except the card-listener one.
            itemViewModel = variable as ShoppingItemViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8
            }
            notifyPropertyChanged(2)
            super.requestRebind()
            true
        }
        else -> false
    }

    // Opens the shopping entry screen for the bound shopping item.
    override fun onItemClick() {
        // The view model and its shopping are read at click time; a missing view model or an empty
        // shopping observable makes the click do nothing.
        val viewModel = itemViewModel
        if (viewModel != null) {
            val shopping = viewModel.shopping.get()
            if (shopping != null) {
                val context = viewModel.activity
                val shoppingId = shopping.shoppingId
                val intent = Intent(context, ShoppingEntryActivity::class.java)
                // The entry screen receives the id of the clicked shopping under the shared
                // shoppingIdKey extra.
                intent.putExtra(IntentExtras.IntentExtraKeys.shoppingIdKey, shoppingId)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Builds a popup anchored to the clicked view, fills it from menu_edit_delete and hands menu
     * clicks to a MenuListenerDelegate for the current view model.
     */
    class ShoppingItemMenuListener : View.OnClickListener {
        var value: ShoppingItemViewModel? = null

        override fun onClick(view: View) {
            // value is set in executeBindings before this listener is attached to the icon.
            value!!.let { viewModel ->
                viewModel.activity.let { activity ->
                    val popUpMenu = PopupMenu(activity, view)
                    popUpMenu.menuInflater.inflate(
                        R.menu.menu_edit_delete, popUpMenu.menu)
                    popUpMenu.setOnMenuItemClickListener(
                        MenuListenerDelegate(viewModel)
                    )
                    popUpMenu.show()
                }
            }
        }
    }

    companion object {
        /**
         * Maps views found by id to slots 5 to 7; slot 5 is summary_balance_label.
         */
        val viewIdMap: SparseIntArray = SparseIntArray().apply {
            put(R.id.summary_balance_label, 5)
            put(2131362433, 6)
            put(2131361913, 7)
        }
    }

    /**
     * Runs after the property initialisers above it, so dirtyFlags is -1 until invalidateAll sets
     * 16; cardClickHandler is assigned before invalidateAll queues the bind that attaches it.
     */
    init {
        cardView = fields[0] as MaterialCardView
        cardView.tag = null
        amountView = fields[3] as CustomTextView
        amountView.tag = null
        dateView = fields[4] as CustomTextView
        dateView.tag = null
        icon.tag = null
        label.tag = null
        setRootTag(root)
        cardClickHandler = CardClickHandler(this)
        invalidateAll()
    }
}
