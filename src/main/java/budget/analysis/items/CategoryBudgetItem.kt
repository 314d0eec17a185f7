/*
 * Row for one category's share of a budget, filled in by a background task. The constructor sets a
 * default text colour and submits CategoryLoader to AppExecutors.executor. The loader reads the
 * current company and the category, and takes the category's limit from budget.categoryBudgetMap.
 * It then fetches that category's transactions for the budget's month and year and sums those
 * whose isExpenseIncome is 1. Comparing that sum with the limit chooses the colour, icon and
 * summary sentence, all published through ObservableFields for the bound layout.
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
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Budget
import com.lanvevan.myexpense.room.entity.Category
import executor.AppExecutors
import app.util3.CurrencyFormatter

class CategoryBudgetItem(val activity: BudgetAnalysisActivity, val budget: Budget, categoryId: Int) : ListItem {
    @JvmField val category = ObservableField<Category>()
    @JvmField val spentAmount = ObservableField(0.0)
    @JvmField val budgetLimit = ObservableField<Float>()
    @JvmField val spentValue = ObservableField<Float>()
    @JvmField val textColor = ObservableField<Int>()
    @JvmField val remainingAmount = ObservableField<Double>()
    @JvmField val summaryText = ObservableField<SpannableStringBuilder>()
    @JvmField val statusIcon = ObservableField<Drawable>()

    init {
        // Set up front so the text has a colour before the loader runs, or if the loader returns
        // early.
        textColor.set(ContextCompat.getColor(activity, R.color.colorPrimary))
        val loader = CategoryLoader(categoryId)
        AppExecutors.executor.submit(loader)
    }

    inner class CategoryLoader(val categoryId: Int) : Runnable {
        override fun run() {
            val db = AppRoomDatabase.getInstance(activity)
            val company = db.companyDao().getCurrentCompany(2)
            // A missing company or category ends the task with only the initial values in place,
            // and category stays null.
            if (company == null) return
            val category = db.categoryDao().getCategory(categoryId)
            if (category == null) {
                return
            }
            // Qualified with the outer class because the local category shadows the field.
            this@CategoryBudgetItem.category.set(category)
            val map: Map<Int, Double>? = budget.categoryBudgetMap
            // Stays 0.0 when the map is null or has no entry for this category; budgetLimit is
            // then left unset.
            var limit = 0.0
            if (map != null && map.containsKey(categoryId)) {
                limit = map.get(categoryId)!!
                budgetLimit.set(limit.toFloat())
            }
            val transactions = db.transactionDao().getList(categoryId, company.companyId, budget.month, budget.year, 1)
            // With no transactions the sentence and icon are never set, and textColor keeps its
            // init value.
            if (transactions.isEmpty()) {
                spentValue.set(0.0f)
                remainingAmount.set(budget.totalAmount)
                spentAmount.set(0.0)
                return
            }
            var spent = 0.0
            for (trans in transactions) {
                if (1 == trans.isExpenseIncome) {
                    spent += trans.amount
                }
            }
            spentAmount.set(spent)
            spentValue.set(spent.toFloat())
            remainingAmount.set(budget.totalAmount - spent)
            val spentSsb = SpannableStringBuilder()
            // The test uses the category limit, not the budget total. Example: limit 200 and spent
            // 150 gives "You saved 50."; with no limit entry, spent 40 exceeds 0.0 and gives "You
            // spent 40 more than the limit."
            if (spent > limit) {
                textColor.set(ContextCompat.getColor(activity, R.color.colorDanger))
                statusIcon.set(ContextCompat.getDrawable(activity, R.drawable.progress_drawable_over_budget))
                spentSsb.append("You spent ")
                // The amount is shown bold and coloured
                val boldSpan = StyleSpan(Typeface.BOLD)
                val boldStart = spentSsb.length
                // The empty append keeps boldStart equal to colorStart, so both spans cover just
                // the amount; text appended after them stays outside under
                // SPAN_INCLUSIVE_EXCLUSIVE.
                spentSsb.append("")
                val colorSpan = ForegroundColorSpan(ContextCompat.getColor(activity, R.color.budget_over_amount))
                val colorStart = spentSsb.length
                spentSsb.append(CurrencyFormatter.formatCurrency(Math.abs(spent - limit)))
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
                spentSsb.append(CurrencyFormatter.formatCurrency(limit - spent))
                spentSsb.setSpan(colorSpan, colorStart, spentSsb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spentSsb.setSpan(boldSpan, boldStart, spentSsb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spentSsb.append(".")
            }
            summaryText.set(spentSsb)
        }
    }
}
