/*
 * Ends one CameraX capture. Both outcomes clear isProcessing on the shared CameraState; success
 * publishes file as a file Uri and turns the preview on, and failure hides the preview and shows a
 * short toast.
 */
package camera

import android.net.Uri
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import app.util3.UiUtils
import java.io.File

/**
 * Receives the CameraX capture result: shows the saved photo for confirmation, or reports the
 * error.
 */
class ImageSavedCallback(val file: File, val state: CameraState) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        state.isProcessing.set(false)
        // The Uri is built from file, not from outputFileResults, so file must be the same target
        // the capture wrote to.
        state.capturedUri.set(Uri.fromFile(file))
        state.hasPreview.set(true)
    }

    override fun onError(exception: ImageCaptureException) {
        state.isProcessing.set(false)
        state.hasPreview.set(false)
        UiUtils.showToastOnUiThread(state.activity, "Cannot capture image", Toast.LENGTH_SHORT)
    }
}
