/*
 * Fills a PersonViewModel in edit mode: reads the person with personId from the Room database,
 * keeps it as mPerson for the later save, and copies its fields into the observable fields bound
 * to the form.
 */
package person

import com.lanvevan.myexpense.room.AppRoomDatabase

class PersonLoader(
    val viewModel: PersonViewModel, val personId: Int
) : Runnable {
    override fun run() {
        with(viewModel) {
            mPerson = AppRoomDatabase.getInstance(activity).personDao().getById(personId)

            with(mPerson) {
                nameField.set(name)
                mobileText.set(mobile)
                emailText.set(email)
                addressText.set(address)
                governmentIdText.set(governmentID)
            }
        }
    }
}
