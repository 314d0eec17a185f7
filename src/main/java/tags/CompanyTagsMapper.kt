package tags

import androidx.lifecycle.LiveData
import com.lanvevan.myexpense.expense.tags.TagsActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Company
import com.lanvevan.myexpense.room.entity.Tag

/**
 * switchMap step of the tags list: on each change it yields the current company's tags. Kind 0 is
 * the only variant the tags screen uses.
 */
class CompanyTagsMapper(val kind: Int, val activity: TagsActivity, val company: Company) :
    Function1<List<Tag>, LiveData<List<Tag>>> {

    override fun invoke(list: List<Tag>): LiveData<List<Tag>> {
        return AppRoomDatabase.getInstance(activity).tagDao().tagList(company.companyId)
    }
}
