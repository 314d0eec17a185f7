/*
 * Binds a tag row to an ImageState. The label shows the tag's text, and the icon view is visible
 * only for editable tags and opens the edit flow. A tap on the card returns the tag to the calling
 * activity when the state's mode is 4. Bit 0x1 marks a change of the state's tagField, 0x2 a new
 * ImageState and 0x4 a full invalidation. onFieldChange and setVariable set these bits, and
 * executeBindings reads and clears them. Both click listeners are created once and then re-pointed
 * at each new state.
 */
package app.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.baseAdapters.BR
import app.tag.ImageState
import app.task.SaveTask
import app.util3.IntentExtras
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.room.entity.Tag
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.card.MaterialCardView

class TagItemBinding private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) :
    ImageViewBinding(bindingComponent, root, os[2] as CustomImageView) {
    /**
     * Guarded by the lock on this binding; init replaces the all-ones start value with 0x4.
     */
    var mDirtyFlags: Long = -1
    val cardView: MaterialCardView = os[0] as MaterialCardView
    val tagLabel: CustomTextView = os[1] as CustomTextView
    var mTagEditListener: TagEditClickListener? = null
    var mTagSelectListener: TagSelectClickListener? = null

    /**
     * Clears the tags mapBindings used to find these views, then marks everything dirty for the
     * first bind.
     */
    init {
        imageView.setTag(null)
        cardView.setTag(null)
        tagLabel.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * setValue returns null for a null state, so the view gets no listener in that case.
     */
    class TagEditClickListener : View.OnClickListener {
        private var value: ImageState? = null

        fun setValue(value: ImageState?): TagEditClickListener? {
            this.value = value
            return if (this.value == null) {
                null
            } else {
                this
            }
        }

        /**
         * Requires a non-null state. When tagField holds a tag, it runs a SaveTask with the
         * state's activity, true and the tag's id; an empty field makes the tap do nothing.
         */
        override fun onClick(v: View) {
            value!!.let { vm ->
                vm.tagField.get()?.apply {
                    SaveTask(vm.activity, true, id).execute()
                }
            }
        }
    }

    class TagSelectClickListener : View.OnClickListener {
        private var value: ImageState? = null

        fun setValue(value: ImageState?): TagSelectClickListener? {
            this.value = value
            return if (this.value == null) {
                null
            } else {
                this
            }
        }

        /**
         * Requires a non-null state and acts only when tagField holds a tag and mode is 4. It then
         * sets result code 123 with the tag's id and text under the IntentExtras keys and finishes
         * the activity. In any other mode the tap is ignored.
         */
        override fun onClick(v: View) {
            value!!.let { vm ->
                val activity = vm.activity
                vm.tagField.get()?.apply {
                    /* Select Tag */
                    if (vm.mode == 4) {
                        activity.setResult(
                            123, Intent().apply {
                                putExtra(IntentExtras.tagIdKey.value, id)
                                putExtra(IntentExtras.tagNameKey.value, tag)
                            }
                        )
                        activity.finish()
                    }
                }
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only id 2 is accepted. The new state sets 0x2, which re-attaches both listeners and, like
     * every dirty bit, leads to tagField being re-read.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            2 -> {
                this.imageState = variable as ImageState?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                notifyPropertyChanged(2)
                super.requestRebind()
                return true
            }
            else -> return false
        }
    }

    /**
     * Slot 0 is the only observed field, matching updateRegistration(0, ...) in executeBindings.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeImageStateTagField(`object` as ObservableField<Tag>, fieldId)
            else -> return false
        }
    }

    private fun onChangeImageStateTagField(
        imageStateTagField: ObservableField<Tag>,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            // Only BR._all, which an ObservableField reports when set, marks the bit.
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Snapshot and clear under the lock, so a change during the pass sets new bits and
        // triggers another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var imageStateTagIsEditable = 0
        var androidxDatabindingViewDataBindingSafeUnboximageStateTagIsEditable = false
        var imageStateTagTag: String? = null
        var tagTagEditListenerAndroidVisibility = 0
        var tagTagEditListener: TagEditClickListener? = null
        val imageState = imageState
        var tagTagSelectListener: TagSelectClickListener? = null
        val imageStateTagField: ObservableField<Tag>?
        val imageStateTag: Tag?
        if (dirtyFlags and 0x7L != 0L) {
            if (dirtyFlags and 0x6L != 0L) {
                // With no state the listeners stay null, and both views lose their click handlers
                // below.
                if (imageState != null) {
                    // read tagEditListener
                    val tagEditListener = mTagEditListener
                    tagTagEditListener = if (tagEditListener == null) {
                        TagEditClickListener().also {
                            mTagEditListener = it
                        }
                    } else {
                        tagEditListener
                    }
                    tagTagEditListener =
                        tagTagEditListener.setValue(imageState)

                    // read tagSelectListener
                    val tagSelectListener = mTagSelectListener
                    tagTagSelectListener = if (tagSelectListener == null) {
                        TagSelectClickListener().also {
                            mTagSelectListener = it
                        }
                    } else {
                        tagSelectListener
                    }
                    tagTagSelectListener =
                        tagTagSelectListener.setValue(imageState)
                }
            }

            // Unlike the listeners, the tag is re-read on any dirty bit. A tagField change (0x1)
            // alone therefore refreshes the label and visibility without touching the listeners.
            imageStateTagField = imageState?.tagField
            updateRegistration(0, imageStateTagField)
            imageStateTag = imageStateTagField?.get()

            // A null tag leaves isEditable at 0 and the text null, so the label clears and the
            // icon is hidden.
            if (imageStateTag != null) {
                imageStateTagIsEditable = imageStateTag.isEditable
                imageStateTagTag = imageStateTag.tag
            }
            // Example: isEditable 1 gives true and then visibility 0, View.VISIBLE. A value of 0,
            // 2 or anything else gives false and 8, View.GONE.
            androidxDatabindingViewDataBindingSafeUnboximageStateTagIsEditable =
                (imageStateTagIsEditable) == (1)

            if (dirtyFlags and 0x7L != 0L) {
                if (androidxDatabindingViewDataBindingSafeUnboximageStateTagIsEditable) {
                    dirtyFlags = dirtyFlags or 0x10L
                } else {
                    dirtyFlags = dirtyFlags or 0x8L
                }
            }
            // the edit icon is only shown for editable tags
            if (androidxDatabindingViewDataBindingSafeUnboximageStateTagIsEditable) {
                tagTagEditListenerAndroidVisibility = 0x0
            } else {
                tagTagEditListenerAndroidVisibility = 0x8
            }
        }
        if (dirtyFlags and 0x6L != 0L) {
            // The edit listener sits on the same image view whose visibility is set below, so a
            // hidden icon cannot be tapped.
            imageView.setOnClickListener(tagTagEditListener)
            cardView.setOnClickListener(tagTagSelectListener)
        }
        if (dirtyFlags and 0x7L != 0L) {
            imageView.setVisibility(tagTagEditListenerAndroidVisibility)
            TextViewBindingAdapter.setText(tagLabel, imageStateTagTag)
        }
    }

    companion object {
        /**
         * Index 3 of the four-slot array from mapBindings is the view with id R.id.tagAddIcon; no
         * field here holds it.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tagAddIcon, 3)
        }
    }

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 4, null,
            sViewsWithIds
        )
    )
}
