package app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import recycler.ListItem

/**
 * A drawer row opening one of the option screens; [onClickHandled] runs after the click (it closes
 * the drawer).
 */
class ExpenseOptionViewModel(
    @JvmField val activity: FragmentActivity,
    option: ExpenseOption,
    private val onClose: () -> Unit,
) : ListItem {
    @JvmField
    val item = ObservableField(option)
    @JvmField
    val visible = ObservableBoolean(true)

    fun onClickHandled() {
        onClose()
    }
}
