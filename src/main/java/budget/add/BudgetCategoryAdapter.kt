package budget.add

import com.lanvevan.myexpense.R
import recycler.RecyclerAdapterBase
import listitem.DividerItem

/**
 * Maps each row class to its layout, CategoryItem to the category budget row and DividerItem to
 * the divider, and getViewTypes returns that map.
 */
class BudgetCategoryAdapter(items: ArrayList<*>?) :
    RecyclerAdapterBase(items) {
    @JvmField
    val viewTypes =
        HashMap<Class<*>, Int>()

    init {
        viewTypes[CategoryItem::class.java] = R.layout.category_wise_budget_item
        viewTypes[DividerItem::class.java] = R.layout.divider_item
    }

    override fun getViewTypes(): HashMap<Class<*>, Int> {
        return viewTypes
    }
}
