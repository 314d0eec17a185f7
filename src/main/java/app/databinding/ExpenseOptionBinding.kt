/*
 * Binds one option row to an ExpenseOptionViewModel: the item field supplies the icon resource and
 * the title, the visible flag hides the icon, and a tap opens a screen chosen by the item's type.
 * Observable changes and setVariable set bits in mDirtyFlags and request a rebind. executeBindings
 * takes the bits under the lock and reapplies only the matching views. updateRegistration ties
 * item to local field 0 and visible to field 1, which onFieldChange maps back to bits 0x1 and 0x2.
 */
package app.databinding

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.util3.IntentExtras
import app.viewmodel.ExpenseOptionViewModel
import com.lanvevan.myexpense.expense.category.CategoryActivity
import com.lanvevan.myexpense.expense.paymentmode.PaymentModeActivity
import com.lanvevan.myexpense.expense.person.PersonActivity
import com.lanvevan.myexpense.expense.reminder.ReminderActivity
import com.lanvevan.myexpense.expense.tags.TagsActivity
import com.lanvevan.myexpense.setting.SettingActivity
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.lanvevan.sharedcode.widgets.CustomTextView

class ExpenseOptionBinding private constructor(
    component: DataBindingComponent?, view: View,
    bindings: Array<out Any?>) :
    ExpenseOptionBaseBinding(component, view, bindings[1] as CustomImageView) {

    var clickHandler: ExpenseOptionClickListener? = null

    /**
     * Bits are 0x1 item, 0x2 visible, 0x4 viewModel and 0x8 full rebind; init replaces this
     * starting value through invalidateAll.
     */
    var mDirtyFlags: Long = -1

    val rootLayout: LinearLayout
    val titleView: CustomTextView

    /**
     * Three slots are filled with no includes and no id map, so only tagged views are found: the
     * root at 0, the image at 1 (handed to the base) and the title at 2.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 3, null, null)
    )

    init {
        imageView.tag = null
        rootLayout = bindings[0] as LinearLayout
        rootLayout.tag = null
        titleView = bindings[2] as CustomTextView
        titleView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (2 == variableId) {
            viewModel = variable as ExpenseOptionViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(2)
            super.requestRebind()
            return true
        }
        return false
    }

    protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelItem(`object` as ObservableField<*>?, fieldId)
            1 -> return onChangeViewModelVisible(`object` as ObservableBoolean?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelItem(viewModelItem: ObservableField<*>?, fieldId: Int): Boolean {
        // fieldId 0 is the whole-value change an observable reports on set; other ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelVisible(viewModelVisible: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var nameDirtyFlag = 0L
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass is kept for the next one.
        synchronized(this) {
            nameDirtyFlag = mDirtyFlags
            mDirtyFlags = 0
        }
        val myExpenseOptionViewModel = viewModel
        var visibilityInt = 0
        var viewModelTitle: String? = null
        var viewModelIcon: Int
        var viewModelClick: ExpenseOptionClickListener? = null

        if (nameDirtyFlag and 0xfL != 0L) {

            // 0xd means item, viewModel or full rebind. With no model or an empty item, the icon
            // falls back to resource id 0 and the title to null.
            if (nameDirtyFlag and 0xdL != 0L) {
                val viewModelItem = myExpenseOptionViewModel?.item
                updateRegistration(0, viewModelItem)
                val optionItem = viewModelItem?.get()
                if (optionItem != null) {
                    viewModelIcon = optionItem.icon
                    viewModelTitle = optionItem.title
                } else {
                    viewModelIcon = 0
                    viewModelTitle = null
                }
            } else {
                viewModelIcon = 0
                viewModelTitle = null
            }
            // 0xe means visible, viewModel or full rebind. A missing model or field reads as
            // false, which makes the icon GONE; otherwise it stays 0, which is View.VISIBLE.
            // Example: flags 0x1 after an item change skip this block and leave visibility alone.
            if (nameDirtyFlag and 0xeL != 0L) {
                val viewModelVisible = myExpenseOptionViewModel?.visible
                updateRegistration(1, viewModelVisible)
                val viewModelVisibleGet = viewModelVisible?.get() ?: false

                if (nameDirtyFlag and 0xeL != 0L) {
                    nameDirtyFlag = if (viewModelVisibleGet) {
                        nameDirtyFlag or 0x20L
                    } else {
                        nameDirtyFlag or 0x10L
                    }
                }

                if (!viewModelVisibleGet) {
                    visibilityInt = View.GONE
                }
            }
            // A null model leaves viewModelClick null, so the row's listener is cleared.
            if (nameDirtyFlag and 0xcL != 0L && myExpenseOptionViewModel != null) {
                // the click listener is reused across rebinds
                val click = clickHandler ?: ExpenseOptionClickListener().also { clickHandler = it }
                click.item = myExpenseOptionViewModel
                viewModelClick = click
            }
        } else {
            viewModelIcon = 0
            viewModelClick = null
        }
        // Visibility and the icon use different masks, so an item change (0x1) updates the icon
        // and title without touching visibility.
        if (nameDirtyFlag and 0xeL != 0L) {
            imageView.setVisibility(visibilityInt)
        }
        if (nameDirtyFlag and 0xdL != 0L) {
            imageView.setImageResource(viewModelIcon)
            TextViewBindingAdapter.setText(titleView, viewModelTitle)
        }
        if (nameDirtyFlag and 0xcL != 0L) {
            rootLayout.setOnClickListener(viewModelClick)
        }
    }

    class ExpenseOptionClickListener : View.OnClickListener {
        lateinit var item: ExpenseOptionViewModel

        override fun onClick(view: View) {
            val viewModel: ExpenseOptionViewModel = item
            val activity = viewModel.activity
            // onClickHandled is scheduled on the main thread 800 ms ahead, before the type is
            // checked, so it runs even when the type matches no branch.
            Handler(Looper.getMainLooper()).postDelayed({
                viewModel.onClickHandled()
            }, 800)
            // The model's item must hold a value at tap time; if it is null, the non-null
            // assertion throws.
            val optionItem = viewModel.item.get()!!
            // option type decides which screen opens
            when (optionItem.type) {
                // Types 1, 2 and 4 pass isExpenseKey 0 and type 3 passes isItemClick false. These
                // four start for a result with their own request codes (121, 122, 119, 123), which
                // come back to the activity's onActivityResult. Types 5 and 6 start without a
                // result, and any other type returns.
                1 -> {
                    val intent = Intent(activity, CategoryActivity::class.java)
                    intent.putExtra(IntentExtras.isExpenseKey, 0)
                    activity.startActivityForResult(intent, 121)
                }
                2 -> {
                    val intent = Intent(activity, PaymentModeActivity::class.java)
                    intent.putExtra(IntentExtras.isExpenseKey, 0)
                    activity.startActivityForResult(intent, 122)
                }
                3 -> {
                    val intent = Intent(activity, PersonActivity::class.java)
                    intent.putExtra("isItemClick", false)
                    activity.startActivityForResult(intent, 119)
                }
                4 -> {
                    val intent = Intent(activity, TagsActivity::class.java)
                    intent.putExtra(IntentExtras.isExpenseKey, 0)
                    activity.startActivityForResult(intent, 123)
                }
                5 -> activity.startActivity(Intent(activity, ReminderActivity::class.java))
                6 -> activity.startActivity(Intent(activity, SettingActivity::class.java))
                else -> return
            }
        }
    }
}
