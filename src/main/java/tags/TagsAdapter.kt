package tags

import app.tag.ImageState
import com.lanvevan.myexpense.R
import listitem.DividerItem
import recycler.RecyclerAdapterBase

/**
 * Adapter of the tags screen: tag rows (ImageState) and the closing divider.
 */
class TagsAdapter(items: ArrayList<*>) : RecyclerAdapterBase(items) {

    private val viewTypes = hashMapOf<Class<*>, Int>(
        ImageState::class.java to R.layout.tag_item,
        DividerItem::class.java to R.layout.divider_item
    )

    override fun getViewTypes(): HashMap<Class<*>, Int> = viewTypes
}
