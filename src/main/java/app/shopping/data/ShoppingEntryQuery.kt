/*
 * Acts as the switchMap function for CompanyEntriesLoader. It ignores the incoming list and
 * returns new DAO LiveData for the captured company. shoppingId is read from the activity on each
 * call.
 */
package app.shopping.data

import androidx.lifecycle.LiveData
import com.lanvevan.myexpense.expense.shopping.entry.ShoppingEntryActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Company
import com.lanvevan.myexpense.room.entity.ShoppingEntry

class ShoppingEntryQuery(private val activity: ShoppingEntryActivity, private val company: Company) :
    (List<ShoppingEntry>) -> LiveData<List<ShoppingEntry>> {
    override fun invoke(input: List<ShoppingEntry>): LiveData<List<ShoppingEntry>> {
        return AppRoomDatabase.getInstance(activity)
            .shoppingEntryDao()
            .shoppingEntryList(company.companyId, activity.shoppingId)
    }
}
