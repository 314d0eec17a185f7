/*
 * Handles the add screen's popup menu. Each of the three items sets three things together: the
 * view model's title, its tab index counted from 1, and the flipper's page counted from 0.
 */
package app.addtransaction

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.WindowInsetsCompat
import com.lanvevan.myexpense.R
import com.google.android.material.internal.ViewUtils

class MenuAndInsetsListener(private val target: Any) : PopupMenu.OnMenuItemClickListener,
    ViewUtils.OnApplyWindowInsetsListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The target must be an AddTransactionViewModel; any other object makes this cast throw
        // ClassCastException.
        val model = this.target as AddTransactionViewModel
        // Returning true marks the click as handled, while an unknown item id returns false and
        // changes nothing. For example, the transfer item sets tab 2 and page 1.
        return when (item.itemId) {
            R.id.menu_add_transaction -> {
                model.title.set("Add transaction")
                model.tabIndex.set(1)
                model.viewFlipper.displayedChild = 0
                true
            }

            R.id.menu_add_transfer -> {
                model.title.set("Add transfer")
                model.tabIndex.set(2)
                model.viewFlipper.displayedChild = 1
                true
            }

            R.id.menu_add_reminder -> {
                model.title.set("Add reminder")
                model.tabIndex.set(3)
                model.viewFlipper.displayedChild = 2
                true
            }

            else -> false
        }
    }

    override fun onApplyWindowInsets(
        view: View?,
        windowInsetsCompat: WindowInsetsCompat,
        relativePadding: ViewUtils.RelativePadding
    ): WindowInsetsCompat {
        throw UnsupportedOperationException("SearchView toolbar window-insets listener (SearchView.g)")

    }
}
