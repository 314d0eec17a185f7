package app.addtransaction

import com.lanvevan.myexpense.R
import recycler.ListItem
import recycler.RecyclerAdapterBase

class PersonLayoutMap(list: ArrayList<ListItem>) : RecyclerAdapterBase(list) {

    /**
     * Only PersonItem rows are mapped, and the same map instance is returned on every call.
     */
    private val layoutIds = HashMap<Class<*>, Int>()

    init {
        layoutIds[PersonItem::class.java] = R.layout.row_add_transaction_person
    }

    override fun layoutMap(): HashMap<Class<*>, Int> {
        return layoutIds
    }
}
