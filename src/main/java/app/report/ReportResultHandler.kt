/*
 * Receives each loaded transaction list and publishes it on the view model first. It then queues
 * the filter task for that same list on the background executor.
 */
package app.report

import com.lanvevan.myexpense.expense.expenses.report.ExpenseReportActivity
import com.lanvevan.myexpense.room.entity.Transaction
import executor.AppExecutors

class ReportResultHandler(
    val activity: ExpenseReportActivity,
    val loader: ExpenseReportActivity.LoadReportCompanyTask
) : (List<Transaction>) -> Unit {

    override fun invoke(transactionList: List<Transaction>) {
        activity.mVm.transactions.set(transactionList)

        AppExecutors.background
            .submit(loader.ApplyReportFilterTask(transactionList))
    }

}
