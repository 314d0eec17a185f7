/*
 * Transformer used with LiveData switchMap; kind 0 ignores the incoming value and returns the Room
 * LiveData of persons for the company in argument, using the database instance obtained from the
 * receiver activity.
 */
package ui.person

import com.lanvevan.myexpense.expense.person.PersonActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Company
import com.lanvevan.myexpense.room.entity.Person
import androidx.lifecycle.LiveData
import functions.Transformer

// [kind] selects which of the shared function bodies runs.
class DispatchFunction(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Transformer<Any?, LiveData<List<Person>>> {
    override fun invoke(value: Any?): LiveData<List<Person>> {
        when (kind) {
            0 -> {
                val activity = receiver as PersonActivity
                val company = argument as Company
                // Each call returns a fresh DAO LiveData, and switchMap observes only the one
                // returned last.
                return AppRoomDatabase.getInstance(activity)
                    .personDao()
                    .personListLiveData(company.companyId)
            }
            else -> throw UnsupportedOperationException("ShoppingEntryDao_Impl update lambda (dao, entry, connection)")
        }
    }
}
