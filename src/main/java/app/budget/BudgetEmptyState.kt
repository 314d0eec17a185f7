package app.budget

import androidx.fragment.app.FragmentActivity
import app.common.ui.ActionHandler

class BudgetEmptyState(activity: FragmentActivity?) {
    @JvmField val state = ActionHandler()

    init {
        // Image, title and message fill the placeholder shown without budgets.
        state.image.set(2131230904)
        state.title.set("No budget found")
        state.message.set("Add budget and maintain monthly expenses according category")
    }
}
