package category

import adapter.RecyclerAdapterBase
import com.lanvevan.myexpense.R
import item.DividerItem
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
        viewTypes[ToggleState::class.java] = R.layout.filter_type_activity_item
        viewTypes[CardState::class.java] = R.layout.category_activity_item
        viewTypes[DividerItem::class.java] = R.layout.filter_divider
    }

    override fun getViewTypes(): HashMap<Class<*>, Int> {
        return viewTypes
    }
}
