/*
 * Binds a permission prompt to a PermissionDialogState. The model's icon, title and action text
 * drive an image and two of the text views, and the left and right views get click listeners that
 * either request permissions or dismiss. The setter and field callbacks OR bits into mDirtyFlags
 * and request a rebind. executeBindings snapshots and clears those bits and updates only the
 * matching views. The permission click closes the model's dialog, then either opens the app's
 * system settings page or asks for the permissions chosen by requestType.
 */
package app.databinding

import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.permission.model.PermissionDialogState
import com.lanvevan.myexpense.R
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.lanvevan.sharedcode.widgets.CustomTextView

class PermissionDialogBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : TripleTextBinding(
    component,
    view,
    bindings[3] as CustomTextView,
    bindings[2] as CustomTextView,
    bindings[4] as CustomTextView
) {
    /**
     * Both listeners are built on the first bind with a model and then reused; each rebind just
     * points them at the current model.
     */
    var permissionListener: PermissionClickListener? = null
    var dismissListener: DismissClickListener? = null

    // Bits 0x1-0x4 track the model's observable fields, 0x8 the model itself, 0x10 a full rebind.
    var mDirtyFlags: Long = -1
    val imageView: CustomImageView = bindings[1] as CustomImageView

    /**
     * Public entry point: mapBindings fills an 8-slot array from the inflated view tree.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 8, null, sViewIds)
    )

    /**
     * Clears the tags used to find bound views, ties this binding to the root and schedules the
     * first full bind, which sets the flags to 0x10.
     */
    init {
        leftView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        imageView.setTag(null)
        centerView.setTag(null)
        rightView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Marks bit 0x8, reports property id 2 (the only id setVariable accepts) and requests a
     * rebind.
     */
    override fun setModel(model: PermissionDialogState?) {
        this.model = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * The masks are 0x19 for the icon, 0x1a for the title, 0x1c for the action text and 0x18 for
     * the listeners. Each includes the model bit 0x8 and the full-rebind bit 0x10, so a new model
     * refreshes all of them.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val state = model
        var actionText: String? = null
        var modelIcon: Int? = null
        var modelTitle: String? = null
        var permissionClick: PermissionClickListener? = null
        var dismissClick: DismissClickListener? = null
        if ((dirtyFlags and 0x1fL) != 0L) {
            if ((dirtyFlags and 0x19L) != 0L) {
                val iconField: ObservableField<Int>? = state?.icon
                updateRegistration(0, iconField)
                modelIcon = iconField?.get()
            }
            // Without a model, both listeners stay null and the views lose their click handlers,
            // so the lateinit state is only read after it has been set.
            if ((dirtyFlags and 0x18L) != 0L && state != null) {
                var permission = permissionListener
                if (permission == null) {
                    permission = PermissionClickListener()
                    permissionListener = permission
                }
                permission.state = state
                permissionClick = permission
                var dismiss = dismissListener
                if (dismiss == null) {
                    dismiss = DismissClickListener()
                    dismissListener = dismiss
                }
                dismiss.state = state
                dismissClick = dismiss
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                val titleField: ObservableField<String>? = state?.title
                updateRegistration(1, titleField)
                modelTitle = titleField?.get()
            }
            if ((dirtyFlags and 0x1cL) != 0L) {
                val actionTextField: ObservableField<String>? = state?.actionText
                updateRegistration(2, actionTextField)
                actionText = actionTextField?.get()
            }
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            leftView.setOnClickListener(permissionClick)
            rightView.setOnClickListener(dismissClick)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(leftView, actionText)
        }
        // A null icon skips setImageResource, which leaves the previous image shown.
        if ((dirtyFlags and 0x19L) != 0L) {
            if (modelIcon != null) {
                imageView.setImageResource(modelIcon)
            }
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(centerView, modelTitle)
        }
    }

    /**
     * True until executeBindings has consumed every pending bit.
     */
    public override fun hasPendingBindings(): Boolean { synchronized(this) { return mDirtyFlags != 0L } }

    /**
     * Replaces the flags with 0x10, which every mask in executeBindings includes.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L
        }
        requestRebind()
    }

    /**
     * Local ids match updateRegistration: 0 icon, 1 title, 2 action text. Each handler sets its
     * bit (0x1, 0x2 or 0x4) only for fieldId 0, the whole-field change that ObservableField.set
     * reports, and other ids return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeModelIcon(`object` as ObservableField<Int>?, fieldId)
            1 -> onChangeModelTitle(`object` as ObservableField<String>?, fieldId)
            2 -> onChangeModelActionText(`object` as ObservableField<String>?, fieldId)
            else -> false
        }
    }

    private fun onChangeModelIcon(modelIcon: ObservableField<Int>?, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            true
        } else {
            false
        }
    }

    private fun onChangeModelTitle(modelTitle: ObservableField<String>?, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            true
        } else {
            false
        }
    }

    private fun onChangeModelActionText(modelActionText: ObservableField<String>?, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            true
        } else {
            false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (2 == variableId) {
            setModel(variable as PermissionDialogState?)
            return true
        }
        return false
    }

    /**
     * Dismisses the dialog before acting. With openSettings, it opens this package's system
     * app-details screen with request code 113, kept out of history and recents. Otherwise
     * requestType 1 asks for fine and coarse location, 2 for contacts and 3 for camera, all under
     * request code 111. Any other type only dismisses the dialog.
     */
    class PermissionClickListener : View.OnClickListener {
        lateinit var state: PermissionDialogState
        override fun onClick(view: View?) {
            val activity = state.activity
            state.dialog.dismiss()
            if (state.openSettings) {
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse("package:${activity.packageName}")
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                activity.startActivityForResult(intent, 113)
            } else {
                when (state.requestType) {
                    1 -> {
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(
                                "android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_COARSE_LOCATION"
                            ),
                            111
                        )
                    }
                    2 -> {
                        ActivityCompat.requestPermissions(activity, arrayOf("android.permission.READ_CONTACTS"), 111)
                    }
                    3 -> {
                        ActivityCompat.requestPermissions(activity, arrayOf("android.permission.CAMERA"), 111)
                    }
                }
            }
        }
    }

    /**
     * Closes the model's dialog and does nothing else.
     */
    class DismissClickListener : View.OnClickListener {
        lateinit var state: PermissionDialogState
        override fun onClick(view: View) {
            state.dialog.dismiss()
        }
    }

    /**
     * Only views without binding expressions are listed here: iconView, divider and full_warning
     * go to slots 5, 6 and 7.
     */
    companion object {
        @JvmField
        val sViewIds: SparseIntArray = SparseIntArray()
        init {
            sViewIds.put(R.id.iconView, 5)
            sViewIds.put(R.id.divider, 6)
            sViewIds.put(R.id.full_warning, 7)
        }
    }
}
