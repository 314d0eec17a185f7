/*
 * Binds a company row to a CompanyViewModel: the name text, the image passed through
 * ImageBindingAdapter, and a tap that opens CompanyEditActivity. Changes arrive as bits in
 * mDirtyFlags from setVariable, onFieldChange or invalidateAll. executeBindings copies and clears
 * those bits and updates only the views whose masks match. One click listener is created on first
 * need and kept in clickHandler, with its item replaced on each rebind that involves the model.
 */
package app.databinding

import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.adapters.TextViewBindingAdapter
import app.adapters.ImageBindingAdapter
import app.viewmodel.CompanyViewModel
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.expense.company.edit.CompanyEditActivity
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.imageview.ShapeableImageView

/**
 * Receives views that have already been found instead of mapping a view tree, and construction
 * queues no bind.
 */
class CompanyItemBinding(
    component: DataBindingComponent?, view: View, nameView: CustomTextView, imageView: ShapeableImageView,
    rootLayout: ConstraintLayout
) :
    CompanyItemBaseBinding(component, view, nameView, imageView, rootLayout) {

    var clickHandler: CompanyClickListener? = null
    /**
     * Starts at 0, so hasPendingBindings is false and nothing is drawn until setVariable, an
     * observed change or invalidateAll sets a bit. Bits are 0x1 image, 0x2 name, 0x4 viewModel and
     * 0x8 full rebind.
     */
    @JvmField
    var mDirtyFlags: Long = 0


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (2 == variableId) {
            viewModel = variable as CompanyViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(2)
            super.requestRebind()
            return true
        }
        return false
    }

    /**
     * Local id 0 is the image field and 1 the name field, which matches the updateRegistration
     * calls in executeBindings.
     */
    protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelImage(`object` as ObservableField<Bitmap>?, fieldId)
            1 -> return onChangeViewModelName(`object` as ObservableField<String>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelImage(viewModelImage: ObservableField<Bitmap>?, fieldId: Int): Boolean {
        // fieldId 0 is the whole-value change an ObservableField reports on set; other ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelName(viewModelName: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var nameDirtyFlag = 0L
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass is kept for the next one.
        synchronized(this) {
            nameDirtyFlag = mDirtyFlags
            mDirtyFlags = 0
        }
        val myExpenseCompany = viewModel
        var viewModelName: String? = null
        var myExpenseCompanyClick: CompanyClickListener?
        var myExpenseCompanyImage: Bitmap?

        if (nameDirtyFlag and 0xfL != 0L) {

            // 0xc means viewModel or full rebind; without a model the listener becomes null and is
            // cleared from the row below.
            if (nameDirtyFlag and 0xcL != 0L && myExpenseCompany != null) {
                myExpenseCompanyClick = clickHandler ?: CompanyClickListener().also { clickHandler = it }
                myExpenseCompanyClick.item = myExpenseCompany
            } else {
                myExpenseCompanyClick = null
            }
            // 0xd adds the image bit; with no model or no image the adapter is given null.
            if (nameDirtyFlag and 0xdL != 0L) {
                val viewModelImage = myExpenseCompany?.image
                updateRegistration(0, viewModelImage)
                myExpenseCompanyImage = viewModelImage?.get()
            } else {
                myExpenseCompanyImage = null
            }
            if (nameDirtyFlag and 0xeL != 0L) {
                val viewModelNameField = myExpenseCompany?.name
                updateRegistration(1, viewModelNameField)
                if (viewModelNameField != null) {
                    viewModelName = viewModelNameField.get()
                }
            }
        } else {
            myExpenseCompanyClick = null
            myExpenseCompanyImage = null
        }
        // Example: a name-only change leaves 0x2, so only the text is rewritten, while the image
        // and the listener stay untouched.
        if (nameDirtyFlag and 0xeL != 0L) {
            TextViewBindingAdapter.setText(nameView, viewModelName)
        }
        if (nameDirtyFlag and 0xdL != 0L) {
            ImageBindingAdapter.setImage(imageView, myExpenseCompanyImage)
        }
        if (nameDirtyFlag and 0xcL != 0L) {
            rootLayout.setOnClickListener(myExpenseCompanyClick)
        }
    }

    class CompanyClickListener : View.OnClickListener {
        lateinit var item: CompanyViewModel

        override fun onClick(view: View) {
            val viewModel: CompanyViewModel? = item
            // The edit screen starts first, and gotoAddScreen runs on the main thread 800 ms after
            // the tap, on the model captured here.
            val context = viewModel!!.context
            context.startActivity(Intent(context, CompanyEditActivity::class.java))
            Handler(Looper.getMainLooper()).postDelayed({
                viewModel.gotoAddScreen()
            }, 800)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.imageView, 3)
        }
    }
}
