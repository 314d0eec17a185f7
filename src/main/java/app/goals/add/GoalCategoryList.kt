package app.goals.add

import app.adapter.ListItem
import app.adapter.RecyclerAdapterBase
import app.common.DividerItem
import com.lanvevan.myexpense.R

class GoalCategoryList(items: ArrayList<ListItem>) : RecyclerAdapterBase(items) {

    /**
     * Maps each item's class to its row layout. A class not in this map has no layout.
     */
    override fun layoutMap() = classToLayout

    companion object {
        private val classToLayout = HashMap<Class<*>, Int>().apply {
            put(GoalCategoryItem::class.java,   R.layout.item_expense_category)
            put(DividerItem::class.java, R.layout.item_divider)
        }
    }
}
