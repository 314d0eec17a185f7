/*
 * Subclass of RecyclerAdapterBase whose layout map ties PhotoItem to the file row layout; the map
 * holds no other item class.
 */
package app.addtransaction

import com.lanvevan.myexpense.R
import recycler.ListItem
import recycler.RecyclerAdapterBase

class PhotoLayoutMap(list: MutableList<ListItem>) : RecyclerAdapterBase(list) {

    private val layoutIds = HashMap<Class<*>, Int>()

    init {
        layoutIds[PhotoItem::class.java] = R.layout.transaction_file_item
    }

    override fun layoutMap(): HashMap<Class<*>, Int> {
        return layoutIds
    }
}
