package app.dashboard

import app.company.PlaceholderListItem
import com.lanvevan.myexpense.R
import companypicker.CompanyRow
import divider.DividerItem
import listing.ListItem
import listing.RecyclerAdapterBase

class CompanyAdapter(
    val mode: Int,
    items: ArrayList<ListItem>,
) : RecyclerAdapterBase(items) {
    val layoutMap = HashMap<Class<*>, Int>()

    init {
        // Mode 1 is the selectable CompanyRow set. Every other mode, including the 0 used by
        // CompanyListPresenter, gets view-model rows plus the empty-list placeholder.
        when (mode) {
            1 -> {
                layoutMap[CompanyRow::class.java] = R.layout.layout_company_item_selectable
                layoutMap[DividerItem::class.java] = R.layout.item_divider
            }

            else -> {
                layoutMap[CompanyItemViewModel::class.java] = R.layout.layout_company_item
                layoutMap[PlaceholderListItem::class.java] = R.layout.layout_company_item_placeholder
                layoutMap[DividerItem::class.java] = R.layout.item_divider
            }
        }
    }

    override fun getTypeMap(): HashMap<Class<*>, Int> =
        when (mode) {
            0 -> layoutMap
            else -> layoutMap
        }
}
