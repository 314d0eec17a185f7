/*
 * List item for one attached file: on construction it decodes the file at the given path into a
 * bitmap and publishes it through an observable field for binding.
 */
package app.common.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.databinding.ObservableField
import app.util3.FileUtils
import recycler.ListItem
import java.io.File

class AttachmentViewModel(
    val mContext: Context,
    filePath: String,
) : ListItem {
    val image = ObservableField<Bitmap>()
    val filePath: String

    init {
        this.filePath = filePath
        // When the file does not exist, image is never set and stays null.
        if (FileUtils.fileExists(filePath)) {
            val file = File(filePath)
            val bitmap = BitmapFactory.decodeFile(file.path)
            image.set(bitmap)
        }
    }
}
