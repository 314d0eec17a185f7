package tags

import com.lanvevan.myexpense.expense.tags.TagsActivity
import com.lanvevan.myexpense.room.entity.Tag
import executor.AppExecutors

/**
 * Observer function of the tags list: each emitted list is turned into rows off the main thread.
 */
class TagsUpdateAction(val loader: TagsActivity.LoadAdapter) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        AppExecutors.executor.submit(loader.UpdateAdapter(value as List<Tag>))
    }
}
