/*
 * Recycler adapter for attachment rows: it maps each item class to the layout that shows it and
 * hands that map to the base adapter through getTypeMap.
 */
package app.common.model

import com.lanvevan.myexpense.R
import listitem.DividerItem
import recycler.ListItem
import recycler.RecyclerAdapterBase

class AttachmentAdapter(items: ArrayList<out ListItem>) : RecyclerAdapterBase(items) {
    val layoutMap = HashMap<Class<*>, Int>()

    init {
        layoutMap[AttachmentViewModel::class.java] = R.layout.expense_file_item
        layoutMap[DividerItem::class.java] = R.layout.empty_item
    }

    override fun getTypeMap(): HashMap<Class<*>, Int> = layoutMap
}
