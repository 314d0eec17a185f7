package ui.person

import androidx.sqlite.SQLiteConnection
import com.lanvevan.myexpense.expense.person.PersonActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.dao.ShoppingEntryDao_Impl
import com.lanvevan.myexpense.room.entity.Company
import com.lanvevan.myexpense.room.entity.ShoppingEntry
import functions.Transformer

// [kind] selects which of the shared function bodies runs.
class DispatchFunction(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Transformer<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // If kind does not match the receiver, argument and value types passed, the casts throw
        // ClassCastException.
        when (kind) {
            // Kind 0 ignores value and returns the DAO's LiveData for this company's id.
            0 -> {
                val activity = receiver as PersonActivity
                val company = argument as Company
                return AppRoomDatabase.getInstance(activity)
                    .personDao()
                    .personListLiveData(company.companyId)
            }
            else -> return ShoppingEntryDao_Impl.updateEntryLambda(receiver as ShoppingEntryDao_Impl, argument as ShoppingEntry, value as SQLiteConnection)
        }
    }
}
