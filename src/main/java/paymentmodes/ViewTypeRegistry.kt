/*
 * Adapter whose view types map PaymentModeItem to the payment_mode_item layout and DividerItem to
 * divider_item. Items of any other class have no entry.
 */
package paymentmodes

import recycler.ListItem
import recycler.RecyclerAdapterBase
import com.lanvevan.myexpense.R
import listitem.DividerItem

class ViewTypeRegistry(listData: MutableList<ListItem>) : RecyclerAdapterBase(listData) {
    val viewTypeMap: HashMap<Class<*>, Int> = HashMap()

    init {
        viewTypeMap.putAll(
            arrayOf<Pair<Class<*>, Int>>(
                PaymentModeItem::class.java to R.layout.payment_mode_item,
                DividerItem::class.java to R.layout.divider_item,
            )
        )
    }

    /**
     * Returns the live map, not a copy.
     */
    override fun viewTypes(): HashMap<Class<*>, Int> = viewTypeMap
}
