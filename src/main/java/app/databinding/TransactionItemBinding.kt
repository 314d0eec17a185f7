/*
 * Binds a transaction row card to a TransactionItemViewModel. The observable label, transaction,
 * icon and attachments fields fill the subtitle, the formatted amount title, the avatar and an
 * attachment list. Transactions of type 1 are styled with their own colour code, and other rows
 * use fixed resource colours and elevation. Setters and field callbacks mark bits in mDirtyFlags,
 * and executeBindings snapshots them and rebinds only the matching views. A reusable click handler
 * opens the transaction for editing.
 */
package app.databinding

import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.expense.transaction.add.AddTransactionActivity
import com.lanvevan.myexpense.room.entity.Transaction
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.card.MaterialCardView
import app.common.model.AttachmentAdapter
import app.common.model.TransactionItemViewModel
import app.util3.ColorUtils
import app.util3.CurrencyFormatter
import app.util3.IntentExtras
import binding.ViewBindingAdapters

class TransactionItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ListItemBinding(
    component,
    view,
    bindings[3] as CustomTextView?,
    bindings[2] as CustomTextView?,
    bindings[5] as RecyclerView?,
    bindings[1] as CustomImageView?
) {
    /**
     * mboundView0 is the root card from slot 0 and gets the background colour, elevation and click
     * listener. mboundView01 is the inner card from slot 4 and only gets a stroke colour.
     */
    val mboundView0: MaterialCardView
    val mboundView01: MaterialCardView
    var itemHandler: OpenTransactionClickHandler? = null
    /**
     * Bit 0x1 tracks the label, 0x2 the transaction, 0x4 the icon, 0x8 the attachments, 0x10 a
     * replaced view model and 0x20 a full invalidation. All access to these bits is guarded by
     * this object's monitor.
     */
    var mDirtyFlags: Long = -1

    /**
     * Seven views are mapped, and sViewsWithIds adds transactionDetails at slot 6.
     */
    constructor(root: View, component: DataBindingComponent?) : this(
        component, root, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds)
    )

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return if (mDirtyFlags != 0L) { true } else { false } }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            viewModel = variable as TransactionItemViewModel?
            synchronized(this) {
                // 0x10 is inside every field mask (0x31 to 0x38) and the handler mask 0x30, so a
                // new view model refreshes the whole row.
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(2)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Local ids 0 to 3 match the updateRegistration calls for label, transaction, icon and
     * attachments.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelLabel(
                `object` as ObservableField<String?>?,
                fieldId
            )
            1 -> return onChangeViewModelTransaction(
                `object` as ObservableField<Transaction?>?,
                fieldId
            )
            2 -> return onChangeViewModelIcon(
                `object` as ObservableField<out Drawable?>?,
                fieldId
            )
            3 -> return onChangeViewModelAttachments(
                `object` as ObservableField<AttachmentAdapter?>?,
                fieldId
            )
        }
        return false
    }

    private fun onChangeViewModelLabel(
        ViewModelLabel: ObservableField<String?>?,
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

    private fun onChangeViewModelTransaction(
        ViewModelTransaction: ObservableField<Transaction?>?,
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

    private fun onChangeViewModelIcon(
        ViewModelIcon: ObservableField<out Drawable?>?,
        fieldId: Int
    ): Boolean {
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

    private fun onChangeViewModelAttachments(
        ViewModelAttachments: ObservableField<AttachmentAdapter?>?,
        fieldId: Int
    ): Boolean {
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
        var itemVar: Long = synchronized(this) {
            val dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
            dirtyFlags
        }
        val viewModel = viewModel
        var cardElevation = 0.0f
        var itemLabelGet: String? = null
        var highlighted = false
        var transaction: Transaction? = null
        var amountText: String? = null
        var titleColor = 0
        var subtitleColor = 0
        var icon: Drawable? = null
        var attachments: AttachmentAdapter? = null
        var viewModelItemHandler: OpenTransactionClickHandler? = null
        // 0x3f is the union of all field, model and invalidation bits. If none is set, nothing is
        // read from the view model.
        val flag11 = itemVar and 0x3f
        if (flag11 != 0L) {
            val flag14 = itemVar and 0x31
            if (flag14 != 0L) {
                val viewModelLabelField = viewModel?.label
                updateRegistration(0, viewModelLabelField)
                itemLabelGet = viewModelLabelField?.get()
            }
            val transactionFlag = itemVar and 0x32
            if (transactionFlag != 0L) {
                val viewModelTransactionField = viewModel?.transaction
                updateRegistration(1, viewModelTransactionField)
                transaction = viewModelTransactionField?.get()
                // A missing transaction is shown as a formatted 0.0 with type 0, so it takes the
                // plain styling.
                val itemTransactionAmount = if (transaction != null) transaction.amount else 0.0
                val itemTransactionType = if (transaction != null) transaction.transactionType else 0
                amountText = CurrencyFormatter.formatCurrency(itemTransactionAmount)
                // Transactions of type 1 get a card coloured with their own colour code
                highlighted = itemTransactionType == 1
                // These constants only add bits. 43648 includes both bits of 0x8200, while 21824
                // includes neither, so the colour-code parse below runs only for highlighted rows.
                itemVar = itemVar or (if (highlighted) 43648L else 21824L)
                subtitleColor = if (highlighted) {
                    ViewDataBinding.getColorFromResource(subtitleView, android.R.color.white)
                } else {
                    ViewDataBinding.getColorFromResource(subtitleView, R.color.colorTextPrimary)
                }
                titleColor = if (highlighted) {
                    ViewDataBinding.getColorFromResource(titleView, android.R.color.white)
                } else {
                    ViewDataBinding.getColorFromResource(titleView, R.color.colorTextSecondary)
                }
                cardElevation = if (highlighted) {
                    // Highlighted cards use the toggleElevationUnselected dimension, and plain
                    // cards use dashboardCardElevation.
                    mboundView0.resources.getDimension(R.dimen.toggleElevationUnselected)
                } else {
                    mboundView0.resources.getDimension(R.dimen.dashboardCardElevation)
                }
            }
            val iconFlag = itemVar and 0x34
            if (iconFlag != 0L) {
                val viewModelIconField = viewModel?.icon
                updateRegistration(2, viewModelIconField)
                icon = viewModelIconField?.get()
            }
            val attachmentsFlag = itemVar and 0x38
            if (attachmentsFlag != 0L) {
                val viewModelAttachmentsField = viewModel?.attachments
                updateRegistration(3, viewModelAttachmentsField)
                attachments = viewModelAttachmentsField?.get()
            }
            // The handler is created once and re-pointed at each new view model. With no view
            // model it stays null, which clears the card's click listener.
            if (itemVar and 0x30 != 0L && viewModel != null) {
                viewModelItemHandler = itemHandler ?: OpenTransactionClickHandler().also { itemHandler = it }
                viewModelItemHandler.viewModel = viewModel
            }
        }
        // Example: for a type-1 transaction the 43648 bits make this test true, so its colour code
        // is parsed. For type 0, or when the transaction was not re-read, the result is 0.
        var cardColor = if (itemVar and 0x8200L != 0L) {
            ColorUtils.parseColorOrDefault(transaction?.colorCode)
        } else 0
        var strokeColor = 0
        // When 0x32 is set, a highlighted row uses its parsed colour for both the background and
        // the stroke. A plain row gets the report_chart_hole background with a colorTextSecondary
        // stroke.
        val itemBgColor = itemVar and 0x32
        if (itemBgColor != 0L) {
            strokeColor = if (highlighted) cardColor else ViewDataBinding.getColorFromResource(mboundView01, R.color.colorTextSecondary)
            if (!highlighted) cardColor = ViewDataBinding.getColorFromResource(mboundView0, R.color.report_chart_hole)
        } else {
            // The colours only matter when 0x32 is set, because the views below are updated under
            // that same mask.
            cardColor = 0
        }
        // The amount text, both text colours, the background, the elevation and the stroke all
        // derive from the transaction, so they are applied together under one mask.
        if (itemBgColor != 0L) {
            TextViewBindingAdapter.setText(titleView, amountText)
            titleView.setTextColor(titleColor)
            subtitleView.setTextColor(subtitleColor)
            mboundView0.setCardBackgroundColor(cardColor)
            mboundView0.setCardElevation(cardElevation)
            mboundView01.setStrokeColor(strokeColor)
        }
        // Bit 0x1 or a new view model refreshes the subtitle label.
        if (itemVar and 0x31 != 0L) TextViewBindingAdapter.setText(
            subtitleView,
            itemLabelGet
        )
        // The attachment list receives whatever adapter the field holds, null included, each time
        // 0x8, 0x10 or 0x20 is set.
        if (itemVar and 0x38 != 0L) ViewBindingAdapters.setAdapter(itemList, attachments)
        if (itemVar and 0x34 != 0L) {
            // A null icon clears the previous row's image.
            avatarView.setImageDrawable(icon)
        }
        if (itemVar and 0x30 != 0L) mboundView0.setOnClickListener(viewModelItemHandler)
    }

    class OpenTransactionClickHandler : View.OnClickListener {
        override fun onClick(view: View) {
            // The listener is attached only after this field has been assigned in executeBindings.
            val viewModel = viewModel!!
            val transaction = viewModel.transaction.get()
            // A tap on a row whose transaction is null does nothing. Otherwise
            // AddTransactionActivity opens in edit mode with the transaction id as an extra.
            if (transaction != null) {
                val context = viewModel.mContext
                val transactionId = transaction.transactionId
                val intent = Intent(context, AddTransactionActivity::class.java)
                intent.putExtra(IntentExtras.Keys.editModeKey(), true)
                intent.putExtra(IntentExtras.transactionIdKey.value as String, transactionId)
                context.startActivity(intent)
            }
        }

        @JvmField
        var viewModel: TransactionItemViewModel? = null
    }

    companion object {
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.transactionDetails, 6)
        }
    }

    /**
     * The tags on every bound view are cleared and both cards assigned before invalidateAll queues
     * the first full binding.
     */
    init {
        titleView.setTag(null)
        subtitleView.setTag(null)
        itemList.setTag(null)
        avatarView.setTag(null)
        mboundView0 = bindings[0] as MaterialCardView
        mboundView0.setTag(null)
        mboundView01 = bindings[4] as MaterialCardView
        mboundView01.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
}
