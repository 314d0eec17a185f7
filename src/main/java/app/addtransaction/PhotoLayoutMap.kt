package app.addtransaction

import com.lanvevan.myexpense.R
import recycler.ListItem
import recycler.RecyclerAdapterBase

class PhotoLayoutMap(list: ArrayList<ListItem>) : RecyclerAdapterBase(list) {

    /**
     * Only PhotoItem rows are mapped, and the same map instance is returned on every call.
     */
    private val layoutIds = HashMap<Class<*>, Int>()

    init {
        layoutIds[PhotoItem::class.java] = R.layout.row_add_transaction_photo
    }

    override fun layoutMap(): HashMap<Class<*>, Int> {
        return layoutIds
    }
}
