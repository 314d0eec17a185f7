/*
 * Drives a camera screen from a CameraState. Its capturedUri, hasPreview and isProcessing fields
 * control the photo view, the visibility of the confirm image and the progress bar. Three
 * listeners capture a photo, cancel, or confirm the result. setViewModel and field changes set
 * bits in mDirtyFlags and request a rebind, and executeBindings clears the mask and updates only
 * the views whose masks overlap it. A capture click sets isProcessing and clears capturedUri,
 * which feeds straight back into that loop.
 */
package app.databinding

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.camera.core.ImageCapture
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import camera.CameraState
import camera.ImageSavedCallback
import com.lanvevan.myexpense.R
import com.lanvevan.sharedcode.widgets.CustomImageView
import java.io.File

class CameraPreviewBinding private constructor(
    root: View,
    bindingComponent: DataBindingComponent?,
    os: Array<Any?>
) : CameraPreviewBindingBase(
    bindingComponent,
    root,
    os[2] as CustomImageView,
    os[4] as CustomImageView,
    os[1] as CustomImageView,
    os[6] as PreviewView
) {

    /**
     * mapBindings fills an eight-slot array. sViewsWithIds puts previewView at slot 6 and
     * imageView at slot 7, and slot 6 goes to the base as its PreviewView.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        root,
        bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds)
    )

    // Tagged views of the base under the names this binding uses.
    val photoView: CustomImageView get() = thirdView
    val captureAction: CustomImageView get() = frontView
    val cancelAction: CustomImageView get() = backView

    val progressBar: ProgressBar = os[3] as ProgressBar
    val captureImage: CustomImageView = os[5] as CustomImageView

    // Bits 0-2 track the observed fields, bit 3 the view model, bit 4 a full rebind.
    var mDirtyFlags: Long = -1L
    var mCaptureListener: CaptureClickListener? = null
    var mCancelListener: CancelClickListener? = null
    var mConfirmListener: ConfirmClickListener? = null

    /**
     * invalidateAll replaces the initial -1 with bit 4 alone (16), and every branch of
     * executeBindings matches that bit on the first pass.
     */
    init {
        photoView.tag = null
        captureAction.tag = null
        cancelAction.tag = null
        (os[0] as ConstraintLayout).tag = null
        progressBar.tag = null
        captureImage.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Bit 3 (8) is part of every mask in executeBindings, so a new state re-reads all three fields
     * and updates all three listeners.
     */
    override fun setViewModel(viewModel: CameraState?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or (1 shl 3).toLong()
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (2 == variableId) {
            setViewModel(value as CameraState?)
            return true
        }
        return false
    }

    /**
     * The flags are copied and cleared under the lock, so changes that arrive during this pass
     * stay queued for the next one.
     */
    public override fun executeBindings() {
        var dirtyFlagsCopy: Long
        synchronized(this) {
            dirtyFlagsCopy = mDirtyFlags
            mDirtyFlags = 0
        }

        val model = mViewModel
        var previewVisibility = 0
        var imageVisibility = 0
        var captureCallback: CaptureClickListener? = null
        var captureUri: Uri? = null
        var confirmCallback: ConfirmClickListener? = null
        var cancelCallback: CancelClickListener? = null

        if (dirtyFlagsCopy and 0x1fL != 0L) {
            // All three listeners keep their instances and get the current state as item. With a
            // null state they stay null, and the setOnClickListener calls below remove click
            // handling.
            if (dirtyFlagsCopy and 0x18L != 0L && model != null) {
                val existingCapture = mCaptureListener
                captureCallback = existingCapture ?: CaptureClickListener().also { mCaptureListener = it }
                captureCallback!!.item = model

                val existingCancel = mCancelListener
                cancelCallback = existingCancel ?: CancelClickListener().also { mCancelListener = it }
                cancelCallback!!.item = model

                val existingConfirm = mConfirmListener
                confirmCallback = existingConfirm ?: ConfirmClickListener().also { mConfirmListener = it }
                confirmCallback!!.item = model
            }
            if (dirtyFlagsCopy and 0x19L != 0L) {
                val captureField = model?.capturedUri
                updateRegistration(0, captureField)
                captureUri = captureField?.get()
            }
            if (dirtyFlagsCopy and 0x1aL != 0L) {
                val previewField = model?.hasPreview
                updateRegistration(1, previewField)
                // A null state or field counts as false. Example: if hasPreview is false,
                // previewVisibility becomes GONE and captureImage is hidden. If it is true, the
                // value stays 0, which is VISIBLE.
                val preview = previewField?.get() ?: false
                if (dirtyFlagsCopy and 0x1aL != 0L) {
                    dirtyFlagsCopy = dirtyFlagsCopy or (if (preview) (1 shl 8).toLong() else (1 shl 7).toLong())
                }
                if (!preview) {
                    previewVisibility = View.GONE
                }
            }
            if (dirtyFlagsCopy and 0x1cL != 0L) {
                val processingField = model?.isProcessing
                updateRegistration(2, processingField)
                // The progress bar is shown only while isProcessing is true. Example: a capture
                // click sets it to true, onFieldChange ORs in 4, 4 overlaps 0x1c, and the next
                // pass makes the bar visible.
                val processing = processingField?.get() ?: false
                if (dirtyFlagsCopy and 0x1cL != 0L) {
                    dirtyFlagsCopy = dirtyFlagsCopy or (if (processing) (1 shl 6).toLong() else (1 shl 5).toLong())
                }
                if (!processing) {
                    imageVisibility = View.GONE
                }
            }
        }

        if (dirtyFlagsCopy and 0x19L != 0L) {
            // A null URI leaves the current photo in place. Setting null first matters because
            // ImageView ignores a URI equal to the one it already shows, so a new file under an
            // equal URI would not be reloaded.
            if (captureUri != null) {
                photoView.setImageURI(null)
                photoView.setImageURI(captureUri)
            }
        }
        if (dirtyFlagsCopy and 0x18L != 0L) {
            captureAction.setOnClickListener(captureCallback)
            cancelAction.setOnClickListener(cancelCallback)
            captureImage.setOnClickListener(confirmCallback)
        }
        if (dirtyFlagsCopy and 0x1cL != 0L) {
            progressBar.visibility = imageVisibility
        }
        if (dirtyFlagsCopy and 0x1aL != 0L) {
            captureImage.visibility = previewVisibility
        }
    }

    /**
     * Finishes without calling setResult, so the caller gets the activity's default result,
     * RESULT_CANCELED.
     */
    class CancelClickListener : View.OnClickListener {
        var item: CameraState? = null

        override fun onClick(v: View) {
            item!!.apply {
                activity.finish()
            }
        }
    }

    /**
     * Any old file at filePath is deleted before the capture, so whatever is there afterwards
     * comes from this shot. takePicture reports to an ImageSavedCallback built from the file and
     * this state, on the state's executor.
     */
    class CaptureClickListener : View.OnClickListener {
        var item: CameraState? = null

        override fun onClick(v: View) {
            item!!.apply {
                isProcessing.set(true)
                capturedUri.set(null)

                val imageCapture = cameraHolder.imageCapture
                val file = File(filePath)
                if (file.exists()) {
                    file.delete()
                }
                val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()

                imageCapture.takePicture(
                    outputOptions,
                    executor,
                    ImageSavedCallback(file, this)
                )
            }
        }
    }

    /**
     * Returns filePath under "path" and the path part of capturedUri under "uri", with RESULT_OK,
     * and then closes the screen.
     */
    class ConfirmClickListener : View.OnClickListener {
        var item: CameraState? = null

        override fun onClick(v: View) {
            item!!.apply {
                val result = Intent()
                result.putExtra("path", filePath)
                result.putExtra("uri", capturedUri.get()!!.path)
                activity.setResult(Activity.RESULT_OK, result)
                activity.finish()
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16
        }
        requestRebind()
    }

    /**
     * Slot 0 holds the capturedUri ObservableField, and slots 1 and 2 hold the hasPreview and
     * isProcessing ObservableBooleans. A value-set notification (fieldId 0) ORs in 1, 2 or 4 and
     * returns true to schedule a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                `object` as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                    }
                    return true
                }
                return false
            }
            2 -> {
                `object` as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.previewView, 6)
            put(R.id.imageView, 7)
        }
    }
}
