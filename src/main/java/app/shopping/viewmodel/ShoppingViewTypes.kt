/*
 * A recycler adapter whose view-type map links each item class to its layout:
 * ShoppingItemViewModel rows and DividerItem separators. getViewTypes hands the base adapter this
 * map.
 */
package app.shopping.viewmodel

import com.lanvevan.myexpense.R
import listitem.DividerItem
import recycler.ListItem
import recycler.RecyclerAdapterBase

import java.util.ArrayList
import java.util.HashMap

class ShoppingViewTypes(items: ArrayList<ListItem>) : RecyclerAdapterBase(items) {
    @JvmField
    val viewTypes: HashMap<Class<*>, Int> = HashMap()

    override fun getViewTypes(): HashMap<Class<*>, Int> = viewTypes

    /**
     * Kotlin runs initializers in declaration order, so viewTypes already exists when this block
     * fills it.
     */
    init {
        // Registers the layout of each item type
        viewTypes[ShoppingItemViewModel::class.java] = R.layout.shopping_item
        viewTypes[DividerItem::class.java] = R.layout.divider_item
    }
}
