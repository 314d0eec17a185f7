package tagedit

import com.lanvevan.myexpense.room.AppRoomDatabase
import dialog.ConfirmListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Confirmed delete of the tag open in the tag sheet: removes it and closes the sheet.
 */
class TagDeleteCallback(val viewModel: DialogViewModel) : ConfirmListener {
    override fun onConfirm() {
        CoroutineScope(Dispatchers.IO).launch {
            AppRoomDatabase.getInstance(viewModel.activity).tagDao().delete(viewModel.mTag)
            viewModel.dialog.dismiss()
        }
    }
}
