/*
 * Holds one category row: the Category, its amount text starting at 0, a share value and the
 * listener that owns the row.
 */
package budget.add

import androidx.databinding.ObservableField
import com.lanvevan.myexpense.room.entity.Category
import recycler.ListItem

class CategoryItem(
    person: Category,
    @JvmField val amountShare: Int,
    @JvmField val parent: BudgetEventListener
) : ListItem {
    @JvmField val category = ObservableField<Category>()
    @JvmField val amount = ObservableField<String>("0")

    init {
        category.set(person)
    }
}
