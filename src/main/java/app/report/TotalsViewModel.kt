/*
 * Sums income and expense for a fixed payment list on a background executor. It publishes the
 * totals, the absolute balance and a color that marks the balance's sign. The constructor submits
 * the work, so the fields keep their 0.0 defaults, and balanceColor stays null, until it runs.
 */
package app.report

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import recycler.ListItem
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.room.entity.Transaction
import executor.AppExecutors
import kotlin.math.abs

/**
 * View model to list down payments summary
 */
@Suppress("DEPRECATION")
class TotalsViewModel(val context: Context, val payments: List<Transaction>) :
    ListItem {
    @JvmField val income = ObservableField<Double>(0.0)
    @JvmField val expense = ObservableField<Double>(0.0)
    @JvmField val balance = ObservableField<Double>(0.0)

    // color for balance
    @JvmField val balanceColor = ObservableField<Int>()

    init {
        // calculate the totals in background thread
        AppExecutors.background.submit(TotalsCalculator())
    }

    inner class TotalsCalculator : Runnable {
        override fun run() {
            // An empty list publishes zeros and the income color, the same result as a zero
            // balance below.
            if (payments.isNullOrEmpty()) {
                income.set(0.0)
                expense.set(0.0)
                balance.set(0.0)
                balanceColor.set(ContextCompat.getColor(context, R.color.income))
                return
            }

            var income = 0.0
            var expense = 0.0
            for (payment in payments) {

                // Only value 2 counts as income; any other value adds to expense.
                if (payment.isExpenseIncome == 2) {
                    income += payment.amount
                } else {
                    expense += payment.amount
                }
            }
            val balance = income - expense

            this@TotalsViewModel.income.set(income)
            this@TotalsViewModel.expense.set(expense)
            this@TotalsViewModel.balance.set(abs(balance))

            // Example: income 100 and expense 150 give a balance of -50, shown as 50 in the
            // expense color. Exactly 0 takes the income color.
            if (balance >= 0) {
                balanceColor.set(ContextCompat.getColor(context, R.color.income))
            } else {
                balanceColor.set(ContextCompat.getColor(context, R.color.expense))
            }
        }
    }
}
