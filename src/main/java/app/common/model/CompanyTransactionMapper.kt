/*
 * Maps each change of the switchMap source to a fresh Room query for the company's transactions
 * between the filter's start and end dates.
 */
package app.common.model

import androidx.lifecycle.LiveData
import com.lanvevan.myexpense.expense.expenses.ExpensesFragment
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Company
import com.lanvevan.myexpense.room.entity.Transaction

/**
 * switchMap function of the home list: the company's transactions within the fragment's period.
 */
class CompanyTransactionMapper(val fragment: ExpensesFragment, val company: Company) :
    (List<Transaction>?) -> LiveData<List<Transaction>> {
    /**
     * The source list is ignored. The dates are read from fragment.filter at call time, so each
     * source change picks up the period then current.
     */
    override fun invoke(source: List<Transaction>?): LiveData<List<Transaction>> =
        AppRoomDatabase.getInstance(fragment.mActivity).transactionDao()
            .listLiveData(company.companyId, fragment.filter.startDate, fragment.filter.endDate)
}
