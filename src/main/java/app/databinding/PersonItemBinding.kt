/*
 * Binds a person list card to a PersonMenuHandler item: the item's observable person supplies the
 * title text, a tap on the card can hand the person back to the calling activity, and a tap on the
 * image opens an edit menu. Setters and field callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later clears those bits and touches only the views whose masks match.
 * Bit 0x1 means the person field changed, 0x2 means the item was replaced and 0x4 means a full
 * invalidation.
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
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.room.entity.Person
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.card.MaterialCardView
import ui.person.MultiCallbackHandler
import ui.person.PersonMenuHandler

/**
 * The base binding receives the image view from slot 2 and the title view from slot 1 of the
 * mapped views array, while slot 0 holds the root card.
 */
class PersonItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ImageTextBinding(component, view, bindings[2] as CustomImageView?, bindings[1] as CustomTextView?) {
    val mboundView0: MaterialCardView
    var selectHandler: SelectPersonClickHandler? = null
    var menuHandler: PersonMenuClickHandler? = null
    /**
     * Every read and write of these bits happens while holding this object's monitor. The -1 start
     * value is replaced by 4 when init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1

    /**
     * mapBindings fills a four-slot array from the views under root, and sViewsWithIds places
     * personItemLayout at slot 3.
     */
    constructor(root: View, component: DataBindingComponent?) : this(
        component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds)
    )

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 2 is the id of the item variable
        if (2 == variableId) {
            item = variable as PersonMenuHandler?
            synchronized(this) {
                // Bit 0x2 falls inside both masks tested in executeBindings (0x7 and 0x6), so a
                // new item rebinds the title and both click handlers.
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(2)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Local field id 0 is the person field registered in executeBindings, and any other id reports
     * no change.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeItemPerson(`object` as ObservableField<Person?>?, fieldId)
        }
        return false
    }

    private fun onChangeItemPerson(ItemPerson: ObservableField<Person?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    // Only bit 0x1 is set: mask 0x7 refreshes the title, but mask 0x6 excludes it,
                    // so the click handlers keep pointing at the same item.
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var itemPersonName: String? = null
        val itemPersonField: ObservableField<Person>?
        var itemPerson: Person? = null
        var itemSelectHandler: SelectPersonClickHandler? = null
        var itemMenuHandler: PersonMenuClickHandler? = null
        // Flags are copied and cleared in one locked step, so a change that arrives while views
        // are being bound sets fresh bits for the next pass instead of being lost.
        val itemVar: Long = synchronized(this) {
            val dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
            dirtyFlags
        }
        val item = item
        val flag5 = itemVar and 0x7
        if (flag5 != 0L) {
            itemPersonField = item?.person
            // Registers the current item's person field as local id 0, so that later sets on it
            // come back through onFieldChange.
            updateRegistration(0, itemPersonField)
            itemPerson = itemPersonField?.get()
            if (itemPerson != null) {
                itemPersonName = itemPerson.name
            }
        }
        val flag1 = itemVar and 0x6
        // The handlers are created once and reused, and each rebind only points them at the
        // current item. With a null item the locals stay null, so the listeners set below are
        // cleared.
        if (flag1 != 0L && item != null) {
            itemSelectHandler = selectHandler ?: SelectPersonClickHandler().also { selectHandler = it }
            itemSelectHandler.viewModel = item
            itemMenuHandler = menuHandler ?: PersonMenuClickHandler().also { menuHandler = it }
            itemMenuHandler.viewModel = item
        }
        if (flag1 != 0L) {
            mboundView0.setOnClickListener(itemSelectHandler)
            imageView.setOnClickListener(itemMenuHandler)
        }
        if (flag5 != 0L) {
            TextViewBindingAdapter.setText(titleView, itemPersonName)
        }
    }

    class SelectPersonClickHandler : View.OnClickListener {
        override fun onClick(view: View) {
            val viewModel = viewModel!!
            val activity = viewModel.activity
            // The person is returned only when confirmDelete is true: its id, name and mobile go
            // back as extras with result code 119 and the activity finishes. Otherwise the tap
            // does nothing.
            if (viewModel.confirmDelete) {
                val person = viewModel.person.get()
                if (person != null) {
                    val returnIntent = Intent()
                    returnIntent.putExtra("personId", person.id)
                    returnIntent.putExtra("personName", person.name)
                    returnIntent.putExtra("personMobileNo", person.mobile)
                    activity.setResult(119, returnIntent)
                    activity.finish()
                }
            }
        }

        @JvmField
        var viewModel: PersonMenuHandler? = null
    }

    class PersonMenuClickHandler : View.OnClickListener {
        override fun onClick(view: View) {
            val viewModel = viewModel!!
            val activity = viewModel.activity
            // The popup is anchored on the tapped image, and the chosen entry of menu_edit_delete
            // goes to a MultiCallbackHandler built on the same item.
            val popup = PopupMenu(activity, view)
            val inflater = popup.menuInflater
            inflater.inflate(R.menu.menu_edit_delete, popup.menu)
            popup.setOnMenuItemClickListener(MultiCallbackHandler(viewModel))
            popup.show()
        }

        @JvmField
        var viewModel: PersonMenuHandler? = null
    }

    companion object {
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.personItemLayout, 3)
        }
    }

    init {
        // The fields must be assigned and the view tags cleared before invalidateAll queues the
        // first full binding.
        mboundView0 = bindings[0] as MaterialCardView
        mboundView0.setTag(null)
        imageView.setTag(null)
        titleView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
}
