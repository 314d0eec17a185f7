/*
 * List item heading one day's transactions: it shows the formatted date and adds up that day's
 * income and expense on the shared executor, writing both totals into observable fields for
 * binding.
 */
package app.common.model

import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import com.lanvevan.myexpense.room.entity.Transaction
import app.date.DateFormatter
import executor.AppExecutors
import recycler.ListItem

class DayTotalsViewModel(
    activity: FragmentActivity,
    date: String,
    transactions: ArrayList<Transaction>,
) : ListItem {
    @JvmField val dateLabel = ObservableField<String>()
    @JvmField val income = ObservableField<Double>()
    @JvmField val expense = ObservableField<Double>()

    init {
        dateLabel.set(DateFormatter.convert(date, "dd MMM yy, EEE"))
        // income and expense stay null until this task runs, so bound views see no value at first.
        AppExecutors.executor.submit(DayTotalsTask(transactions))
    }

    inner class DayTotalsTask(val transactions: ArrayList<Transaction>) : Runnable {
        override fun run() {
            var income = 0.0
            var expense = 0.0
            if (transactions.size > 0) {
                transactions.forEach { transaction ->
                    if (transaction.isExpenseIncome == 2) {
                        income += transaction.amount
                    } else {
                        expense += transaction.amount
                    }
                }
            }
            this@DayTotalsViewModel.income.set(income)
            this@DayTotalsViewModel.expense.set(expense)
        }

    }

}
