package R

import adapter.ListItem
import adapter.RecyclerAdapterBase
import com.lanvevan.myexpense.R
import listitems.DividerItem

/**
 * Maps each list item class to the layout that displays it. An item class missing from the map has
 * no layout here.
 */
class ViewTypeRegistry(listData: ArrayList<ListItem>) : RecyclerAdapterBase(listData) {
    val viewTypeMap: HashMap<Class<*>, Int> = HashMap()

    init {
        viewTypeMap.putAll(
            arrayOf<Pair<Class<*>, Int>>(
                PaymentModeItem::class.java to R.layout.adapter_payment_mode,
                DividerItem::class.java to R.layout.divider,
            )
        )
    }

    /**
     * Returns the live map rather than a copy, so changes made through it affect this adapter.
     */
    override fun viewTypes(): HashMap<Class<*>, Int> = viewTypeMap
}
