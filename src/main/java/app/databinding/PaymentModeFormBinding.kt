/*
 * Binds a payment-mode form to a PaymentModePresenter and a ColorPickerState. The presenter's
 * observable type, name, edit flag, error and title drive six toggle chips, a delete icon, a
 * title, a name field and its input layout, and names the user types are written back to the
 * presenter. Setters and observable-field callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits and updates only the views whose
 * bits were set. Save and delete clicks go through reusable listener objects that receive the
 * current presenter before they are attached.
 */
package app.databinding

import android.app.ProgressDialog
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.ViewBindingAdapters
import app.dialog.AlertParams
import executor.AppExecutors
import app.dialog.AlertDialogBuilder
import app.paymentmode.ui.ColorPickerState
import app.paymentmode.ui.DeleteListener
import app.paymentmode.ui.MenuListenerDelegate
import app.paymentmode.ui.PaymentModePresenter
import com.lanvevan.myexpense.R
import com.lanvevan.sharedcode.widgets.CustomEditText
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout

/**
 * Slots in bindings follow the layout's binding indexes: the superclass receives the chips, icon,
 * button, title, input layout, chip group and list, slot 4 stays here as nameEditText and slot 0
 * is the root layout.
 */
class PaymentModeFormBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FilterChipsBinding(
    component, view,
    bindings[11] as Chip,
    bindings[6] as Chip,
    bindings[9] as Chip,
    bindings[2] as CustomImageView,
    bindings[12] as MaterialButton,
    bindings[1] as CustomTextView,
    bindings[10] as Chip,
    bindings[3] as TextInputLayout,
    bindings[5] as ChipGroup,
    bindings[13] as RecyclerView,
    bindings[8] as Chip,
    bindings[7] as Chip
) {
    /**
     * Both listeners are created lazily in executeBindings and then reused, and each rebind only
     * points them at the current presenter.
     */
    var saveClickListener: SaveClickListener? = null
    var deleteClickListener: DeleteClickListener? = null
    /**
     * This is the write-back half of the two-way name binding, attached to nameEditText on a full
     * rebind. Each edit is copied into sort.paymentModeName, and with no presenter set the text
     * goes nowhere. That write fires the field's change callback and a rebind that sets the same
     * text back, which TextViewBindingAdapter.setText skips when the text is unchanged, so the
     * round trip does not loop.
     */
    val paymentModeWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Writes the edited name back into the presenter's payment mode name
            val nameText: String = TextViewBindingAdapter.getTextString(nameEditText)
            val mSort: PaymentModePresenter? = this@PaymentModeFormBinding.sort
            val mSortPaymentModeName: ObservableField<String>? = mSort?.paymentModeName
            mSortPaymentModeName?.set(nameText)
        }
    }

    // Bits 0x1-0x10 track the presenter's observable fields, 0x20 the filter,
    // 0x40 the presenter itself, 0x80 a full rebind.
    var mDirtyFlags: Long = -1
    val nameEditText: CustomEditText = bindings[4] as CustomEditText

    /**
     * Public entry point: mapBindings walks the inflated view tree into a 14-slot array, using
     * sViewIds for views that are found only by id.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 14, null, sViewIds)
    )

    /**
     * Clears the tags the layout used to mark bound views, registers this binding on the root and
     * schedules the first full bind. invalidateAll also replaces the initial -1 flags with just
     * 0x80.
     */
    init {
        chipFirst.setTag(null)
        chipSecond.setTag(null)
        chipThird.setTag(null)
        iconView.setTag(null)
        applyButton.setTag(null)
        titleView.setTag(null)
        chipFourth.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        nameEditText.setTag(null)
        searchLayout.setTag(null)
        chipGroup.setTag(null)
        chipFifth.setTag(null)
        chipSixth.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Stores the presenter and marks bit 0x40 so that every presenter-dependent view and listener
     * is recomputed. It then reports property id 1, the id setVariable maps to this setter, and
     * requests a rebind.
     */
    override fun setSort(Sort: PaymentModePresenter?) {
        sort = Sort
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Same pattern with bit 0x20 and property id 2; only the chip group listener depends on the
     * filter.
     */
    override fun setFilter(Filter: ColorPickerState?) {
        filter = Filter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Snapshots and zeroes the flags under the lock, so a change arriving while views are being
     * updated sets fresh bits for the next pass instead of being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // Both variables are read once, so the whole pass uses one pair even if a setter runs
        // meanwhile.
        val filter: ColorPickerState? = this.filter
        val mSort: PaymentModePresenter? = this.sort
        // Mask 0xa0 is the filter bit or the full-rebind bit.
        val listener: MenuListenerDelegate? =
            if ((dirtyFlags and 0xa0L) != 0L && filter != null) filter.listener else null
        var chipFirstBackground = 0
        var chipFirstStroke = 0
        var chipSecondBackground = 0
        var chipSecondStroke = 0
        var chipThirdBackground = 0
        var chipThirdStroke = 0
        var chipFourthBackground = 0
        var chipFourthStroke = 0
        var chipFifthBackground = 0
        var chipFifthStroke = 0
        var chipSixthBackground = 0
        var chipSixthStroke = 0
        var nameText: String? = null
        var errorText: String? = null
        var titleText: String? = null
        var iconVisibility = 0
        var saveClick: SaveClickListener? = null
        var deleteClick: DeleteClickListener? = null
        // 0xdf covers every bit except the filter's, meaning anything that needs the presenter's
        // values.
        if ((dirtyFlags and 0xdfL) != 0L) {
            // 0xc1 means a full rebind, a new presenter or a changed paymentType.
            // updateRegistration moves the observer to the current field, so later sets reach
            // onFieldChange as local id 0.
            val paymentTypeDirty = dirtyFlags and 0xc1L
            if (paymentTypeDirty != 0L) {
                val paymentTypeField: ObservableField<Int>? = mSort?.paymentType
                updateRegistration(0, paymentTypeField)
                // safeUnbox turns a null type, or a missing presenter, into 0. That value matches
                // no chip, so all six show the unselected colors.
                val paymentType = ViewDataBinding.safeUnbox(paymentTypeField?.get())
                val isType4 = paymentType == 4
                val isType3 = paymentType == 3
                val isType6 = paymentType == 6
                val isType2 = paymentType == 2
                val isType7 = paymentType == 7
                val isType5 = paymentType == 5
                if (paymentTypeDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (isType4) 8912896L else 4456448L
                }
                if ((dirtyFlags and 0xc1L) != 0L) {
                    dirtyFlags = dirtyFlags or if (isType3) 2684354560L else 1342177280L
                }
                if ((dirtyFlags and 0xc1L) != 0L) {
                    dirtyFlags = dirtyFlags or if (isType6) 33556480L else 16778240L
                }
                if ((dirtyFlags and 0xc1L) != 0L) {
                    dirtyFlags = dirtyFlags or if (isType2) 8589967360L else 4294983680L
                }
                if ((dirtyFlags and 0xc1L) != 0L) {
                    dirtyFlags = dirtyFlags or if (isType7) 2228224L else 1114112L
                }
                if ((dirtyFlags and 0xc1L) != 0L) {
                    dirtyFlags = dirtyFlags or if (isType5) 8704L else 4352L
                }
                // Each chip is selected for one type value: first 7, second 2, third 5, fourth 6,
                // fifth 4, sixth 3. For example, type 5 gives chipThird the selected fill and
                // stroke, while every other chip gets a transparent fill and the unselected
                // stroke.
                chipFifthStroke = ViewDataBinding.getColorFromResource(chipFifth, if (isType4) R.color.toggleStrokeSelected else R.color.toggleStrokeUnselected)
                chipFifthBackground = ViewDataBinding.getColorFromResource(
                    chipFifth, if (isType4) R.color.toggleFillSelected else android.R.color.transparent
                )
                chipSixthBackground = ViewDataBinding.getColorFromResource(
                    chipSixth, if (isType3) R.color.toggleFillSelected else android.R.color.transparent
                )
                chipSixthStroke = ViewDataBinding.getColorFromResource(chipSixth, if (isType3) R.color.toggleStrokeSelected else R.color.toggleStrokeUnselected)
                chipFourthStroke = ViewDataBinding.getColorFromResource(chipFourth, if (isType6) R.color.toggleStrokeSelected else R.color.toggleStrokeUnselected)
                chipFourthBackground = ViewDataBinding.getColorFromResource(
                    chipFourth, if (isType6) R.color.toggleFillSelected else android.R.color.transparent
                )
                chipSecondStroke = ViewDataBinding.getColorFromResource(chipSecond, if (isType2) R.color.toggleStrokeSelected else R.color.toggleStrokeUnselected)
                chipSecondBackground = ViewDataBinding.getColorFromResource(
                    chipSecond, if (isType2) R.color.toggleFillSelected else android.R.color.transparent
                )
                chipFirstBackground = ViewDataBinding.getColorFromResource(
                    chipFirst, if (isType7) R.color.toggleFillSelected else android.R.color.transparent
                )
                chipFirstStroke = ViewDataBinding.getColorFromResource(chipFirst, if (isType7) R.color.toggleStrokeSelected else R.color.toggleStrokeUnselected)
                chipThirdBackground = ViewDataBinding.getColorFromResource(
                    chipThird, if (isType5) R.color.toggleFillSelected else android.R.color.transparent
                )
                chipThirdStroke = ViewDataBinding.getColorFromResource(chipThird, if (isType5) R.color.toggleStrokeSelected else R.color.toggleStrokeUnselected)
            }
            if ((dirtyFlags and 0xc2L) != 0L) {
                val nameField: ObservableField<String>? = mSort?.paymentModeName
                updateRegistration(1, nameField)
                nameText = nameField?.get()
            }
            if ((dirtyFlags and 0xc4L) != 0L) {
                val editField: ObservableBoolean? = mSort?.isEdit
                updateRegistration(2, editField)
                // A null field counts as not editing, which hides the delete icon with GONE.
                val isEditing = editField?.get() ?: false
                dirtyFlags = dirtyFlags or if (isEditing) 134217728L else 67108864L
                iconVisibility = if (isEditing) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0xc8L) != 0L) {
                val errorField: ObservableField<String>? = mSort?.errorText
                updateRegistration(3, errorField)
                errorText = errorField?.get()
            }
            // Listeners are built only when there is a presenter. Without one, saveClick and
            // deleteClick stay null and the views get null click listeners, so the lateinit state
            // is never read while unset.
            if ((dirtyFlags and 0xc0L) != 0L && mSort != null) {
                var save = saveClickListener
                if (save == null) {
                    save = SaveClickListener()
                    saveClickListener = save
                }
                save.state = mSort
                saveClick = save
                var delete = deleteClickListener
                if (delete == null) {
                    delete = DeleteClickListener()
                    deleteClickListener = delete
                }
                delete.state = mSort
                deleteClick = delete
            }
            if ((dirtyFlags and 0xd0L) != 0L) {
                val titleField: ObservableField<String>? = mSort?.title
                updateRegistration(4, titleField)
                titleText = titleField?.get()
            }
        }
        // Colors are computed and applied under the same 0xc1 mask, so the zero defaults above
        // never reach the chips.
        if ((dirtyFlags and 0xc1L) != 0L) {
            chipFirst.setChipBackgroundColor(Converters.convertColorToColorStateList(chipFirstBackground))
            chipFirst.setChipStrokeColor(Converters.convertColorToColorStateList(chipFirstStroke))
            chipSecond.setChipBackgroundColor(Converters.convertColorToColorStateList(chipSecondBackground))
            chipSecond.setChipStrokeColor(Converters.convertColorToColorStateList(chipSecondStroke))
            chipThird.setChipBackgroundColor(Converters.convertColorToColorStateList(chipThirdBackground))
            chipThird.setChipStrokeColor(Converters.convertColorToColorStateList(chipThirdStroke))
            chipFourth.setChipBackgroundColor(Converters.convertColorToColorStateList(chipFourthBackground))
            chipFourth.setChipStrokeColor(Converters.convertColorToColorStateList(chipFourthStroke))
            chipFifth.setChipBackgroundColor(Converters.convertColorToColorStateList(chipFifthBackground))
            chipFifth.setChipStrokeColor(Converters.convertColorToColorStateList(chipFifthStroke))
            chipSixth.setChipBackgroundColor(Converters.convertColorToColorStateList(chipSixthBackground))
            chipSixth.setChipStrokeColor(Converters.convertColorToColorStateList(chipSixthStroke))
        }
        // Runs on a full rebind or a new presenter, including a null presenter, which clears both
        // click listeners.
        if ((dirtyFlags and 0xc0L) != 0L) {
            iconView.setOnClickListener(deleteClick)
            applyButton.setOnClickListener(saveClick)
        }
        if ((dirtyFlags and 0xc4L) != 0L) {
            iconView.visibility = iconVisibility
        }
        if ((dirtyFlags and 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(titleView, titleText)
        }
        if ((dirtyFlags and 0xc2L) != 0L) {
            TextViewBindingAdapter.setText(nameEditText, nameText)
        }
        // The watcher is attached only on a full rebind. A later presenter swap keeps the same
        // watcher, which reads sort when it fires.
        if ((dirtyFlags and 0x80L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(nameEditText, null, null, null, paymentModeWatcher)
        }
        if ((dirtyFlags and 0xc8L) != 0L) {
            ViewBindingAdapters.setError(searchLayout, errorText)
        }
        // A null listener leaves whatever listener the chip group already has.
        if ((dirtyFlags and 0xa0L) != 0L) {
            if (listener != null) {
                chipGroup.setOnCheckedChangeListener(listener)
            }
        }
    }

    /**
     * True while any dirty bit remains, including the initial -1 and the 0x80 set by
     * invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags rather than ORing them; 0x80 alone is enough because every view mask in
     * executeBindings includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * localFieldId is the index given to updateRegistration: 0 type, 1 name, 2 edit flag, 3 error,
     * 4 title. Unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeSortPaymentType(`object` as ObservableField<Int>?, fieldId)
            }
            1 -> {
                return onChangeSortPaymentModeName(`object` as ObservableField<String>?, fieldId)
            }
            2 -> {
                return onChangeSortIsEdit((`object` as ObservableBoolean?), fieldId)
            }
            3 -> {
                return onChangeSortErrorText((`object` as ObservableField<String>?), fieldId)
            }
            4 -> {
                return onChangeSortTitle((`object` as ObservableField<String>?), fieldId)
            }
        }
        return false
    }

    /**
     * fieldId 0 is the whole-field change an ObservableField reports on set. Only that case marks
     * bit 0x1 and returns true; other ids are ignored. The four handlers below do the same with
     * bits 0x2, 0x4, 0x8 and 0x10.
     */
    private fun onChangeSortPaymentType(paymentType: ObservableField<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeSortPaymentModeName(paymentModeName: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeSortIsEdit(isEdit: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeSortErrorText(errorText: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeSortTitle(title: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Variable id 2 is the filter and id 1 the presenter, matching the ids passed to
     * notifyPropertyChanged. Any other id returns false to tell the caller it was not consumed.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            2 -> {
                setFilter(variable as ColorPickerState?)
            }
            1 -> {
                setSort(variable as PaymentModePresenter?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * TextUtils.isEmpty treats only null or an empty string as missing. A valid name shows a
     * progress dialog that back presses and outside touches cannot cancel, and hands it to the
     * presenter's SaveTask, which runs on AppExecutors.executor. Otherwise the message goes to
     * errorText, which the form shows through bit 0x8.
     */
    class SaveClickListener : View.OnClickListener {
        lateinit var state: PaymentModePresenter
        override fun onClick(view: View?) {
            val presenter: PaymentModePresenter = state
            if (!TextUtils.isEmpty(presenter.paymentModeName.get())) {
                val dialog: ProgressDialog = ProgressDialog(presenter.activity)
                dialog.setMessage("Please wait...")
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                dialog.show()
                val task = presenter.SaveTask(dialog)
                AppExecutors.executor.submit(task)
            } else {
                presenter.errorText.set("Please enter valid payment mode name")
            }
        }
    }

    /**
     * Does nothing unless the presenter is in edit mode. It then asks for confirmation in an alert
     * titled with the payment mode's name, whose Delete button runs a DeleteListener for the
     * presenter.
     */
    class DeleteClickListener : View.OnClickListener {
        lateinit var state: PaymentModePresenter
        override fun onClick(view: View) {
            val presenter: PaymentModePresenter = state
            if (!presenter.isEdit.get()) {
                return
            }
            val paymentMode: String = presenter.mPaymentMode.paymentMode
            val builder: AlertDialogBuilder = AlertDialogBuilder()
            val params: AlertParams = builder.params as AlertParams
            params.iconResId = R.drawable.ic_delete
            params.title = paymentMode
            params.message = "Do you really want to delete this payment mode?"
            params.positiveButtonText = "Delete"
            params.positiveButtonListener = DeleteListener(presenter)
            builder.show(presenter.activity)
        }
    }

    /**
     * Views that carry no binding expression are found by id; list_view lands in slot 13, the
     * RecyclerView cast in the constructor.
     */
    companion object {
        @JvmField
        val sViewIds: SparseIntArray = SparseIntArray()
        init {
            sViewIds.put(R.id.list_view, 13)
        }
    }
}
