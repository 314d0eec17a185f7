/*
 * Subclass of RecyclerAdapterBase whose layout map ties PersonItem to the person row layout; the
 * map holds no other item class.
 */
package app.addtransaction

import com.lanvevan.myexpense.R
import recycler.ListItem
import recycler.RecyclerAdapterBase

class PersonLayoutMap(list: MutableList<ListItem>) : RecyclerAdapterBase(list) {

    private val layoutIds = HashMap<Class<*>, Int>()

    init {
        layoutIds[PersonItem::class.java] = R.layout.transaction_person_item
    }

    override fun layoutMap(): HashMap<Class<*>, Int> {
        return layoutIds
    }
}
