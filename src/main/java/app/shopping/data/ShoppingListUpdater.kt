/*
 * Observer body that hands each emitted entry list to a listener.UpdateAdapter task on the shared
 * executor.
 */
package app.shopping.data

import com.lanvevan.myexpense.expense.shopping.entry.ShoppingEntryActivity
import com.lanvevan.myexpense.room.entity.ShoppingEntry
import executor.AppExecutors

class ShoppingListUpdater(private val listener: ShoppingEntryActivity.LoadAdapter) :
    (List<ShoppingEntry>) -> Unit {
    override fun invoke(shoppings: List<ShoppingEntry>) {
        AppExecutors.executor.submit(listener.UpdateAdapter(shoppings))
    }
}
