/*
 * Adapter whose type map links each list item class to its layout: BudgetDetailViewModel rows use
 * budget_item and DividerItem rows use divider_item. getTypeMap returns that same map instance.
 */
package app.budget

import com.lanvevan.myexpense.R
import listitem.DividerItem
import recycler.ListItem
import recycler.RecyclerAdapterBase

class ViewTypeMapper(list: ArrayList<ListItem>) : RecyclerAdapterBase(list) {
    @JvmField val viewTypes = HashMap<Class<*>, Int>()

    init {
        viewTypes.putAll(
                listOf(Pair(BudgetDetailViewModel::class.java, R.layout.budget_item),
                        Pair(DividerItem::class.java, R.layout.divider_item)))
    }

    override fun getTypeMap(): HashMap<Class<*>, Int> {
        return viewTypes
    }
}
