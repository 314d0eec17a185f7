package tagedit

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.text.TextUtils
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.date.DateFormatter
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Tag
import executor.AppExecutors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Backs the tag sheet (TagEditBinding): the name with its error, the heading, and whether the
 * delete icon shows (edit mode). In edit mode it loads the tag with this id; saving inserts or
 * updates it for the current company.
 */
class DialogViewModel(val activity: Activity, val isEdit: Boolean, val tagId: Int, val dialog: Dialog) {
    val name = ObservableField<String?>("")
    val nameError = ObservableField<String?>("")
    val message = ObservableField<String?>("")
    val canDelete = ObservableBoolean(isEdit)

    /** The new tag in add mode; the stored one once LoadTask found it in edit mode. */
    var mTag = Tag()

    init {
        message.set(if (isEdit) "Edit tag" else "Add tag")
        name.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (!TextUtils.isEmpty(name.get())) {
                    nameError.set("")
                }
            }
        })
        if (isEdit) {
            AppExecutors.executor.submit(LoadTask())
        }
    }

    inner class LoadTask : Runnable {
        override fun run() {
            val db = AppRoomDatabase.getInstance(activity)
            val company = db.companyDao().getCurrentCompany(2) ?: return
            val tag = db.tagDao().getTag(company.companyId, tagId) ?: return
            mTag = tag
            name.set(tag.tag)
        }
    }

    inner class TagSaveTask(val progressDialog: ProgressDialog) : Runnable {
        override fun run() {
            val db = AppRoomDatabase.getInstance(activity)
            val company = db.companyDao().getCurrentCompany(2)
            // Without a current company nothing is saved; the sheet stays open.
            if (company == null) {
                activity.runOnUiThread { progressDialog.dismiss() }
                return
            }
            val tag = mTag
            tag.companyId = company.companyId
            tag.tag = name.get()
            tag.isEditable = 1
            tag.favorite = 2
            tag.inTrash = 2
            tag.currentDateTime = DateFormatter.now()
            CoroutineScope(Dispatchers.IO).launch {
                if (isEdit) db.tagDao().update(tag) else db.tagDao().insert(tag)
                activity.runOnUiThread {
                    progressDialog.dismiss()
                    dialog.dismiss()
                }
            }
        }
    }
}
