/*
 * View model for one shopping-list row. Construction stores the Shopping and submits
 * RefreshTotalsTask, which sums the list's entry amounts for the current company into spent and
 * remaining text. DeleteShoppingTask removes the row and then its entries.
 */
package app.shopping.viewmodel

import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity

import app.util3.CurrencyFormatter
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Shopping
import executor.AppExecutors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import recycler.ListItem

class ShoppingItemViewModel(
    val activity: FragmentActivity,
    shopping: Shopping
) : ListItem {

    val shopping = ObservableField<Shopping?>()
    val spentText = ObservableField<String?>()
    val remainingText = ObservableField<String?>()

    init {
        this.shopping.set(shopping)
        // The totals are computed off-thread, so spentText and remainingText stay null until this
        // task sets them.
        AppExecutors.executor.submit(RefreshTotalsTask())
    }

    // ------------------------------------------------------------------ //
    //  Refresh spent/remaining totals                                      //
    // ------------------------------------------------------------------ //

    inner class RefreshTotalsTask : Runnable {
        override fun run() {
            // If there is no shopping or no current company, the task returns and leaves both
            // texts as they were.
            val currentShopping = shopping.get() ?: return
            val company = AppRoomDatabase.getInstance(activity)
                .companyDao()
                .getCurrentCompany(2) ?: return

            val entries = AppRoomDatabase.getInstance(activity)
                .shoppingEntryDao()
                .list(company.companyId, currentShopping.shoppingId)

            var totalSpent = 0.0
            var totalRemaining = 0.0

            // Remaining is worked out only when entries exist. For example, a target of 500 with
            // entries of 120 and 80 gives spent 200 and remaining 300. A target of 100 with one
            // entry of 150 gives remaining -50. With no entries, both texts show 0.0, not the
            // target.
            if (!entries.isEmpty()) {
                for (entry in entries) {
                    totalSpent += entry.amount
                }
                totalRemaining = currentShopping.targetAmount - totalSpent
            }

            spentText.set(CurrencyFormatter.formatCurrency(totalSpent))
            remainingText.set(CurrencyFormatter.formatCurrency(totalRemaining))
        }
    }

    // ------------------------------------------------------------------ //
    //  Delete                                                              //
    // ------------------------------------------------------------------ //

    inner class DeleteShoppingTask : Runnable {
        override fun run() {
            val currentShopping = shopping.get() ?: return
            val company = AppRoomDatabase.getInstance(activity)
                .companyDao()
                .getCurrentCompany(2) ?: return

            // Deletes the shopping row first and then its entries, one after the other in one IO
            // coroutine; run() returns without waiting for them.
            CoroutineScope(Dispatchers.IO).launch {
                AppRoomDatabase.getInstance(activity).shoppingDao()
                    .delete(currentShopping)
                AppRoomDatabase.getInstance(activity).shoppingEntryDao()
                    .delete(company.companyId, currentShopping.shoppingId)
            }
        }
    }
}
