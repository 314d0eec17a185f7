package budget.add

import androidx.databinding.ObservableField
import com.lanvevan.myexpense.room.entity.Category
import recycler.ListItem

class CategoryItem(
    person: Category,
    val amountShare: Int,
    val parent: BudgetEventListener
) : ListItem {
    val category = ObservableField<Category>()
    /**
     * The amount text starts at "0"; amountShare is kept separately and is not copied into it
     * here.
     */
    val amount = ObservableField<String>("0")

    init {
        category.set(person)
    }
}
