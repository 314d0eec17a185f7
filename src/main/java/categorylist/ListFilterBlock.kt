/*
 * Returns Room LiveData of all the categories under the company's id, whatever list is passed in;
 * observers receive new results whenever the table changes.
 */
package categorylist

import androidx.lifecycle.LiveData
import com.lanvevan.myexpense.expense.category.CategoryActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Category
import com.lanvevan.myexpense.room.entity.Company

/**
 * Category list mode 0: every category of the company.
 */
class ListFilterBlock(val activity: CategoryActivity, val company: Company) :
    Function1<List<Category>, LiveData<List<Category>>> {

    override fun invoke(list: List<Category>): LiveData<List<Category>> {
        return AppRoomDatabase.getInstance(activity).categoryDao().categoryList(company.companyId)
    }
}
