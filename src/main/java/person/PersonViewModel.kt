/*
 * Holds the add-person form as observable fields for data binding and saves it as a Person row. In
 * edit mode the constructor starts PersonLoader on a new thread to fetch mPerson and fill the
 * fields; otherwise mPerson starts as a blank Person. PersonSaveTask later copies the fields back
 * into mPerson, inserts or updates it, then closes the dialog and the activity.
 */
package person

import android.app.ProgressDialog
import androidx.databinding.ObservableField
import com.lanvevan.myexpense.expense.person.add.AddPersonActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Company
import com.lanvevan.myexpense.room.entity.Person
import app.date.DateFormatter
import app.util3.UiUtils

class PersonViewModel(
    @JvmField val activity: AddPersonActivity, val isEdit: Boolean, personId: Int
) {

    @JvmField
    val titleText = ObservableField<String?>()
    @JvmField
    val nameLabel = ObservableField<String?>()
    @JvmField
    val nameField = ObservableField<String>()
    @JvmField
    val mobileField = ObservableField<String>()
    @JvmField
    val mobileText = ObservableField("")
    @JvmField
    val emailText = ObservableField("")
    @JvmField
    val addressText = ObservableField("")
    @JvmField
    val governmentIdText = ObservableField("")
    @JvmField
    val watcher = EndIconClickListener(0, this)

    /**
     * In edit mode this stays unset until PersonLoader's query returns; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mPerson: Person

    init {
        titleText.set("Add Person")
        nameLabel.set("Person Name")

        if (isEdit) Thread(PersonLoader(this, personId)).start() else mPerson = Person()

        nameField.addOnPropertyChangedCallback(PersonNameWatcher(this))
    }

    inner class PersonSaveTask(val progressDialog: ProgressDialog) : Runnable {
        override fun run() {
            val company: Company? =
                AppRoomDatabase.getInstance(activity).companyDao()
                    .getCurrentCompany(2)
            // Without a current company nothing is written and the activity stays open; only the
            // progress dialog is dismissed.
            if (company != null) {
                mPerson.companyId = company.companyId
                mPerson.name = nameField.get()
                // The saved mobile comes from mobileText, which PersonLoader fills, not from
                // mobileField.
                mPerson.mobile = mobileText.get()
                mPerson.date = DateFormatter.now()
                mPerson.email = emailText.get()
                mPerson.address = addressText.get()
                mPerson.governmentID = governmentIdText.get()
                mPerson.currentDateTime = DateFormatter.now()

                // isEdit chooses between updating the loaded row and inserting the Person created
                // in the constructor.
                if (isEdit) AppRoomDatabase.getInstance(activity).personDao().update(mPerson)
                else AppRoomDatabase.getInstance(activity).personDao().insert(mPerson)
                // The dialog is dismissed on both paths; finish() follows only a write.
                UiUtils.dismissDialogOnUiThread(activity, progressDialog)
                activity.finish()
            } else UiUtils.dismissDialogOnUiThread(activity, progressDialog)
        }
    }
}
