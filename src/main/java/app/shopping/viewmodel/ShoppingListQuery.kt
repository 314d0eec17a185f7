/*
 * The switchMap function used by ShoppingListLoader: it ignores the incoming list and returns a
 * new DAO LiveData of the captured company's shopping lists.
 */
package app.shopping.viewmodel

import androidx.lifecycle.LiveData
import com.lanvevan.myexpense.expense.shopping.ShoppingFragment
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Company
import com.lanvevan.myexpense.room.entity.Shopping

class ShoppingListQuery(
    val fragment: ShoppingFragment,
    val company: Company
) : (List<Shopping>) -> LiveData<List<Shopping>> {

    override fun invoke(input: List<Shopping>): LiveData<List<Shopping>> {
        // requireContext throws if the fragment is not attached when this runs.
        return AppRoomDatabase.getInstance(fragment.requireContext())
            .shoppingDao()
            .shoppingList(company.companyId)
    }
}
