/*
 * Holds the report screen's bound state: loaded transactions, total text, loading flag and
 * empty-state content, plus menu and click handlers. Registering ReportPropertyCallback on
 * totalText turns each text change into a new background load. exportReport reads the current
 * transactions and starts PDF generation off the main thread.
 */
package app.report

import android.app.ProgressDialog
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.expense.expenses.report.ExpenseReportActivity
import com.lanvevan.myexpense.room.entity.Transaction
import app.common.ui.ActionHandler
import executor.AppExecutors
import util.ToastUtil

/**
 * View model to bind view to [ExpenseReportActivity]
 */
@Suppress("DEPRECATION")
class ReportViewModel(val activity: ExpenseReportActivity, val host: ExpenseReportActivity) {
    // list of payments based on [ExpenseFilter]
    @JvmField val transactions = ObservableField<List<Transaction>>()

    @JvmField val totalText = ObservableField("")
    @JvmField val loading = ObservableBoolean(true)
    @JvmField val emptyView = ActionHandler()

    /**
     * Initializers and init blocks run in declaration order, so menuHandler and clickHandler are
     * created after this block, once the callback is registered.
     */
    init {
        // reload the report whenever the text changes
        totalText.addOnPropertyChangedCallback(
            ReportPropertyCallback(this)
        )

        emptyView.icon.set(R.drawable.ic_empty_home)
        emptyView.title.set("No entry found")
        emptyView.message.set("Add entry and maintain daily expenses")
    }

    @JvmField val menuHandler = ReportMenuHandler(this)
    @JvmField val clickHandler = ReportClickHandler(this)

    fun exportReport(openAfterSave: Boolean) {
        val transactions = transactions.get()
        // Null and empty lists both stop here with a toast, before any dialog is shown.
        if (transactions.isNullOrEmpty()) {
            ToastUtil.showToast(activity, 0, "No entry found")
            return
        }

        val progressDialog = ProgressDialog(activity)
        progressDialog.setMessage("Please wait...")
        progressDialog.setCancelable(false)
        progressDialog.show()

        AppExecutors.background.submit(PdfReportGenerator(activity, transactions, openAfterSave, progressDialog))
    }

}
