/*
 * List item that keeps a person in an observable field for its popup menu, plus an inner Runnable
 * that deletes a person through Room.
 */
package ui.person

import recycler.ListItem
import android.app.Activity
import androidx.databinding.ObservableField
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Person

class PersonMenuHandler(@JvmField val activity: Activity, person: Person, @JvmField val confirmDelete: Boolean) : ListItem {
    @JvmField
    val person: ObservableField<Person> = ObservableField()

    init {
        this.person.set(person)
    }

    inner class DeletePersonTask(@JvmField val person: Person) : Runnable {

        override fun run() {
            // The delete happens only when companyDao().getCurrentCompany(2) returns a row;
            // otherwise run does nothing.
            if (AppRoomDatabase.getInstance(activity)
                    .companyDao()
                    .getCurrentCompany(2) != null
            ) {
                AppRoomDatabase.getInstance(activity).personDao().delete(person)
            }
        }

    }
}
