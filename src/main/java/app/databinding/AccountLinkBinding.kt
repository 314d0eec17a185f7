/*
 * Binds an account-link card to an AccountLinkViewModel. The view model's description, buttonText
 * and title fields fill the subtitle view, the secondary button and the title view, and the two
 * buttons get listeners that share or open a link. Setting the view model, or a change in one of
 * its fields, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes the
 * mask and refreshes only the views whose masks overlap it.
 */
package app.databinding

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.budget.ShareTask
import com.lanvevan.myexpense.R
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import util.ToastUtil
import viewmodel.AccountLinkViewModel

class AccountLinkBinding private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    os: Array<Any?>
) : TextPairBindingBase(bindingComponent, view, os[3] as CustomTextView, os[2] as CustomTextView) {

    /**
     * mapBindings fills a six-slot array from the layout's tagged views and from sViewsWithIds.
     * The slot indexes the primary constructor reads come from that array.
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
     * These listeners are kept across passes, so each rebind only changes their item and does not
     * create new listeners. They stay null until a pass runs with a non-null view model.
     */
    var mShareListener: ShareClickListener? = null
    var mOpenAccountListener: OpenAccountClickListener? = null

    /**
     * invalidateAll replaces the initial -1 with only bit 4 (16). Every mask in executeBindings
     * contains that bit, so the first pass runs every branch.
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
     * Variable id 2 is the only one accepted, and it is stored as the view model. Bit 3 (8) is
     * part of every mask in executeBindings, so a new model re-reads all three fields and updates
     * both listeners. Any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (2 == variableId) {
            viewModel = value as AccountLinkViewModel?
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
     * The flags are copied and zeroed under the lock. A field change that arrives while the views
     * are being written then sets a new bit for the next pass instead of being lost.
     */
    public override fun executeBindings() {
        val dirtyFlagsCopy: Long
        synchronized(this) {
            dirtyFlagsCopy = mDirtyFlags
            mDirtyFlags = 0
        }

        val currentViewModel = viewModel
        var supportDescription: String? = null
        var openAccountLabel: String? = null
        var title: String? = null
        var shareCallback: ShareClickListener? = null
        var openAccountCallback: OpenAccountClickListener? = null

        if (dirtyFlagsCopy and 0x1fL != 0L) {
            // 0x19 covers bits 0, 3 and 4: the description changed, the model changed, or a full
            // rebind. updateRegistration watches the current field in slot 0. With a null model,
            // the field and the text become null.
            if (dirtyFlagsCopy and 0x19L != 0L) {
                val supportField = currentViewModel?.description
                updateRegistration(0, supportField)
                supportDescription = supportField?.get()
            }
            if (dirtyFlagsCopy and 0x1aL != 0L) {
                val openAccountField = currentViewModel?.buttonText
                updateRegistration(1, openAccountField)
                openAccountLabel = openAccountField?.get()
            }
            // The listeners are set up only when the model is non-null. Otherwise both callbacks
            // stay null, and setOnClickListener(null) below clears any earlier click handling. For
            // example, setVariable(2, null) sets 8, 8 overlaps 0x18, and both buttons lose their
            // listeners.
            if (dirtyFlagsCopy and 0x18L != 0L && currentViewModel != null) {
                val existingShare = mShareListener
                shareCallback = existingShare ?: ShareClickListener().also { mShareListener = it }
                shareCallback!!.item = currentViewModel

                val existingOpen = mOpenAccountListener
                openAccountCallback = existingOpen ?: OpenAccountClickListener().also { mOpenAccountListener = it }
                openAccountCallback!!.item = currentViewModel
            }
            if (dirtyFlagsCopy and 0x1cL != 0L) {
                val titleField = currentViewModel?.title
                updateRegistration(2, titleField)
                title = titleField?.get()
            }
        }

        if (dirtyFlagsCopy and 0x1cL != 0L) {
            TextViewBindingAdapter.setText(titleView, title)
        }
        if (dirtyFlagsCopy and 0x18L != 0L) {
            buttonPrimary.setOnClickListener(shareCallback)
            buttonSecondary.setOnClickListener(openAccountCallback)
        }
        // Example: a change to buttonText alone sets 2. The value 2 overlaps 0x1a but not 0x1c,
        // 0x18 or 0x19, so only the secondary button's text is rewritten.
        if (dirtyFlagsCopy and 0x1aL != 0L) {
            TextViewBindingAdapter.setText(buttonSecondary, openAccountLabel)
        }
        if (dirtyFlagsCopy and 0x19L != 0L) {
            TextViewBindingAdapter.setText(subtitleView, supportDescription)
        }
    }

    /**
     * Shares the model's title, then a blank line, then its link. If link is null or empty, a
     * fixed fallback address is used instead. ShareTask runs on a new thread, so onClick returns
     * at once.
     */
    class ShareClickListener : View.OnClickListener {
        var item: AccountLinkViewModel? = null

        override fun onClick(v: View) {
            item!!.apply {
                val url = if (!TextUtils.isEmpty(link)) link else "https://zerodha.com/open-account?c=REFERRAL_CODE"
                val text = title.get()
                Thread(
                    ShareTask(
                        4,
                        "$text\n\n$url",
                        context
                    )
                ).start()
            }
        }
    }

    /**
     * Opens the link, or the same fallback address, only when an active network reports connected.
     * A null network info means there is no active network and takes the offline branch.
     */
    class OpenAccountClickListener : View.OnClickListener {
        var item: AccountLinkViewModel? = null

        override fun onClick(v: View) {
            item!!.apply {
                val connManager = context.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
                val networkInfo = connManager.getActiveNetworkInfo()
                if (networkInfo != null && networkInfo.isConnected()) {
                    val url = if (!TextUtils.isEmpty(link)) link else "https://zerodha.com/open-account?c=REFERRAL_CODE"
                    // If no installed app handles ACTION_VIEW for the address, startActivity
                    // throws. The catch turns that into a long toast.
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        ToastUtil.show(context, Toast.LENGTH_LONG, "No application can handle this request. Please install a web browser or check your URL.")
                    }
                } else {
                    // Offline: show a dialog instead of opening the link.
                    val builder = MaterialAlertDialogBuilder(context)
                    val binding = DataBindingUtil.inflate<HeaderTextBinding>(
                        LayoutInflater.from(context), R.layout.no_internet_dialog, null, false
                    )
                    builder.setView(binding.root)
                    // With both cancel options turned off, the back key and outside taps leave the
                    // dialog open. The title click set below is the way to dismiss it.
                    builder.setCancelable(false)
                    val dialog = builder.create()
                    dialog.setCanceledOnTouchOutside(false)
                    binding.title.setOnClickListener { dialog.dismiss() }
                    dialog.show()
                }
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
     * localFieldId is the slot given to updateRegistration: 0 is description, 1 is buttonText and
     * 2 is title. fieldId 0 is what an ObservableField reports when its value is set. In that case
     * the method ORs in 1, 2 or 4 and returns true so a rebind follows.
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
         * Puts the secondary button's id at slot 5, so mapBindings also stores that view by its
         * id.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.buttonSecondary, 5)
        }
    }
}
