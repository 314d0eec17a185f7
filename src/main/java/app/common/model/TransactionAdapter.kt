package app.common.model

import com.lanvevan.myexpense.R
import divider.DividerItem
import listing.ListItem
import listing.RecyclerAdapterBase

class TransactionAdapter(items: ArrayList<ListItem>) : RecyclerAdapterBase(items) {

    val layoutMap = HashMap<Class<*>, Int>()

    /**
     * Each item class maps to exactly one layout, so a new row type needs its own entry here.
     */
    init {
        layoutMap[TransactionSummaryViewModel::class.java] = R.layout.layout_transaction_summary
        layoutMap[TransactionItemViewModel::class.java] = R.layout.layout_transaction_item
        layoutMap[DateRangeViewModel::class.java] = R.layout.layout_date_range
        layoutMap[PlaceholderViewModel::class.java] = R.layout.layout_transaction_item_placeholder
        layoutMap[DayTotalsViewModel::class.java] = R.layout.item_transaction_day_totals
        layoutMap[DividerItem::class.java] = R.layout.item_divider
    }

    override fun getTypeMap(): HashMap<Class<*>, Int> {
        return layoutMap
    }


}
