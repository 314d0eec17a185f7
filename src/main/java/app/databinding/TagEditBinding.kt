/*
 * Binds a tag edit dialog to a DialogViewModel. The model's observable name, nameError, message
 * and canDelete fields fill the name input, its error, the message text and the delete icon's
 * visibility, and edits in the input are written back to the name. Each field change or model
 * replacement only sets a bit in mDirtyFlags and requests a rebind. executeBindings snapshots the
 * bits and re-reads only the fields whose masks match. The delete icon and the save button get
 * reusable click handlers that confirm a delete or start an asynchronous save.
 */
package app.databinding

import android.app.ProgressDialog
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.lanvevan.myexpense.R
import com.lanvevan.sharedcode.widgets.CustomEditText
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import app.dialog.AlertDialogBuilder
import tagedit.DialogViewModel
import tagedit.TagDeleteCallback
import tagedit.TagEditState
import executor.AppExecutors
import binding.ViewBindingAdapters
import app.dialog.AlertParams

/**
 * The base dialog binding receives the icon, button, message view and input layout from mapped
 * slots 2, 5, 1 and 3. Slot 0 is the root layout and slot 4 is the name input.
 */
class TagEditBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : DialogBinding(
    component,
    view,
    bindings[2] as CustomImageView?,
    bindings[5] as MaterialButton?,
    bindings[1] as CustomTextView?,
    bindings[3] as TextInputLayout?
) {
    /**
     * Copies typed text back into the view model's name. It is attached to the input only during a
     * full invalidation.
     */
    val mNameTextWatcher: TagNameInverseListener
    val nameInput: CustomEditText
    var deleteHandler: DeleteTagClickHandler? = null
    var saveHandler: SaveTagClickHandler? = null
    /**
     * Bit 0x1 tracks nameError, 0x2 message, 0x4 canDelete, 0x8 name, 0x10 a replaced view model
     * and 0x40 a full invalidation. All access to these bits is guarded by this object's monitor.
     */
    var mDirtyFlags: Long = -1

    constructor(root: View, component: DataBindingComponent?) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 6, null, null)
    )

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Id 1 is the view model. Id 2 is also reported as set, and any other id returns false so
        // the caller knows this layout does not use it.
        if (1 == variableId) {
            setViewModel(variable as DialogViewModel?)
        } else if (2 == variableId) {
            // The state variable is accepted but not bound in this layout
            variable as TagEditState?
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: DialogViewModel?) {
        viewModel = ViewModel
        synchronized(this) {
            // 0x10 lies in every field and handler mask of executeBindings (0x51, 0x52, 0x50,
            // 0x54, 0x58), so a new view model re-reads all four fields and rewires both buttons.
            // The text watcher is not re-attached, because its check uses 0x40 alone.
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Local ids 0 to 3 match the updateRegistration calls in executeBindings, for nameError,
     * message, canDelete and name.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelNameError(`object` as ObservableField<String?>?, fieldId)
            1 -> return onChangeViewModelMessage(`object` as ObservableField<String?>?, fieldId)
            2 -> return onChangeViewModelCanDelete(`object` as ObservableBoolean?, fieldId)
            3 -> return onChangeViewModelName(`object` as ObservableField<String?>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelNameError(
        ViewModelNameError: ObservableField<String?>?,
        fieldId: Int
    ): Boolean {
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

    private fun onChangeViewModelMessage(
        ViewModelMessage: ObservableField<String?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelCanDelete(ViewModelCanDelete: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelName(ViewModelName: ObservableField<String?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var nameMessageTxt: String? = null
        var nameError: String? = null
        var viewModelName: String? = null
        var iconVisibility = 0
        var viewModelDeleteHandler: DeleteTagClickHandler? = null
        var viewModelSaveHandler: SaveTagClickHandler? = null
        // Bits are taken and cleared atomically, so any change during this pass schedules another
        // one.
        var itemVar: Long = synchronized(this) {
            val dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
            dirtyFlags
        }
        val viewModel = viewModel
        // 0x5f covers the four field bits, the view-model bit and full invalidation. For example,
        // a canDelete change sets only 0x4: this block runs, but only the 0x54 branch reads a
        // field, and only the icon visibility is updated afterwards.
        val flag13 = itemVar and 0x5f
        if (flag13 != 0L) {
            val flag11 = itemVar and 0x51
            if (flag11 != 0L) {
                val viewModelNameErrorField = viewModel?.nameError
                updateRegistration(0, viewModelNameErrorField)
                nameError = viewModelNameErrorField?.get()
            }
            val flag16 = itemVar and 0x52
            if (flag16 != 0L) {
                val viewModelMessageField = viewModel?.message
                updateRegistration(1, viewModelMessageField)
                nameMessageTxt = viewModelMessageField?.get()
            }
            val flag6 = itemVar and 0x50
            // Both handlers are reused and re-pointed at the current view model. With no view
            // model they stay null, and the buttons below lose their listeners.
            if (flag6 != 0L && viewModel != null) {
                viewModelDeleteHandler = deleteHandler ?: DeleteTagClickHandler().also { deleteHandler = it }
                viewModelDeleteHandler.viewModel = viewModel
                viewModelSaveHandler = saveHandler ?: SaveTagClickHandler().also { saveHandler = it }
                viewModelSaveHandler.viewModel = viewModel
            }
            val flag3 = itemVar and 0x54
            if (flag3 != 0L) {
                val viewModelCanDeleteField = viewModel?.canDelete
                updateRegistration(2, viewModelCanDeleteField)
                // A missing view model or canDelete field reads as false, which hides the delete
                // icon.
                val viewModelCanDeleteGet = viewModelCanDeleteField?.get() ?: false
                // The branch taken is recorded as bit 0x100 for a deletable tag and 0x80 for one
                // that cannot be deleted.
                itemVar = if (viewModelCanDeleteGet) {
                    itemVar or 0x100
                } else {
                    itemVar or 0x80
                }
                // The delete icon is gone (8) unless the tag can be deleted
                iconVisibility = if (viewModelCanDeleteGet) 0 else 8
            }
            val flag8 = itemVar and 0x58
            if (flag8 != 0L) {
                val viewModelNameField = viewModel?.name
                updateRegistration(3, viewModelNameField)
                viewModelName = viewModelNameField?.get()
            }
        }
        val flag2 = itemVar and 0x50
        if (flag2 != 0L) {
            iconView.setOnClickListener(viewModelDeleteHandler)
            actionButton.setOnClickListener(viewModelSaveHandler)
        }
        val flag4 = itemVar and 0x54
        if (flag4 != 0L) {
            iconView.setVisibility(iconVisibility)
        }
        val flag15 = itemVar and 0x52
        if (flag15 != 0L) TextViewBindingAdapter.setText(messageView, nameMessageTxt)
        val flag8 = itemVar and 0x58
        if (flag8 != 0L) TextViewBindingAdapter.setText(nameInput, viewModelName)
        // The watcher is attached only on full invalidation (0x40), so it is installed once rather
        // than on every name change.
        val flag7 = itemVar and 0x40
        if (flag7 != 0L) TextViewBindingAdapter.setTextWatcher(
            nameInput, null, null, null, mNameTextWatcher
        )
        val flag12 = itemVar and 0x51
        if (flag12 != 0L) ViewBindingAdapters.setError(inputLayout, nameError)
    }

    class DeleteTagClickHandler : View.OnClickListener {
        override fun onClick(view: View) {
            val viewModel = viewModel!!
            // canDelete is read again at click time, and when it is false the tap shows nothing.
            // Otherwise a confirmation alert titled with the tag name is shown, and the delete
            // itself is left to TagDeleteCallback on the positive button.
            if (viewModel.canDelete.get()) {
                val tagName: String = viewModel.mTag.tag
                val builder = AlertDialogBuilder()
                val params = builder.params as AlertParams
                params.icon = R.drawable.ic_delete
                params.title = tagName
                params.message = "Do you really want to delete this tag?"
                params.positiveText = "Delete"
                params.positiveListener = TagDeleteCallback(viewModel)
                builder.show(viewModel.activity)
            }
        }

        @JvmField
        var viewModel: DialogViewModel? = null
    }

    class SaveTagClickHandler : View.OnClickListener {

        override fun onClick(view: View) {
            val viewModel = viewModel!!
            // TextUtils.isEmpty is true for null as well as for empty text, so both cases set an
            // error on the field instead of saving.
            if (!TextUtils.isEmpty(viewModel.name.get())) {
                // Neither back nor an outside touch can cancel this dialog. It is handed to the
                // TagSaveTask that is submitted to AppExecutors.executor.
                val progressDialog = ProgressDialog(viewModel.activity)
                progressDialog.setMessage("Please wait...")
                progressDialog.setCanceledOnTouchOutside(false)
                progressDialog.setCancelable(false)
                progressDialog.show()

                AppExecutors.executor.submit(viewModel.TagSaveTask(progressDialog))
            } else viewModel.nameError.set("Please enter valid tag name")
        }

        @JvmField
        var viewModel: DialogViewModel? = null
    }

    inner class TagNameInverseListener : InverseBindingListener {
        override fun onChange() {
            // Copies the input's text into viewModel.name, which in turn sets bit 0x8 through
            // onChangeViewModelName. When there is no view model or no name field, the edit is
            // dropped.
            val NameDataSet = TextViewBindingAdapter.getTextString(nameInput)
            val viewModel = viewModel
            if (viewModel != null) {
                val viewModelName = viewModel.name
                if (viewModelName != null) {
                    viewModelName.set(NameDataSet)
                }
            }
        }
    }

    init {
        // The listener must exist before invalidateAll, because the first full pass attaches it to
        // the input.
        mNameTextWatcher = TagNameInverseListener()
        iconView.setTag(null)
        actionButton.setTag(null)
        messageView.setTag(null)
        val constraintLayout = bindings[0] as ConstraintLayout
        constraintLayout.setTag(null)
        nameInput = bindings[4] as CustomEditText
        nameInput.setTag(null)
        inputLayout.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
}
