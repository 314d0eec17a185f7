package budget.analysis.items

import adapter.RecyclerAdapterBase
import androidx.camera.video.A_2
import app.common.model.DateRangeViewModel
import app.common.model.TransactionItemViewModel
import app.report.PieChartViewModel
import app.report.TotalsViewModel
import category.CategoryViewHolder
import com.lanvevan.myexpense.R
import listitem.DividerItem
import listitem.ItemViewModel
import listitem.TitleItem

/**
 * Maps each list item class to its layout; viewType 1 selects the report set, and any other value
 * selects the budget-analysis set.
 */
class LayoutMapAdapter(val viewType: Int, list: ArrayList<*>) : RecyclerAdapterBase(list) {
    val layoutMap = HashMap<Class<*>, Int>()

    init {
        // Each helper call registers two item classes with their layouts
        if (viewType == 1) {
            A_2.b(R.layout.report_transaction_list_item, layoutMap, TransactionItemViewModel::class.java, R.layout.report_header, DateRangeViewModel::class.java)
            A_2.b(R.layout.chart_total_income_expense_item, layoutMap, TotalsViewModel::class.java, R.layout.chart_item_chart_type, CategoryViewHolder::class.java)
            A_2.b(R.layout.item_category, layoutMap, ItemViewModel::class.java, R.layout.l_chart_pie, PieChartViewModel::class.java)
            // DividerItem is added on its own because it has no partner to pair with in a helper
            // call.
            layoutMap[DividerItem::class.java] = R.layout.list_item_divider
        } else {
            A_2.b(R.layout.report_title_list_item, layoutMap, TitleItem::class.java, R.layout.budget_item_summary, BudgetSummaryItem::class.java)
            A_2.b(R.layout.budget_item_category, layoutMap, CategoryBudgetItem::class.java, R.layout.list_item_divider, DividerItem::class.java)
        }
    }

    /**
     * Both branches return the same map, so viewType only matters when the map is filled at
     * construction.
     */
    override fun itemLayouts(): HashMap<Class<*>, Int> {
        return when (viewType) {
            0 -> layoutMap
            else -> layoutMap
        }
    }
}
