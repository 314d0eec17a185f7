package app.config

import android.graphics.Bitmap
import app.util3.FileUtils

/**
 * Writes a bitmap as a PNG at the given path (the company logo); run on its own thread.
 */
class SaveBitmapTask(val owner: Any, val bitmap: Bitmap?, val kind: Int, val path: String) : Runnable {

    override fun run() {
        val image = bitmap ?: return
        FileUtils.saveBitmapToFile(path, image)
    }
}
