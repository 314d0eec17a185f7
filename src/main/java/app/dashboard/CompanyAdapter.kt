/*
 * Recycler adapter for company lists, with two layout sets chosen by mode. Mode 1 maps goal rows
 * and dividers; every other mode maps company rows, a no-company placeholder and dividers.
 */
package app.dashboard

import app.company.PlaceholderListItem
import com.lanvevan.myexpense.R
import app.goals.CompanyRow
import listitem.DividerItem
import recycler.ListItem
import recycler.RecyclerAdapterBase

class CompanyAdapter(
    val mode: Int,
    items: MutableList<ListItem>,
) : RecyclerAdapterBase(items) {
    val layoutMap = HashMap<Class<*>, Int>()

    init {
        when (mode) {
            1 -> {
                layoutMap[CompanyRow::class.java] = R.layout.goals_item
                layoutMap[DividerItem::class.java] = R.layout.divider_item
            }

            else -> {
                layoutMap[CompanyItemViewModel::class.java] = R.layout.select_company_item
                layoutMap[PlaceholderListItem::class.java] = R.layout.no_company_item
                layoutMap[DividerItem::class.java] = R.layout.divider_item
            }
        }
    }

    /**
     * Both branches return the same map, so the layouts are fixed by the mode branch taken in
     * init.
     */
    override fun getTypeMap(): HashMap<Class<*>, Int> =
        when (mode) {
            0 -> layoutMap
            else -> layoutMap
        }
}
