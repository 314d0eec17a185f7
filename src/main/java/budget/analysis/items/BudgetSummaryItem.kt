/*
 * Summary row for a whole budget whose values are computed off the constructing thread. The
 * constructor stores the budget and its total, then submits SummaryLoader to
 * AppExecutors.executor. The loader sums the amounts of transactions whose isExpenseIncome is 1
 * and fills the observable fields that a bound layout reads. Because they are ObservableFields,
 * values the loader sets later can reach an already bound view.
 */
package budget.analysis.items

import recycler.ListItem
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.expense.budgets.analysis.BudgetAnalysisActivity
import com.lanvevan.myexpense.room.entity.Budget
import com.lanvevan.myexpense.room.entity.Transaction
import executor.AppExecutors
import app.util3.CurrencyFormatter

class BudgetSummaryItem(val activity: BudgetAnalysisActivity, budget: Budget, transactionList: List<Transaction>) : ListItem {
    @JvmField val budgetField = ObservableField<Budget>()
    @JvmField val spentAmount = ObservableField(0.0)
    @JvmField val budgetTotal = ObservableField<Float>()
    @JvmField val spentValue = ObservableField<Float>()
    @JvmField val textColor = ObservableField<Int>()
    @JvmField val remainingAmount = ObservableField<Double>()
    @JvmField val summaryText = ObservableField<SpannableStringBuilder>()
    @JvmField val statusIcon = ObservableField<Drawable>()

    init {
        budgetField.set(budget)
        budgetTotal.set(budget.totalAmount.toFloat())
        val loader = SummaryLoader(budget, transactionList)
        AppExecutors.executor.submit(loader)
    }

    inner class SummaryLoader(val budget: Budget, val transactions: List<Transaction>) : Runnable {
        override fun run() {
            // With no transactions only the amounts are set; summaryText, textColor and statusIcon
            // stay null.
            if (transactions.isEmpty()) {
                spentValue.set(0.0f)
                remainingAmount.set(budget.totalAmount)
                spentAmount.set(0.0)
                return
            }
            var spent = 0.0
            for (trans in transactions) {
                // Only entries with isExpenseIncome equal to 1 are added; every other entry in the
                // list is ignored.
                if (1 == trans.isExpenseIncome) {
                    spent += trans.amount
                }
            }
            spentAmount.set(spent)
            spentValue.set(spent.toFloat())
            // Goes negative when spending passes the total, e.g. total 500 and spent 620 gives
            // -120.
            remainingAmount.set(budget.totalAmount - spent)
            val spentSsb = SpannableStringBuilder()
            // Spending equal to the total falls to the saved branch. Example: total 500 and spent
            // 620 reads "You spent 120 more than the limit."; spent 300 reads "You saved 200.",
            // with the amount as formatted by CurrencyFormatter.
            if (spent > budget.totalAmount) {
                textColor.set(ContextCompat.getColor(activity, R.color.colorDanger))
                statusIcon.set(ContextCompat.getDrawable(activity, R.drawable.progress_drawable_over_budget))
                spentSsb.append("You spent ")
                // The amount is shown bold and coloured
                val boldSpan = StyleSpan(Typeface.BOLD)
                val boldStart = spentSsb.length
                // Appending an empty string leaves boldStart equal to colorStart, so both spans
                // cover exactly the formatted amount.
                spentSsb.append("")
                val colorSpan = ForegroundColorSpan(ContextCompat.getColor(activity, R.color.budget_over_amount))
                val colorStart = spentSsb.length
                spentSsb.append(CurrencyFormatter.formatCurrency(Math.abs(spent - budget.totalAmount)))
                // SPAN_INCLUSIVE_EXCLUSIVE does not grow the span at its end, so the text appended
                // afterwards stays plain.
                spentSsb.setSpan(colorSpan, colorStart, spentSsb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spentSsb.setSpan(boldSpan, boldStart, spentSsb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spentSsb.append(" more than the limit.")
            } else {
                textColor.set(ContextCompat.getColor(activity, R.color.colorPrimary))
                statusIcon.set(ContextCompat.getDrawable(activity, R.drawable.progress_drawable_within_budget))
                spentSsb.append("You saved ")
                val boldSpan = StyleSpan(Typeface.BOLD)
                val boldStart = spentSsb.length
                spentSsb.append("")
                val colorSpan = ForegroundColorSpan(ContextCompat.getColor(activity, R.color.green_500))
                val colorStart = spentSsb.length
                spentSsb.append(CurrencyFormatter.formatCurrency(budget.totalAmount - spent))
                spentSsb.setSpan(colorSpan, colorStart, spentSsb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spentSsb.setSpan(boldSpan, boldStart, spentSsb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spentSsb.append(".")
            }
            // Set only after the sentence is complete, so an observer never sees a partial one.
            summaryText.set(spentSsb)
        }

    }
}
