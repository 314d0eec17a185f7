/*
 * Binds a card with a title view, a subtitle view and two buttons to a HeaderModel. It uses a
 * dirty-flag mask in which bits 0 to 2 are field slots, bit 3 is a new model and bit 4 is a full
 * rebind. setVariable and onFieldChange set bits and request a rebind. executeBindings clears the
 * mask, releases observer slots 0 to 2 by registering null, gives the current model to two cached
 * click listeners, and writes the three texts under the matching masks.
 */
package app.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.lanvevan.myexpense.R
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import app.account.HeaderModel

class SummaryCardBinding private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    os: Array<Any?>
) : TwoTextBindingBase(bindingComponent, view, os[3] as CustomTextView, os[2] as CustomTextView) {

    /**
     * mapBindings fills a six-slot array, and sViewsWithIds puts the secondary button's id at slot
     * 5.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        view,
        bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds)
    )

    val buttonPrimary: MaterialButton = os[1] as MaterialButton
    val buttonSecondary: MaterialButton = os[4] as MaterialButton

    // Bits 0-2 track the observed fields, bit 3 the view model, bit 4 a full rebind.
    var mDirtyFlags: Long = -1L
    /**
     * Created on the first pass with a non-null model and reused afterwards. Only item changes on
     * each pass.
     */
    var mFirstListener: FirstClickListener? = null
    var mSecondListener: SecondClickListener? = null

    /**
     * invalidateAll swaps the initial -1 for 16 (bit 4), which every mask in executeBindings
     * contains.
     */
    init {
        titleView.tag = null
        (os[0] as MaterialCardView).tag = null
        buttonPrimary.tag = null
        buttonSecondary.tag = null
        subtitleView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Variable id 2 is stored as the HeaderModel. Bit 3 (8) forces every branch of the next pass,
     * and any other id returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (2 == variableId) {
            viewModel = value as HeaderModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or (1 shl 3).toLong()
            }
            notifyPropertyChanged(2)
            super.requestRebind()
            return true
        }
        return false
    }

    /**
     * The flags are read and zeroed in one locked step, so a bit set during the pass is kept for
     * the next rebind.
     */
    public override fun executeBindings() {
        val dirtyFlagsCopy: Long
        synchronized(this) {
            dirtyFlagsCopy = mDirtyFlags
            mDirtyFlags = 0
        }

        val currentViewModel = viewModel
        var viewModelSubtitle: String? = null
        var viewModelTitle: String? = null
        var secondaryCta: String? = null
        var primaryCallback: FirstClickListener? = null
        var secondaryCallback: SecondClickListener? = null

        if (dirtyFlagsCopy and 0x1fL != 0L) {
            if (dirtyFlagsCopy and 0x19L != 0L) {
                // Registering null drops any observer held in slot 0. Slots 1 and 2 are handled
                // the same way under their own masks.
                updateRegistration(0, null as Observable?)
            }
            if (dirtyFlagsCopy and 0x1aL != 0L) {
                updateRegistration(1, null as Observable?)
            }
            // With a null model both callbacks stay null, and the buttons' click handlers are
            // removed below.
            if (dirtyFlagsCopy and 0x18L != 0L && currentViewModel != null) {
                val existing = mFirstListener
                primaryCallback = existing ?: FirstClickListener().also { mFirstListener = it }
                primaryCallback!!.item = currentViewModel

                val existingSecondary = mSecondListener
                secondaryCallback = existingSecondary ?: SecondClickListener().also { mSecondListener = it }
                secondaryCallback!!.item = currentViewModel
            }
            if (dirtyFlagsCopy and 0x1cL != 0L) {
                updateRegistration(2, null as Observable?)
            }
        }

        if (dirtyFlagsCopy and 0x1cL != 0L) {
            TextViewBindingAdapter.setText(titleView, viewModelTitle)
        }
        if (dirtyFlagsCopy and 0x18L != 0L) {
            buttonPrimary.setOnClickListener(primaryCallback)
            buttonSecondary.setOnClickListener(secondaryCallback)
        }
        if (dirtyFlagsCopy and 0x1aL != 0L) {
            TextViewBindingAdapter.setText(buttonSecondary, secondaryCta)
        }
        if (dirtyFlagsCopy and 0x19L != 0L) {
            TextViewBindingAdapter.setText(subtitleView, viewModelSubtitle)
        }
    }

    class FirstClickListener : View.OnClickListener {
        var item: HeaderModel? = null

        override fun onClick(v: View) {
            item!!
            TextUtils.isEmpty(null)
            // Handling always ends in a NullPointerException.
            throw NullPointerException()
        }
    }

    class SecondClickListener : View.OnClickListener {
        var item: HeaderModel? = null

        override fun onClick(v: View) {
            item!!
            // Handling always ends in a NullPointerException.
            throw NullPointerException()
        }
    }

    /**
     * Reports true while any bit is still set, including bits set by onFieldChange that no pass
     * has handled yet.
     */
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
     * Slots 0 to 2 map to bits 1, 2 and 4. Only a value-set notification (fieldId 0) marks its bit
     * and returns true.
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
                `object` as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                    }
                    return true
                }
                return false
            }
            2 -> {
                `object` as ObservableField<*>?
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
        /**
         * Slot 5 of the mapBindings array gets the view with the secondary button's id.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.buttonSecondary, 5)
        }
    }
}
