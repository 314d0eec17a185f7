package app.common.model

import com.lanvevan.myexpense.expense.expenses.ExpensesFragment
import com.lanvevan.myexpense.room.entity.Transaction
import executor.AppExecutors

/**
 * Receives the home list's transactions from the LiveData and rebuilds the list from them on the
 * executor.
 */
class TransactionListObserver(val callback: ExpensesFragment.LoadCompanyTask) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val transactions = (value as List<Transaction>?) ?: emptyList()
        AppExecutors.executor.submit(callback.ApplyTransactionsTask(transactions))
    }
}
