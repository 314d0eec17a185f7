/*
 * Rebuilds the activity's transaction LiveData chain for the current filter and attaches a new
 * observer that passes results to the report handler with the given loader.
 */
package app.report

import androidx.lifecycle.switchMap
import com.lanvevan.myexpense.expense.expenses.report.ExpenseReportActivity
import com.lanvevan.myexpense.room.entity.Company

class ReportLoader(
    val activity: ExpenseReportActivity,
    val company: Company,
    val loader: ExpenseReportActivity.LoadReportCompanyTask
) : Runnable {

    override fun run() {
        // Observers are dropped before the field is replaced. Without this, the old chain would
        // keep delivering results alongside the new one.
        activity.listLiveData.removeObservers(activity)

        // filter type 5 loads without a date range
        activity.listLiveData = when (activity.filter.type) {
            5 -> activity.listLiveData.switchMap(
                CompanyTransactionsFunction(activity, company)
            )

            else -> activity.listLiveData.switchMap(
                DaoCallback(activity, company)
            )
        }

        activity.listLiveData.observe(
            activity,
            ExpenseReportActivity.ReportFunctionObserver(
                ReportResultHandler(activity, loader)
            )
        )

    }

}
