/*
 * Subclass of RecyclerAdapterBase whose layout map ties TagItem to the tag row layout; the map
 * holds no other item class.
 */
package app.addtransaction

import com.lanvevan.myexpense.R
import recycler.ListItem
import recycler.RecyclerAdapterBase

class TagLayoutMap(list: MutableList<ListItem>) : RecyclerAdapterBase(list) {

    private val layoutIds = HashMap<Class<*>, Int>()

    init {
        layoutIds[TagItem::class.java] = R.layout.transaction_tag_item
    }

    override fun layoutMap(): HashMap<Class<*>, Int> {
        return layoutIds
    }
}
