/*
 * Packs LiveData transform callbacks into one function object selected by kind. Kind 0 ignores its
 * input and returns the Room LiveData of the company's transactions filtered by the value 3, as
 * switchMap needs; kind 1 applies a Function to the input, pushes the result into a
 * MediatorLiveData and returns Unit.
 */
package reminder

import androidx.arch.core.util.Function
import androidx.lifecycle.MediatorLiveData
import androidx.sqlite.SQLiteConnection
import com.lanvevan.myexpense.expense.reminder.ReminderActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.dao.CompanyDao_Impl
import com.lanvevan.myexpense.room.entity.Company

@Suppress("Unchecked_CAST")
class ReminderTransformer(val kind: Int, val receiver: Any?, val argument: Any?) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // The receiver doubles as the Context for the database singleton.
            0 -> AppRoomDatabase.getInstance(receiver as ReminderActivity).transactionDao()
                .listLiveDataByType((argument as Company).companyId, 3)
            1 -> {
                (receiver as MediatorLiveData<Any?>).value = (argument as Function<Any?, Any?>).apply(input)
                Unit
            }
            else -> throw UnsupportedOperationException("CompanyDao_Impl.executeCompanyStatement (Room statement lambda)")
        }
    }
}
