/*
 * Holds observable summary state for a shopping screen: the shopping, the formatted amount spent,
 * the balance and the empty-state text. SummaryLoader reads the shopping already set and fetches
 * the current company. It then loads that company's entries for the shopping, sums their amounts
 * and publishes both totals. The shopping must be set before it runs.
 */
package app.shopping.data

import androidx.databinding.ObservableField
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.expense.shopping.entry.ShoppingEntryActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Company
import com.lanvevan.myexpense.room.entity.Shopping
import com.lanvevan.myexpense.room.entity.ShoppingEntry
import app.util3.CurrencyFormatter
import app.common.ui.ActionHandler

class ShoppingSummaryModel internal constructor(val activity: ShoppingEntryActivity) {
    val shopping = ObservableField<Shopping>()
    val amountSpent = ObservableField<String?>()
    val balance = ObservableField<String?>()
    val emptyState: ActionHandler = ActionHandler()

    internal inner class SummaryLoader : Runnable {
        override fun run() {
            val shopping: Shopping? = shopping.get()
            // A null shopping or company leaves the earlier totals untouched.
            if (shopping != null) {
                val company: Company? =
                    AppRoomDatabase.getInstance(activity).companyDao().getCurrentCompany(2)

                // get shopping entry list
                if (company != null) {
                    val items: List<ShoppingEntry> = AppRoomDatabase.getInstance(
                        activity
                    ).shoppingEntryDao().list(
                        company.companyId,
                        shopping.shoppingId
                    )

                    // calculate totals
                    var expense = 0.0
                    for (entry in items) {
                        expense += entry.amount
                    }
                    // totals
                    val remaining: Double =
                        if (items.isEmpty()) 0.0 else shopping.targetAmount - expense
                    amountSpent.set(CurrencyFormatter.formatCurrency(expense))
                    balance.set(CurrencyFormatter.formatCurrency(remaining))
                }
            }
        }
    }

    /**
     * Empty-state content is fixed at construction.
     */
    init {
        emptyState.icon.set(R.drawable.ic_empty_list_32dp)
        emptyState.title.set("No item found")
        emptyState.message.set("Manage all your shopping items here. Tap the plus button to add the first one.")
    }
}
