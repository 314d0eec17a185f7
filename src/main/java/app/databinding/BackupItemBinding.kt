/*
 * Binds one backup row to a BackupViewModel: the label shows the model's title, the icon is hidden
 * when the model's visible flag is false, and a tap on the row opens BackupActivity. setVariable,
 * the observable callbacks and invalidateAll only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and touches only the views
 * whose masks match. updateRegistration ties the visible and title observables to local field ids
 * 0 and 1, which is how their later changes come back through onFieldChange.
 */
package app.databinding

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.viewmodel.BackupViewModel
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.backup.BackupActivity
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.lanvevan.sharedcode.widgets.CustomTextView

class BackupItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) : ImageItemBinding(component, view, bindings[2] as CustomImageView) {

    // views
    val rootLayout: ConstraintLayout
    val labelView: CustomTextView


    // variables
    var clickHandler: BackupClickListener? = null

    // bit 0: visible, bit 1: title, bit 2: viewModel, bit 3: full rebind
    var dirtyFlags: Long = -1

    /**
     * Walks the inflated view tree into a five-slot array: views whose ids appear in sViewsWithIds
     * go to the mapped index and tagged views to theirs, and the private constructor then reads
     * slots 0 to 4.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(
            component,
            view,
            5,
            null,
            sViewsWithIds
        )
    )

    init {
        bindings[3] as CustomImageView
        bindings[4] as CustomTextView
        // Each bound view's tag served only to find it during mapping, so it is cleared once the
        // view is held; setRootTag lets the binding be found from its root, and invalidateAll
        // queues the first full bind.
        this.backupIcon.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        labelView = bindings[1] as CustomTextView
        labelView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is set, and it is part of every mask in executeBindings, so
            // the next pass rereads all values.
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 2 is handled; bit 0x4 refreshes every view, and returning true tells
        // the caller the id was used.
        if (2 == variableId) {
            viewModel = variable as BackupViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            notifyPropertyChanged(2)
            super.requestRebind()
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelVisible(`object` as ObservableBoolean?, fieldId)
            1 -> return onChangeViewModelTitle(`object` as ObservableField<String>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelVisible(
        viewModelVisible: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        // fieldId 0 is the whole-value change an ObservableBoolean reports on set; any other id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTitle(viewModelTitle: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var viewModelTitleGet: String? = null
        var visibility = 0
        var dirtyFlags = 0L
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being set adds fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val vm = viewModel

        var backupClick: BackupClickListener?

        if (dirtyFlags and 0xfL != 0L) {

            // 0xd means visible, viewModel or full rebind. A null model or field reads as false,
            // so the icon becomes GONE. Example: flags 0x2 from a title change skip this block and
            // leave visibility as it was.
            if (dirtyFlags and 0xdL != 0L) {
                val viewModelVisible = vm?.visible
                updateRegistration(0, viewModelVisible)

                val viewModelVisibleGet = viewModelVisible?.get() ?: false

                if (dirtyFlags and 0xdL != 0L) {
                    dirtyFlags = if (viewModelVisibleGet) {
                        dirtyFlags or 0x20L
                    } else {
                        dirtyFlags or 0x10L
                    }
                }

                if (!viewModelVisibleGet) {
                    visibility = View.GONE
                }
            }

            // With no model the row's listener is set to null, so a tap does nothing.
            if (dirtyFlags and 0xcL != 0L && vm != null) {
                // the click listener is reused across rebinds
                backupClick = clickHandler ?: BackupClickListener().also { clickHandler = it }
                backupClick.item = vm
            } else {
                backupClick = null
            }

            if (dirtyFlags and 0xeL != 0L) {
                val viewModelTitle = vm?.title
                updateRegistration(1, viewModelTitle)
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get()
                }
            }
        } else {
            backupClick = null
        }
        if (dirtyFlags and 0xdL != 0L) {
            backupIcon.visibility = visibility
        }
        if (dirtyFlags and 0xcL != 0L) {
            rootLayout.setOnClickListener(backupClick)
        }
        if (dirtyFlags and 0xeL != 0L) {
            TextViewBindingAdapter.setText(labelView, viewModelTitleGet)
        }
    }

    class BackupClickListener : View.OnClickListener {
        lateinit var item: BackupViewModel

        /**
         * The model is captured before posting, so onClickHandled runs 800 ms later on the main
         * thread for that model even if a rebind has replaced item in the meantime.
         */
        override fun onClick(view: View) {
            val backupViewModel = item
            Handler(Looper.getMainLooper()).postDelayed({
                backupViewModel.onClickHandled()
            }, 800)
            val context = backupViewModel.context
            context.startActivity(Intent(context, BackupActivity::class.java))
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.backupIcon, 3)
            sViewsWithIds.put(R.id.personName, 4)
        }
    }
}
