package category

import recycler.RecyclerAdapterBase
import com.lanvevan.myexpense.R
import listitem.DividerItem
import java.util.ArrayList

// Maps each list item class to the layout used to show it.
class ViewTypeMap(mData: ArrayList<*>) : RecyclerAdapterBase(mData) {

    /**
     * Exposed as a plain field to Java callers.
     */
    @JvmField
    val viewTypes = HashMap<Class<*>, Int>()

    /**
     * An item whose class has no entry here has no layout, so map each new item class.
     */
    init {
        viewTypes[ToggleState::class.java] = R.layout.category_filter_item
        viewTypes[CardState::class.java] = R.layout.category_item
        viewTypes[DividerItem::class.java] = R.layout.divider_item
    }

    override fun getViewTypes(): HashMap<Class<*>, Int> {
        return viewTypes
    }
}
