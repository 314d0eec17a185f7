/*
 * Recycler adapter that gives RecyclerAdapterBase the layout to inflate for each item class. Entry
 * rows use shopping_entry_item and DividerItem uses divider_item.
 */
package app.shopping.data

import com.lanvevan.myexpense.R
import recycler.ListItem
import recycler.RecyclerAdapterBase
import listitem.DividerItem

internal class ShoppingViewTypeMap constructor(list: ArrayList<ListItem>?) :
    RecyclerAdapterBase(list) {
    private val layoutByClass: HashMap<Class<*>, Int> = HashMap<Class<*>, Int>()

    /**
     * Returns the same map filled once in init.
     */
    override fun layoutMap(): HashMap<Class<*>, Int> {
        return layoutByClass
    }

    init {
        layoutByClass[ShoppingEntryItemViewModel::class.java] = R.layout.shopping_entry_item
        layoutByClass[DividerItem::class.java] = R.layout.divider_item
    }
}
