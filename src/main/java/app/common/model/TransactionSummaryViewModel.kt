/*
 * Header list item that holds income, expense and balance totals plus a colour for the balance.
 * The totals start at 0.0 and the colour starts unset. SummaryCalculationTask fills them from a
 * transaction list; this class never runs or schedules that task itself, so a caller must do so
 * after creating it.
 */
package app.common.model

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.room.entity.Transaction
import recycler.ListItem

class TransactionSummaryViewModel(
    val context: Context,
) : ListItem {
    val income = ObservableField<Double>(0.0)
    val expense = ObservableField<Double>(0.0)
    val balance = ObservableField<Double>(0.0)
    val balanceColor = ObservableField<Int>()

    inner class SummaryCalculationTask(val transactionList: List<Transaction>) : Runnable {
        override fun run() {
            if (transactionList.isNotEmpty()) {
                var income = 0.0
                var expense = 0.0

                transactionList.forEach { transaction ->
                    if (transaction.transactionType == 1) {
                        if (transaction.isExpenseIncome == 2) {
                            income += transaction.amount
                        } else {
                            expense += transaction.amount
                        }
                    }
                }

                val balance: Double = income - expense
                this@TransactionSummaryViewModel.income.set(income)
                this@TransactionSummaryViewModel.expense.set(expense)
                this@TransactionSummaryViewModel.balance.set(balance)
                // Example: income 500.0 and expense 720.0 give a balance of -220.0 and the expense
                // colour; a balance of exactly 0 uses the income colour.
                if (balance >= 0) {
                    this@TransactionSummaryViewModel.balanceColor
                        .set(ContextCompat.getColor(context, R.color.income))
                } else {
                    this@TransactionSummaryViewModel.balanceColor
                        .set(ContextCompat.getColor(context, R.color.expense))
                }
            } else {
                // An empty list resets every field to zero with the income colour, so totals from
                // an earlier run do not remain.
                this@TransactionSummaryViewModel.income.set(0.0)
                this@TransactionSummaryViewModel.expense.set(0.0)
                this@TransactionSummaryViewModel.balance.set(0.0)
                this@TransactionSummaryViewModel.balanceColor
                    .set(ContextCompat.getColor(context, R.color.income))
            }
        }
    }
}
