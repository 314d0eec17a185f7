package camera

import android.app.Activity
import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import app.util2.ExceptionLogger
import app.util3.FileUtils
import java.util.concurrent.Executor

/**
 * State of the camera screen: binds the CameraX preview and capture use cases to the activity,
 * and holds the captured photo (always written to the same cache file) while the user confirms it.
 */
class CameraState(val activity: Activity, val previewView: PreviewView) {

    val capturedUri = ObservableField<Uri>()
    val hasPreview = ObservableBoolean(false)
    val isProcessing = ObservableBoolean(false)
    val filePath: String = FileUtils.getExpenseCacheDirectory(activity) + "camera_image.jpg"
    val executor: Executor = ContextCompat.getMainExecutor(activity)
    val cameraHolder = CameraHolder()

    init {
        val providerFuture = ProcessCameraProvider.getInstance(activity)
        providerFuture.addListener({
            try {
                val provider = providerFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                provider.unbindAll()
                provider.bindToLifecycle(
                    activity as LifecycleOwner,
                    CameraSelector.DEFAULT_BACK_CAMERA,
                    preview,
                    cameraHolder.imageCapture
                )
            } catch (e: Exception) {
                ExceptionLogger.log(e)
            }
        }, executor)
    }

    /**
     * Holds the capture use case bound to the camera.
     */
    class CameraHolder {
        val imageCapture: ImageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()
    }
}
