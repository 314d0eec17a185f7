/*
 * Binds one payment mode row to a PaymentModeItem. The row's text, divider color and delete-icon
 * visibility come from the item's observable paymentMode, and two reused click listeners act on
 * the item. setVariable, invalidateAll and changes to the registered field each OR a bit into
 * dirtyFlags and request a rebind. executeBindings then takes those bits under the lock and
 * rewrites the row. Tapping the icon opens a ColorPickerSheet for the mode's id, and tapping the
 * card can return the mode to the calling activity.
 */
package app.databinding

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import paymentmodes.PaymentModeItem
import app.paymentmode.ui.ColorPickerSheet
import app.util3.ColorUtils
import app.util3.IntentExtras
import com.lanvevan.myexpense.room.entity.PaymentMode
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.card.MaterialCardView

/**
 * The base class receives the icon from slot 3 and the divider from slot 1 of the mapped views.
 */
class PaymentModeItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : ImageViewBindingBase(bindingComponent, root, bindings[3] as CustomImageView, bindings[1] as View) {

    /**
     * Created once on the first pass that has an item, then reused with only its item replaced.
     */
    var deleteListener: PaymentModeClickListener? = null
    var selectListener: PaymentModeSelectListener? = null
    /**
     * Bits: 0x1 paymentMode changed, 0x2 new item set, 0x4 full rebind. Init's invalidateAll
     * replaces the initial all ones with 4. It is guarded by synchronized(this).
     */
    var dirtyFlags: Long = -1


    val cardView: MaterialCardView = bindings[0] as MaterialCardView
    val paymentModeText: CustomTextView = bindings[2] as CustomTextView

    init {
        this.imageView.tag = null
        this.cardView.tag = null
        this.paymentModeText.tag = null
        this.divider.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings fills four slots and uses no id map.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) :
            this(
                bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null)
                                            )

    /**
     * Every bit is inside mask 7, so any change rereads paymentMode and rewrites the text, divider
     * and icon visibility. Listeners are reassigned only for bits 0x2 and 0x4, because a field
     * change keeps the same item.
     */
    public override fun executeBindings() {
        var deleteListenerToUse: PaymentModeClickListener? = null
        var dirtyFlags: Long

        var isDeletable: Int
        var paymentModeString: String? = null
        var colorOne: String? = null
        var tintColor = 0
        var visibility = 0
        var selectListenerToUse: PaymentModeSelectListener? = null

        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0

        }
        val currentItem = viewModel
        val hasViewItem = dirtyFlags and 7L != 0L

        if (hasViewItem) {
            if (dirtyFlags and 6L != 0L && currentItem != null) {
                val listener = deleteListener ?: PaymentModeClickListener().also {
                    deleteListener = it
                }
                listener.item = currentItem
                deleteListenerToUse = listener

                val selectListener1 = selectListener ?: PaymentModeSelectListener().also { selectListener = it }
                selectListener1.item = currentItem
                selectListenerToUse = selectListener1
            }

            val paymentMode = currentItem?.paymentMode
            // Registers the field in slot 0 so its changes reach onFieldChange. With a null item
            // the slot is cleared instead.
            updateRegistration(0, paymentMode)
            val paymentMode2 = paymentMode?.get()

            // With no payment mode, the text and color stay null and isDeletable is 0, so the icon
            // ends up hidden.
            if (paymentMode2 != null) {


                paymentModeString = paymentMode2.paymentMode
                isDeletable = paymentMode2.isEditable
                colorOne = paymentMode2.colorOne
            } else {
                isDeletable = 0
            }

            // Only isEditable == 1 shows the icon; any other value sets visibility to 8,
            // View.GONE.
            val editable = isDeletable == 1
            // When there is no mode or no colorOne, parseColorOrDefault receives null and its
            // default is used.
            tintColor = ColorUtils.parseColorOrDefault(colorOne)

            if (hasViewItem) {
                dirtyFlags = if (editable) {
                    dirtyFlags or 16L
                } else {
                    dirtyFlags or 8L
                }
            }
            if (!editable) {
                visibility = 8
            }
        }

        if (dirtyFlags and 6L != 0L) {
            // With no item both listeners are null, which clears earlier handlers.
            this.imageView.setOnClickListener(deleteListenerToUse)
            this.cardView.setOnClickListener(selectListenerToUse)
        }
        if (dirtyFlags and 7L != 0L) {
            this.imageView.visibility = visibility
            TextViewBindingAdapter.setText(this.paymentModeText, paymentModeString)
            ViewBindingAdapter.setBackground(divider, Converters.convertColorToDrawable(tintColor))
        }

    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings.
            return if (dirtyFlags == 0L) false else true

        }
    }

    override fun invalidateAll() {
        synchronized(this) { this.dirtyFlags = 4 }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slot 0 is the only registered field; any other slot returns false.
        return if (localFieldId != 0) false else onChangeViewModelPaymentMode(`object` as ObservableField<*>?, fieldId)

    }

    private fun onChangeViewModelPaymentMode(obj: ObservableField<*>?, changeType: Int): Boolean {
        // Only a whole-value change (type 0) sets bit 0x1 and requests a rebind.
        return if (changeType != 0) {
            false
        } else {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1L
            }
            true
        }
    }

    /**
     * Variable id 2 is the item. Bit 0x2 makes the listeners and every view refresh, and other ids
     * return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (2 == variableId) {
            viewModel = variable as PaymentModeItem?
            synchronized(this) { this.dirtyFlags = this.dirtyFlags or 2L }
            notifyPropertyChanged(2)
            super.requestRebind()
            return true
        }
        return false
    }

    /*OnClickListener for the image view; opens the payment mode sheet for the item*/
    class PaymentModeClickListener : View.OnClickListener {
        var item: PaymentModeItem? = null

        public override fun onClick(v: View) {
            // The listener is attached only after its item is set. A null payment mode makes the
            // tap do nothing.
            val paymentModeItem = this.item!!
            paymentModeItem.paymentMode.get()?.let {

                ColorPickerSheet(paymentModeItem.activity, true, it.id).show()

            }

        }
    }

    /*OnClickListener for the card; returns the selected payment mode to the calling activity*/
    class PaymentModeSelectListener : View.OnClickListener {
        var item: PaymentModeItem? = null

        override fun onClick(v: View) {

            // The listener is attached only after its item is set, so the !! holds for bound rows.
            val paymentModeItem = this.item!!
            val activity = paymentModeItem.activity
            val paymentMode1 = paymentModeItem.paymentMode.get()

            paymentMode1?.let {
                // Only an item whose position is 4 reacts; at other positions, or with a null
                // mode, the tap does nothing.
                if (paymentModeItem.position == 4) {
                    val intent = Intent().apply {
                        // Each key is cast to String, so the cast throws if an IntentExtras value
                        // is not a String.
                        putExtra(IntentExtras.paymentModeIdKey.value as String, it.id) //PaymentModeId
                        putExtra(IntentExtras.paymentModeNameKey.value as String, it.paymentMode) //PaymentModeText
                        putExtra(IntentExtras.paymentTypeKey.value as String, it.paymentType)
                    }
                    // Returns result code 122 with the id, name and type extras, then closes the
                    // activity.
                    activity.setResult(122, intent)
                    activity.finish()
                }
            }

        }
    }
}
