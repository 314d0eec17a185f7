package app.common.model

import androidx.lifecycle.switchMap
import com.lanvevan.myexpense.expense.expenses.ExpensesFragment
import com.lanvevan.myexpense.room.entity.Company

class TransactionObserverTask(
    val fragment: ExpensesFragment,
    val company: Company,
    val callback: ExpensesFragment.LoadCompanyTask,
) : Runnable {
    override fun run() {
        fragment.apply {
            // Detach first so that observers of the previous LiveData stop firing.
            listLiveData.removeObservers(viewLifecycleOwner)
            // Each run wraps the current listLiveData. Filter type 5 maps by date range, and other
            // types map by company.
            listLiveData =
                if (filter.type != 5) {
                    listLiveData.switchMap(CompanyTransactionMapper(this, company))
                } else {
                    listLiveData.switchMap(
                        DateRangeTransactionMapper(0, fragment = this, company),
                    )
                }
            listLiveData.observe(
                viewLifecycleOwner,
                ExpensesFragment.FunctionObserver(TransactionListObserver(callback)),
            )
        }
    }
}
