/*
 * Attaches the company's shopping-list LiveData to the fragment. On the first run it queries the
 * DAO directly. On later runs it switchMaps from the old LiveData to a fresh query. It stores the
 * result in fragment.shoppingList and observes it, so each emission goes through
 * ShoppingDispatcher type 0 to the callback.
 */
package app.shopping.viewmodel

import androidx.lifecycle.switchMap

import com.lanvevan.myexpense.expense.shopping.ShoppingFragment
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Company

class ShoppingListLoader(
    val fragment: ShoppingFragment,
    val company: Company,
    val callback: ShoppingFragment.CompanyLoader
) : Runnable {

    override fun run() {
        val oldLiveData = fragment.shoppingList
        val newLiveData = if (oldLiveData == null) {
            AppRoomDatabase.getInstance(fragment.requireContext())
                .shoppingDao()
                .shoppingList(company.companyId)
        } else {
            // The old LiveData's observers are removed first, so it no longer delivers lists to
            // the callback alongside the new one.
            oldLiveData.removeObservers(fragment.viewLifecycleOwner)
            oldLiveData.switchMap(ShoppingListQuery(fragment, company))
        }

        fragment.shoppingList = newLiveData
        // LiveData.observe must be called on the main thread.
        newLiveData.observe(
            fragment.viewLifecycleOwner,
            ShoppingFragment.DelegateObserver(ShoppingDispatcher(0, callback))
        )
    }
}
