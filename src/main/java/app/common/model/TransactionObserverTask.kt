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
            // Each run derives a new list from the base list, so earlier filters do not pile up.
            // Filter type 5 maps by date range, and other types map by company.
            listLiveData =
                if (filter.type != 5) {
                    baseLiveData.switchMap(CompanyTransactionMapper(this, company))
                } else {
                    baseLiveData.switchMap(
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
