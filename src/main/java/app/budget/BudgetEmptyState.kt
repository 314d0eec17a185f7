/*
 * Fills the shared empty-state holder with the image, title and message shown when there are no
 * budgets.
 */
package app.budget

import androidx.fragment.app.FragmentActivity
import app.common.ui.ActionHandler
import com.lanvevan.myexpense.R

class BudgetEmptyState(activity: FragmentActivity?) {
    @JvmField val state = ActionHandler()

    init {
        state.image.set(R.drawable.ic_budget_empty)
        state.title.set("No budget found")
        state.message.set("Add budget and maintain monthly expenses according category")
    }
}
