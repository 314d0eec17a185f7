/*
 * Recycler adapter for the goal suggestion list; through layoutMap it tells the base adapter which
 * row layout each item class uses, suggestion items or divider items.
 */
package app.goals.add

import recycler.ListItem
import recycler.RecyclerAdapterBase
import listitem.DividerItem
import com.lanvevan.myexpense.R

class GoalCategoryList(items: ArrayList<ListItem>) : RecyclerAdapterBase(items) {

    override fun layoutMap() = classToLayout

    companion object {
        private val classToLayout = HashMap<Class<*>, Int>().apply {
            put(GoalCategoryItem::class.java,   R.layout.goal_name_suggestion_item)
            put(DividerItem::class.java, R.layout.divider_item)
        }
    }
}
