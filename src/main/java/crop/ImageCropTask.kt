package crop

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import app.util3.FileUtils
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * Sends a picked or captured image to the crop screen; the cropped copy is written to the app's
 * cache folder as <fileName>.jpg and comes back to the activity under requestCode.
 */
class ImageCropTask(val activity: Activity, val uri: Uri, val requestCode: Int, val fileName: String) : Runnable {

    override fun run() {
        val name = if (TextUtils.isEmpty(fileName)) "crop_${System.currentTimeMillis()}" else "${fileName}_${System.currentTimeMillis()}"
        val output = Uri.fromFile(File(FileUtils.getExpenseCacheDirectory(activity) + name + ".jpg"))
        val crop = UCrop.of(uri, output)
        // Starting an activity belongs on the main thread.
        activity.runOnUiThread { crop.start(activity, requestCode) }
    }
}
