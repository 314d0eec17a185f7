/*
 * Builds the item list for one budget's analysis screen. ItemListLoader reads the current company
 * and the budget by budgetId. It then adds a dated title, a BudgetSummaryItem over that month's
 * transactions, a category title and one CategoryBudgetItem per category id, ending with a
 * divider. It shows header only when the budget has no category ids, and posts the finished list
 * to the UI thread wrapped in ItemListUpdater.
 */
package budget.analysis.items

import recycler.ListItem
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.expense.budgets.analysis.BudgetAnalysisActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import app.common.ui.ActionHandler
import listitem.DividerItem
import listitem.TitleItem

class BudgetAnalysisLoader(val activity: BudgetAnalysisActivity, val adapter: LayoutMapAdapter, val budgetId: Int) {
    /**
     * Prompt card whose icon and texts are set once in init; run() changes only its visibility.
     */
    @JvmField val header = ActionHandler()

    init {
        header.icon.set(R.drawable.ic_pie_chart)
        header.title.set("Get more detailed analysis")
        header.description.set("Set category-wise budget, and get a more detailed analysis of your monthly expenses")
    }

    inner class ItemListLoader : Runnable {
        override fun run() {
            val db = AppRoomDatabase.getInstance(activity)
            // Without a current company, run returns before building anything, so no
            // ItemListUpdater is posted.
            val currentCompany = db.companyDao().getCurrentCompany(2) ?: return
            val budget = db.budgetDao().getBudget(budgetId)
            val items = ArrayList<ListItem>()
            // A missing budget still posts a list, holding just the divider.
            if (budget != null) {
                val title = "${budget.date} - Summary"
                items.add(TitleItem(title))
                val allTransactions = db.transactionDao().getListByMonthYear(currentCompany.companyId, budget.month, budget.year, 1)
                items.add(BudgetSummaryItem(activity, budget, allTransactions))
                items.add(TitleItem("Category-wise analysis"))
                val categoryIds: List<Int>? = budget.categoryIds
                // The prompt is shown only when no category-wise budget is set
                if (categoryIds != null && categoryIds.size > 0) {
                    header.visible.set(false)
                    for (i in categoryIds) {
                        val categoryId = i
                        items.add(CategoryBudgetItem(activity, budget, categoryId))
                    }
                } else {
                    header.visible.set(true)
                }
            }
            items.add(DividerItem())
            activity.runOnUiThread(ItemListUpdater(this@BudgetAnalysisLoader, items))
        }
    }

}
