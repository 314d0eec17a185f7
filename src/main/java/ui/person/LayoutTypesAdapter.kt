/*
 * Recycler adapter that maps item classes to layouts, with PersonMenuHandler using person_item and
 * DividerItem using divider_item, supplied to the base class through getTypeMap.
 */
package ui.person

import recycler.RecyclerAdapterBase
import com.lanvevan.myexpense.R
import listitem.DividerItem

class LayoutTypesAdapter(
    items: ArrayList<Any?>
) : RecyclerAdapterBase(items) {
    @JvmField
    val typeMap = HashMap<Class<*>, Int>().apply {
        put(PersonMenuHandler::class.java, R.layout.person_item)
        put(DividerItem::class.java, R.layout.divider_item)
    }

    override fun getTypeMap(): HashMap<Class<*>, Int> {
        return typeMap
    }
}
