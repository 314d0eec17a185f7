/*
 * Points the activity's shopping-entry LiveData at the given company and attaches a list observer.
 * The first run queries the DAO directly. Later runs drop the old observers and switchMap the
 * existing LiveData through ShoppingEntryQuery, so the new query starts when the old source emits.
 * On both paths, emitted lists go to ShoppingListUpdater.
 */
package app.shopping.data

import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import com.lanvevan.myexpense.expense.shopping.entry.ShoppingEntryActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Company

class CompanyEntriesLoader(
    private val activity: ShoppingEntryActivity,
    private val company: Company,
    private val listener: ShoppingEntryActivity.LoadAdapter
) : Runnable {
    override fun run() {
        activity.entries = if (activity.entries == null) {

            // query shopping by company Id
            AppRoomDatabase.getInstance(activity)
                .shoppingEntryDao()
                .shoppingEntryList(company.companyId, activity.shoppingId)
        } else {
            // remove the observers of the previous query
            activity.entries!!.removeObservers(activity)

            // query with new company
            activity.entries!!.switchMap(ShoppingEntryQuery(activity, company))
        }
        // Both branches reach this line; LiveData.observe must be called on the main thread.
        activity.entries!!.observe(
            activity,
            Observer(ShoppingListUpdater(listener))
        )
    }
}
