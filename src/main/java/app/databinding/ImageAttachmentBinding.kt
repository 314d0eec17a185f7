/*
 * Binds one image attachment card to an AttachmentViewModel held in mState. It shows the model's
 * observable bitmap and, on click, opens the image file in an external viewer. In mDirtyFlags, bit
 * 0x1 marks an image change, 0x2 a new model and 0x4 a full invalidate. executeBindings clears
 * these bits in one locked step, refreshes the image for any bit, and rebinds the click listener
 * only for 0x2 or 0x4. A single OpenFileListener is created once and reused, with its model
 * replaced on each rebind.
 */
package app.databinding

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.adapters.ImageBindingAdapter
import app.common.model.AttachmentViewModel
import app.util3.FileUtils
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.google.android.material.card.MaterialCardView
import java.io.File

class ImageAttachmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : StateBinding(bindingComponent, root, 1) {

    @JvmField
    var fileOpenListener : OpenFileListener? = null

    /**
     * Starts at -1, but the init block's invalidateAll replaces it with 4, so the first pass runs
     * both the image step and the listener step.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val cardView: MaterialCardView
    @JvmField
    val imageView: CustomImageView

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null)
    )

    init{
        cardView = bindings[0] as MaterialCardView
        cardView.setTag(null)
        imageView = bindings[1] as CustomImageView
        imageView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
    override fun executeBindings() {
        val currentDirtyFlags:Long
        synchronized(this) {
            currentDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        var localClickListener : OpenFileListener? = null
        var viewModelImageGet: Bitmap? = null
        val viewModel = mState

        if ((currentDirtyFlags and 7) != 0L) {

            // read viewModel.image
            val viewModelImage = viewModel?.image

            // Registers the image field under local id 0, the only id onFieldChange handles. With
            // a null model, viewModelImageGet stays null, and null is passed to setBitmap.
            updateRegistration(0, viewModelImage)


            if (viewModelImage != null) {
                // read viewModel.image.get()
                viewModelImageGet = viewModelImage.get()
            }
            // Mask 6 limits listener work to a new model or a full invalidate. A bitmap change
            // alone (0x1) leaves the click listener untouched.
            if ((currentDirtyFlags and 6) != 0L) {
                if (viewModel != null) {
                    localClickListener = fileOpenListener?:kotlin.run{
                        OpenFileListener().apply {
                            fileOpenListener = this
                        }
                    }
                    localClickListener.model = viewModel
                }
            }
        }
        // With a null model, the local listener stays null and the card's click handler is
        // removed.
        if ((currentDirtyFlags and 6) != 0L) {

            cardView.setOnClickListener(localClickListener)
        }
        if ((currentDirtyFlags and 7) != 0L) {

            ImageBindingAdapter.setBitmap(this.imageView, viewModelImageGet)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        obj: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelImage(obj as ObservableField<Bitmap>, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelImage(localImage:ObservableField<Bitmap>, fieldId:Int):Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId:Int, variable:Any?):Boolean  {
        var variableSet = true
        when (variableId) {
            // Variable id 2 stores the model and marks 0x2; any other id returns false.
            2 -> {
                mState = variable as AttachmentViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                notifyPropertyChanged(2)
                super.requestRebind()
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }
    class OpenFileListener : View.OnClickListener {
        lateinit var model: AttachmentViewModel

        /**
         * Does nothing when the file is missing. Otherwise it wraps the path in a content URI from
         * FileProvider and grants the receiving app read access through the intent flag. The user
         * then picks a viewer from a chooser.
         */
        override fun onClick(view: View) {
            val vm = model
            val file = vm.filePath
            if (!FileUtils.fileExists(file)) {
                return
            }
            val context = vm.mContext
            val uFile = File(file as String)
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(
                    FileProvider.getUriForFile(context, "com.example.myexpense.fileprovider", uFile),
                    "image/*"
                )
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            context.startActivity(
                Intent.createChooser(
                    intent,
                    "View to"
                )
            )
        }
    }
}
