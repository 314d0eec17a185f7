package app.itemlist

import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentActivity
import app.common.ui.ActionHandler
import com.lanvevan.myexpense.R

/**
 * State of the Goals tab list: the empty-state block shown when there are no goals. [loading]
 * (read through [state]) is the block's visible flag.
 */
class ItemListViewState(activity: FragmentActivity?) {
    @JvmField
    val actionHandler = ActionHandler()

    init {
        actionHandler.icon.set(R.drawable.ic_dashboard_goals)
        actionHandler.title.set("No goals found")
        actionHandler.message.set("Save for the things that matter. Tap the plus button to add your first goal.")
    }

    /** This state itself, under the name the Goals tab uses. */
    val state: ItemListViewState
        get() = this

    /** Shows the empty-state block. */
    val loading: ObservableBoolean
        get() = actionHandler.visible
}
