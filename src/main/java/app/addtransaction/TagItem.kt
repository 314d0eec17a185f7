/*
 * List item that loads one Tag by id on the shared executor into an observable field; the load
 * task is queued before tagSync is built.
 */
package app.addtransaction

import androidx.databinding.ObservableField
import com.lanvevan.myexpense.expense.transaction.add.AddTransactionActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Tag
import executor.AppExecutors
import recycler.ListItem

class TagItem(
    val activity: AddTransactionActivity,
    val tagId: Int,
    val callback: TagIdCallback
) : ListItem {

    @JvmField
    val tag = ObservableField<Tag>()
    val tagSync: TagItemActions

    init {
        AppExecutors.executor.submit(LoadTagTask())
        tagSync = TagItemActions(0, this)
    }

    inner class LoadTagTask : Runnable {
        override fun run() {
            // Unlike PersonItem, this sets the field without a null check, so a missing tag leaves
            // null in it.
            tag.set(AppRoomDatabase.getInstance(activity).tagDao().getTag(tagId))
        }
    }
}
