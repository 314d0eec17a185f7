/*
 * Binds the dashboard screen to a DashboardViewModel: the view model's title and avatar
 * observables fill the title text and avatar image, and the add button and company card get click
 * listeners tied to it. Setting the view model, invalidating, or a change in either watched
 * observable sets bits in mDirtyFlags and schedules a rebind. executeBindings then takes and
 * clears those bits under the object lock and updates only the views whose bits were set. The two
 * listener objects are created once and reused, and each rebind points them at the current view
 * model.
 */
package app.databinding

import android.content.Intent
import android.graphics.Bitmap
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ImageBindingAdapter
import app.dashboard.CompanyListPresenter
import app.dashboard.DashboardViewModel
import app.menu.MenuActions
import app.util3.IntentExtras
import app.util3.UiUtils
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.expense.budgets.add.AddBudgetActivity
import com.lanvevan.myexpense.expense.goals.add.AddGoalActivity
import com.lanvevan.myexpense.expense.shopping.add.AddShoppingActivity
import com.lanvevan.myexpense.expense.transaction.add.AddTransactionActivity
import com.lanvevan.sharedcode.widgets.CircleImageView
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton

class DashboardBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    MainScreenBinding(bindingComponent, root, bindings[8] as BottomNavigationView, bindings[3] as CustomTextView, bindings[2] as CircleImageView, bindings[0] as DrawerLayout, bindings[4] as FloatingActionButton, bindings[5] as CustomImageView) {

    /**
     * Maps up to 10 views from the root; views listed in viewIndexes are found by resource id and
     * put in their given slots.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIndexes))

    // Dirty bits: 0x1 title, 0x2 avatar, 0x4 view model, 0x8 invalidate all
    @JvmField
    var mDirtyFlags: Long = -1
    /**
     * Kept across rebinds so the same listener instance is reused and only its value is swapped.
     */
    @JvmField
    var mFabMenuClickListener: FabMenuClickListener? = null
    @JvmField
    var mCompanySheetClickListener: CompanySheetClickListener? = null

    /**
     * The card is not part of the parent binding, so it is taken from slot 1 in init.
     */
    @JvmField
    val cardView: MaterialCardView

    /**
     * Clears the tags that marked views for mapping, then invalidateAll sets the full-invalidate
     * bit so the first rebind binds every view.
     */
    init
    {
        titleText.tag = null
        avatarImage.tag = null
        drawerLayout.tag = null
        addButton.tag = null
        cardView = bindings[1] as MaterialCardView
        cardView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Notifies with variable id 2, the same id setVariable accepts, then schedules a rebind of the
     * listeners, title and avatar.
     */
    override fun setNavigationState(navigationState: DashboardViewModel?)
    {
        this.mNavigationState = navigationState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Opens the add screen picked by MenuActions.selectedAction (1 transaction, 2 budget, 3 goal,
     * 5 shopping), each in create mode with id -1. Any other value does nothing, and value must
     * already be set by executeBindings.
     */
    class FabMenuClickListener : View.OnClickListener
    {
        lateinit var value: DashboardViewModel

        override fun onClick(view: View)
        {
            val activity = value.activity

            var intent: Intent

            when (MenuActions.selectedAction)
            {
                1 -> {
                    intent = Intent(activity, AddTransactionActivity::class.java)
                    intent.putExtra(IntentExtras.IntentExtraKeys.editKey, false)
                    intent.putExtra(IntentExtras.transactionIdKey.value, -1)
                    activity.startActivity(intent)
                }
                5 -> {
                    intent = Intent(activity, AddShoppingActivity::class.java)
                    intent.putExtra(IntentExtras.IntentExtraKeys.editKey, false)
                    intent.putExtra(IntentExtras.IntentExtraKeys.shoppingIdKey, -1)
                    activity.startActivity(intent)
                }
                3 -> {
                    intent = Intent(activity, AddGoalActivity::class.java)
                    intent.putExtra(IntentExtras.IntentExtraKeys.editKey, false)
                    intent.putExtra(IntentExtras.IntentExtraKeys.goalIdKey, -1)
                    activity.startActivity(intent)
                }
                2 -> {
                    intent = Intent(activity, AddBudgetActivity::class.java)
                    intent.putExtra(IntentExtras.IntentExtraKeys.editKey, false)
                    intent.putExtra("budgetId", -1)
                    activity.startActivity(intent)
                }
            }
        }
    }

    /**
     * Shows a bottom sheet of companies whose list is driven by a CompanyListPresenter given the
     * activity, the dialog and its recycler view.
     */
    class CompanySheetClickListener : View.OnClickListener
    {
        lateinit var value: DashboardViewModel

        override fun onClick(view: View)
        {
            val activity = value.activity

            // Inflated with no parent and not attached, because setContentView attaches the root
            // to the dialog.
            val dialog1Binding = DataBindingUtil.inflate<ImageListItemBinding>(LayoutInflater.from(activity), R.layout.select_company_dialog, null, false)

            val dialog = BottomSheetDialog(activity)
            dialog.setContentView(dialog1Binding.root)

            UiUtils.setSheetBackground(dialog)

            val companyRecyclerView: RecyclerView = dialog1Binding.itemList
            dialog1Binding.setViewModel(CompanyListPresenter(activity, dialog, companyRecyclerView))

            dialog.show()
        }
    }

    public override fun executeBindings()
    {
        var fabMenuClickListener: FabMenuClickListener? = null

        var companySheetClickListener: CompanySheetClickListener? = null
        var titleFieldGet: String? = null
        var avatarFieldGet: Bitmap? = null

        var dirtyFlags: Long
        // Taking and clearing the flags together under the lock means a change during this pass
        // sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val navigationState = this.mNavigationState

        if (dirtyFlags and 0x0FL != 0L)
        {
            // Mask 0x0C means the view model changed or everything was invalidated. With a null
            // view model the listeners stay null, and the views' click listeners are then cleared
            // below.
            if (dirtyFlags and 0x0CL != 0L && navigationState != null)
            {
                val fabListener = mFabMenuClickListener ?: FabMenuClickListener().also { mFabMenuClickListener = it }
                fabListener.value = navigationState
                fabMenuClickListener = fabListener

                val sheetListener = mCompanySheetClickListener ?: CompanySheetClickListener().also { mCompanySheetClickListener = it }
                sheetListener.value = navigationState
                companySheetClickListener = sheetListener
            }
            // Mask 0x0D passes for a title change, a view-model change or a full invalidate. For
            // example, flags 0x1 pass here but fail 0x0E, so only the text is refreshed.
            if (dirtyFlags and 0x0DL != 0L)
            {
                val titleField = navigationState?.titleField
                // Points local slot 0 at the current title observable, or drops it when that is
                // null, so later changes reach onFieldChange.
                updateRegistration(0, titleField)
                titleFieldGet = titleField?.get()
            }
            if (dirtyFlags and 0x0EL != 0L)
            {
                val avatarField = navigationState?.avatarField
                // Same for slot 1 and the avatar observable.
                updateRegistration(1, avatarField)
                avatarFieldGet = avatarField?.get()
            }
        }
        // batch finished
        if (dirtyFlags and 0x0DL != 0L)
            // A null view model leaves titleFieldGet null, so the text is cleared.
            TextViewBindingAdapter.setText(titleText, titleFieldGet)

        if (dirtyFlags and 0x0EL != 0L)
            ImageBindingAdapter.loadBitmap(avatarImage, avatarFieldGet)

        if (dirtyFlags and 0x0CL != 0L)
        {
            addButton.setOnClickListener(fabMenuClickListener)
            cardView.setOnClickListener(companySheetClickListener)
        }
    }

    /**
     * Any set bit, including the 0x8 left by invalidateAll, counts as a pending rebind.
     */
    override fun hasPendingBindings(): Boolean
    {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll()
    {
        synchronized(this) {
            // Assigns rather than ORs. 0x8 alone passes every mask in executeBindings (0x0D, 0x0E
            // and 0x0C), so all views are rebound.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    private fun onChangeViewModelAvatar(viewModelAvatar: ObservableField<*>?, fieldId: Int): Boolean
    {
        // Field id 0 is the whole-value change an ObservableField reports when set; other ids are
        // ignored and trigger no rebind.
        when (fieldId)
        {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelTitle(viewModelTitle: ObservableField<*>?, fieldId: Int): Boolean
    {
        when (fieldId)
        {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean
    {
        // localFieldId is the slot given to updateRegistration (0 title, 1 avatar); returning true
        // makes the framework request a rebind.
        when (localFieldId)
        {
            0 -> return onChangeViewModelTitle(`object` as ObservableField<*>?, fieldId)
            1 -> return onChangeViewModelAvatar(`object` as ObservableField<*>?, fieldId)
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean
    {
        var variableSet = true
        // Only variable id 2 belongs to this layout; any other id returns false and leaves the
        // binding unchanged.
        when (variableId)
        {
            2 -> setNavigationState(variable as DashboardViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    companion object
    {
        // Views located by resource id instead of a binding tag, each mapped to its slot in the
        // bindings array.
        @JvmField
        val viewIndexes = SparseIntArray()

        init
        {
            viewIndexes.put(R.id.menu, 5)
            viewIndexes.put(R.id.avatarImage, 6)
            viewIndexes.put(R.id.add_btn, 7)
            viewIndexes.put(R.id.mainBottomBar, 8)
            viewIndexes.put(R.id.expandableLayout, 9)
        }
    }
}
