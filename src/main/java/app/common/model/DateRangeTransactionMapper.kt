package app.common.model

import androidx.lifecycle.LiveData
import com.lanvevan.myexpense.expense.expenses.ExpensesFragment
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Company
import com.lanvevan.myexpense.room.entity.Transaction

/**
 * switchMap function of the home list for the "all" period (type 5): every transaction of the
 * company; the period label is then taken from the entries. kind 0 is the only kind used.
 */
class DateRangeTransactionMapper(
    val kind: Int,
    val fragment: ExpensesFragment,
    val company: Company,
) : (List<Transaction>?) -> LiveData<List<Transaction>> {
    override fun invoke(source: List<Transaction>?): LiveData<List<Transaction>> =
        AppRoomDatabase.getInstance(fragment.mActivity).transactionDao()
            .listLiveDataByCompany(company.companyId)
}
