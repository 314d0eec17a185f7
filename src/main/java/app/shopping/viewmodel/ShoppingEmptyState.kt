/*
 * Holds the empty-state content for the shopping screen: an ActionHandler given an icon, title and
 * description at construction.
 */
package app.shopping.viewmodel

import androidx.fragment.app.FragmentActivity
import com.lanvevan.myexpense.R
import app.common.ui.ActionHandler

class ShoppingEmptyState(activity: FragmentActivity) {

    @JvmField val emptyState = ActionHandler()

    init {
        emptyState.icon.set(R.drawable.iv_expense)
        emptyState.title.set("Plan before you shop")
        emptyState.description.set("Manage all your shopping lists here. Tap the plus button to add the first one.")
    }
}
