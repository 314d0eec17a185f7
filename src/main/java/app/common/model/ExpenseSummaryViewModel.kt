package app.common.model

import android.content.Context
import androidx.databinding.ObservableField
import app.common.ui.ActionHandler
import com.lanvevan.myexpense.R

/**
 * The home list's screen model: the income/expense summary card, the date-range header and the
 * empty state shown when the period has no transactions. summaryModel, dateRangeModel and
 * emptyState are the names the fragment uses for the same fields.
 */
class ExpenseSummaryViewModel(@JvmField val context: Context) {
    @JvmField
    val transactionSummary = ObservableField<TransactionSummaryViewModel>()
    @JvmField
    val dateRange = ObservableField<DateRangeViewModel>()
    @JvmField
    val actionHandler = ActionHandler()

    val summaryModel: ObservableField<TransactionSummaryViewModel>
        get() = transactionSummary
    val dateRangeModel: ObservableField<DateRangeViewModel>
        get() = dateRange
    val emptyState: ActionHandler
        get() = actionHandler

    init {
        actionHandler.icon.set(R.drawable.ic_empty_transactions)
        actionHandler.title.set(context.getString(R.string.expenses_empty_title))
        actionHandler.message.set(context.getString(R.string.expenses_empty_message))
    }
}
