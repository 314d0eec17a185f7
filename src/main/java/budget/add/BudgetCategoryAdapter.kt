package budget.add

import androidx.camera.video.A_2
import com.lanvevan.myexpense.R
import recycler.RecyclerAdapterBase
import rows.DividerItem

class BudgetCategoryAdapter(items: ArrayList<*>?) :
    RecyclerAdapterBase(items) {
    /**
     * getViewTypes returns this same map instance, so entries added during init are the ones the
     * base adapter gets.
     */
    @JvmField
    val viewTypes =
        HashMap<Class<*>, Int>()

    init {
        A_2.b(
            R.layout.budget_category_item_layout,
            viewTypes,
            CategoryItem::class.java,
            R.layout.divider_layout,
            DividerItem::class.java
        )
    }

    override fun getViewTypes(): HashMap<Class<*>, Int> {
        return viewTypes
    }
}
