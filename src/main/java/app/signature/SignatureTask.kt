package app.signature

import android.app.ProgressDialog
import android.content.Intent
import android.widget.Toast
import app.util3.FileUtils
import app.util3.UiUtils

/**
 * Saves the drawn signature as a PNG in the Signature folder and hands its path back to the
 * caller with result 235. kind 0 is the only action.
 */
class SignatureTask(val kind: Int, val viewModel: SignatureViewModel, val dialog: ProgressDialog) : Runnable {

    override fun run() {
        val activity = viewModel.context
        val pad = viewModel.signaturePad
        if (pad.isEmpty) {
            UiUtils.dismissDialogOnUiThread(activity, dialog)
            UiUtils.showToastOnUiThread(activity, "Please draw your signature", Toast.LENGTH_SHORT)
            return
        }
        val path = FileUtils.getSignatureDirectory(activity) +
            "signature_" + viewModel.key + "_" + System.currentTimeMillis() + ".png"
        FileUtils.saveBitmapToFile(path, pad.signatureBitmap)
        UiUtils.dismissDialogOnUiThread(activity, dialog)
        activity.runOnUiThread {
            activity.setResult(235, Intent().putExtra("path", path))
            activity.finish()
        }
    }
}
