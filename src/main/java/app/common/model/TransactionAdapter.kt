/*
 * Recycler adapter for the transaction list: it maps each row class it can show (summary,
 * transaction, date range, placeholder, day totals, divider) to a layout through getTypeMap.
 */
package app.common.model

import com.lanvevan.myexpense.R
import listitem.DividerItem
import recycler.ListItem
import recycler.RecyclerAdapterBase

class TransactionAdapter(items: ArrayList<ListItem>) : RecyclerAdapterBase(items) {

    val layoutMap = HashMap<Class<*>, Int>()

    /**
     * Keys are exact classes, so an item of a class missing here has no layout entry in this map.
     */
    init {
        layoutMap[TransactionSummaryViewModel::class.java] = R.layout.expense_balance_item
        layoutMap[TransactionItemViewModel::class.java] = R.layout.expense_item
        layoutMap[DateRangeViewModel::class.java] = R.layout.expense_date_range_item
        layoutMap[PlaceholderViewModel::class.java] = R.layout.expense_transaction_type_item
        layoutMap[DayTotalsViewModel::class.java] = R.layout.expense_date_item
        layoutMap[DividerItem::class.java] = R.layout.empty_item
    }

    override fun getTypeMap(): HashMap<Class<*>, Int> {
        return layoutMap
    }


}
