package app.common.model

import com.lanvevan.myexpense.R
import divider.DividerItem
import listing.ListItem
import listing.RecyclerAdapterBase

class AttachmentAdapter(items: ArrayList<ListItem>) : RecyclerAdapterBase(items) {
    val layoutMap = HashMap<Class<*>, Int>()

    /**
     * Attachments and dividers are the only row types this adapter lays out.
     */
    init {
        layoutMap[AttachmentViewModel::class.java] = R.layout.item_attachment
        layoutMap[DividerItem::class.java] = R.layout.item_divider
    }

    override fun getTypeMap(): HashMap<Class<*>, Int> = layoutMap
}
