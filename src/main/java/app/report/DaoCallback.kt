/*
 * On each upstream emission, queries the company's type 1 transactions bounded by the filter's
 * start and end dates.
 */
package app.report

import androidx.lifecycle.LiveData
import com.lanvevan.myexpense.expense.expenses.report.ExpenseReportActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Company
import com.lanvevan.myexpense.room.entity.Transaction

/**
 * Loads the company's transactions within the date range of the activity's filter
 */
class DaoCallback(
    val activity: ExpenseReportActivity,
    val company: Company
) : (List<Transaction>) -> LiveData<List<Transaction>> {

    override fun invoke(it: List<Transaction>): LiveData<List<Transaction>> {
        val transactionDao = AppRoomDatabase.getInstance(activity).transactionDao()
        val companyId = company.companyId
        // The filter is read at call time, so each emission uses whatever date range the activity
        // holds at that moment.
        val expenseFilter = activity.filter
        return transactionDao.listLiveDataByType(companyId, 1, expenseFilter.startDate, expenseFilter.endDate)
    }
}
