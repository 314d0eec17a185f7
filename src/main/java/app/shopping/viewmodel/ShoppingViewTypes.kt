package app.shopping.viewmodel

import androidx.camera.video.A_2
import com.lanvevan.myexpense.R
import common.DividerItem
import recycler.ListItem
import recycler.RecyclerAdapterBase

import java.util.ArrayList
import java.util.HashMap

class ShoppingViewTypes(items: ArrayList<ListItem>) : RecyclerAdapterBase(items) {
    /**
     * Starts empty. The init call passes it with each item class and layout id, so both item types
     * are registered.
     */
    override val viewTypes: HashMap<Class<*>, Int> = HashMap()

    init {
        // Registers the layout of each item type
        A_2.b(R.layout.item_shopping, viewTypes, ShoppingItemViewModel::class.java, R.layout.item_divider, DividerItem::class.java)
    }
}
