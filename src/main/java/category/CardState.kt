/*
 * List item wrapping a Category and its index; the constructor publishes the category to an
 * observable field and sets typeLabel to E or I, leaving it unset for any other type.
 */
package category

import recycler.ListItem
import android.app.Activity
import androidx.databinding.ObservableField
import com.lanvevan.myexpense.room.entity.Category

class CardState(
        val activity: Activity,
        category: Category,
        val index: Int
) : ListItem {

    val category = ObservableField<Category>()
    val typeLabel = ObservableField<String>()

    init {
        this.category.set(category)

        // 1 = expense, 2 = income
        if( category.categoryType==1) typeLabel.set("E")
        else if( category.categoryType==2) typeLabel.set("I")
    }
}
