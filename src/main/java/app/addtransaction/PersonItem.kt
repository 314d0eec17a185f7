/*
 * List item that loads one Person row by id on the shared executor and publishes it through an
 * observable field for the item's layout.
 */
package app.addtransaction

import androidx.databinding.ObservableField
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Person
import executor.AppExecutors
import base.BaseActivity
import recycler.ListItem

class PersonItem(
    val repository: BaseActivity,
    val personId: Int,
    val callback: PersonIdCallback
) : ListItem {

    @JvmField
    val person = ObservableField<Person>()
    val personSync = PersonItemActions(this)

    init {
        AppExecutors.executor.submit(LoadPersonTask())
    }

    inner class LoadPersonTask : Runnable {
        override fun run() {
            val loadedPerson = AppRoomDatabase.getInstance(repository).personDao().getById(personId)

            // A missing row leaves the field unset, so its value stays null.
            if (loadedPerson != null) {
                person.set(loadedPerson)
            }
        }
    }
}
