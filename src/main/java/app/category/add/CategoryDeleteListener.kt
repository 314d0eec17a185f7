/*
 * Deletes the editor's category on an IO coroutine once deletion is confirmed, then closes the
 * editor's sheet.
 */
package app.category.add

import dialog.ConfirmListener
import com.lanvevan.myexpense.room.AppRoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoryDeleteListener(val editor: CategoryEditor) : ConfirmListener {

    override fun confirmDelete() {
        CoroutineScope(Dispatchers.IO).launch {
            // This reads editor.category, so LoadTask must have assigned it first, or the read
            // throws.
            AppRoomDatabase.getInstance(editor.activity).categoryDao().delete(editor.category)

            editor.dialog.dismiss()
        }
    }
}
