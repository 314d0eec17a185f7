/*
 * Adapter whose own logic is the table from item class to layout resource that it returns from
 * itemLayouts. The table is filled once in init, and which entries it holds depends on viewType.
 */
package budget.analysis.items

import recycler.RecyclerAdapterBase
import app.common.model.DateRangeViewModel
import app.common.model.TransactionItemViewModel
import app.report.PieChartViewModel
import app.report.TotalsViewModel
import category.CategoryViewHolder
import com.lanvevan.myexpense.R
import listitem.DividerItem
import app.viewmodel.ItemViewModel
import listitem.TitleItem

class LayoutMapAdapter(val viewType: Int, list: ArrayList<*>) : RecyclerAdapterBase(list) {
    val layoutMap = HashMap<Class<*>, Int>()

    init {
        // Each helper call registers two item classes with their layouts
        if (viewType == 1) {
            layoutMap[TransactionItemViewModel::class.java] = R.layout.expense_item
            layoutMap[DateRangeViewModel::class.java] = R.layout.expense_date_range_item
            layoutMap[TotalsViewModel::class.java] = R.layout.expense_report_balance_item
            layoutMap[CategoryViewHolder::class.java] = R.layout.pie_chart_item
            layoutMap[ItemViewModel::class.java] = R.layout.vertical_rv_item
            layoutMap[PieChartViewModel::class.java] = R.layout.expense_report_pie_chart_item
            // DividerItem is registered in both tables with the same layout.
            layoutMap[DividerItem::class.java] = R.layout.divider_item
        } else {
            layoutMap[TitleItem::class.java] = R.layout.heading_start_item
            layoutMap[BudgetSummaryItem::class.java] = R.layout.budget_analysis_summary_item
            layoutMap[CategoryBudgetItem::class.java] = R.layout.budget_analysis_category_item
            layoutMap[DividerItem::class.java] = R.layout.divider_item
        }
    }

    override fun itemLayouts(): HashMap<Class<*>, Int> {
        return when (viewType) {
            // Both branches return the same map, so viewType matters only in init.
            0 -> layoutMap
            else -> layoutMap
        }
    }
}
