/*
 * List item that shows an image file. The bitmap is decoded on the thread that builds the item,
 * and only when the path points to an existing file.
 */
package app.addtransaction

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.databinding.ObservableField
import app.util3.FileUtils
import java.io.File
import base.BaseActivity
import recycler.ListItem

class PhotoItem(
    val repository: BaseActivity,
    val filePath: String,
    val source: StringRemover
) : ListItem {

    val bitmap = ObservableField<Bitmap>()

    init {
        if (FileUtils.fileExists(filePath)) {
            bitmap.set(BitmapFactory.decodeFile(File(filePath).path))
        }
    }
}
