/*
 * Maps each emission of a transaction list to a new LiveData query for the company's type 1
 * transactions, with no date bounds. The incoming list is not read. The database instance is
 * fetched on every call.
 */
package app.report

import androidx.lifecycle.LiveData
import com.lanvevan.myexpense.expense.expenses.report.ExpenseReportActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Company
import com.lanvevan.myexpense.room.entity.Transaction

class CompanyTransactionsFunction(
    val activity: ExpenseReportActivity,
    val company: Company
) : (List<Transaction>) -> LiveData<List<Transaction>> {

    override fun invoke(it: List<Transaction>): LiveData<List<Transaction>> {

        val appRoomDatabase = AppRoomDatabase.getInstance(activity)

        return appRoomDatabase.transactionDao()
            .listLiveDataByType(company.companyId, 1)
    }
}
