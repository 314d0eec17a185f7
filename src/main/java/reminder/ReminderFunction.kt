/*
 * Packs three callbacks into one function object, picked by kind, and always returns Unit. Kind 0
 * hands a transaction list to the loader's TransactionListUpdater on the IO pool, kind 1 forwards
 * the input into a MediatorLiveData, and any other kind writes the input string into an
 * AccountLinkViewModel's text.
 */
package reminder

import viewmodel.AccountLinkViewModel
import androidx.lifecycle.MediatorLiveData
import com.lanvevan.myexpense.expense.reminder.ReminderActivity
import com.lanvevan.myexpense.room.entity.Transaction
import executor.AppExecutors

@Suppress("Unchecked_CAST")
class ReminderFunction(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
                // target must match the kind; a mismatch throws ClassCastException when the
                // function is invoked.
                0 -> {
                    val transactionList = input as List<Transaction>
                    AppExecutors.poolIOExecutor.submit(
                        (target as ReminderActivity.CompanyLoader).TransactionListUpdater(transactionList)
                    )
                    Unit
                }
                1 -> {
                    (target as MediatorLiveData<Any?>).value = input
                    Unit
                }
                else -> {
                    (target as AccountLinkViewModel).text.set(input as String)
                    Unit
                }
            }
    }
}
