/*
 * Binds a profile-style card to a BackupViewModel2: the model's name and title fill two text
 * views, its photo URL is loaded into the avatar with Glide, and a tap on the title view starts
 * the backup flow. Setting the model, or any change to its three observable fields, only sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views they cover. Bit 0x1 is the photo URL, 0x2 the title, 0x4 the name, 0x8
 * the model itself and 0x10 a full invalidation, so each view's mask is its field bit plus 0x18.
 */
package app.databinding

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.RecyclerView
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.backup.BackupActivity
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.imageview.ShapeableImageView
import executor.AppExecutors
import app.backup.BackupViewModel2

class BackupCardBinding private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) :
    ProfileListBinding(bindingComponent, root, os[2] as CustomTextView, os[1] as ShapeableImageView,
        os[4] as RecyclerView) {
    /**
     * Starts with every bit set, but the init block's invalidateAll replaces it with 0x10 before
     * any bind runs. Every read and write happens under the lock on this binding.
     */
    var mDirtyFlags: Long = -1
    /**
     * Created on the first bind that has a model, then reused; later binds only swap its target
     * model.
     */
    var mBackupListener: BackupClickListener? = null
    val titleView: CustomTextView

    /**
     * Clears the tags mapBindings used to locate each view, then marks everything dirty so the
     * first pass fills every view.
     */
    init {
        nameText.setTag(null)
        avatarView.setTag(null)
        (os[0] as CoordinatorLayout).setTag(null)
        titleView = os[3] as CustomTextView
        titleView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * True from any change until the next executeBindings clears the bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only variable id 2 is known and goes to setProfileState; any other id returns false, so the
     * caller learns this layout lacks it.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            2 -> {
                setProfileState(variable as BackupViewModel2?)
                return true
            }
            else -> return false
        }
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 is the photo URL,
     * 1 the title and 2 the name.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeProfileStatePhotoUrl(`object` as ObservableField<String>, fieldId)
            1 -> return onChangeProfileStateTitle(`object` as ObservableField<String>, fieldId)
            2 -> return onChangeProfileStateName(`object` as ObservableField<String>, fieldId)
            else -> return false
        }
    }

    private fun onChangeProfileStatePhotoUrl(profileStatePhotoUrl: ObservableField<String>, fieldId: Int): Boolean {
        when (fieldId) {
            // Only BR._all, the id an ObservableField reports when set, marks the bit; any other
            // id is reported as unhandled.
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeProfileStateTitle(profileStateTitle: ObservableField<String>, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeProfileStateName(profileStateName: ObservableField<String>, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x8 appears in every field mask below, so a new model re-reads all three fields and
     * moves the observers onto the new model's fields.
     */
    override fun setProfileState(profileState: BackupViewModel2?) {
        this.profileState = profileState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Copies and clears the flags in one locked step, so a change arriving mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val profileState = profileState
        var profileStatePhotoUrl: String? = null
        var profileStateTitle: String? = null
        var profileStateName: String? = null
        var backupListener: BackupClickListener? = null
        if (dirtyFlags and 0x1fL != 0L) {
            // Example: if only the photo URL changed, dirtyFlags is 0x1, so this block and the
            // avatar load run, while the name, title and listener blocks (masks 0x1c, 0x1a, 0x18)
            // are skipped.
            if (dirtyFlags and 0x19L != 0L) {
                val profileStatePhotoUrlField = profileState?.photoUrl
                updateRegistration(0, profileStatePhotoUrlField)
                profileStatePhotoUrl = profileStatePhotoUrlField?.get()
            }
            if (dirtyFlags and 0x1aL != 0L) {
                val profileStateTitleField = profileState?.title
                updateRegistration(1, profileStateTitleField)
                profileStateTitle = profileStateTitleField?.get()
            }
            if (dirtyFlags and 0x1cL != 0L) {
                val profileStateNameField = profileState?.name
                updateRegistration(2, profileStateNameField)
                profileStateName = profileStateNameField?.get()
            }

            if (dirtyFlags and 0x18L != 0L) {
                // With no model the listener stays null, and the title view loses its click
                // handler below.
                if (profileState != null) {
                    // read backupClickListener
                    backupListener = (mBackupListener ?: BackupClickListener().also { mBackupListener = it })
                        .setValue(profileState)
                }
            }
        }
        if (dirtyFlags and 0x1cL != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                nameText,
                profileStateName
            )
        }
        if (dirtyFlags and 0x19L != 0L) {
            // A null or empty URL skips Glide, so the avatar keeps whatever image it already
            // shows.
            if (!TextUtils.isEmpty(profileStatePhotoUrl)) {
                val context = avatarView.context
                Glide.with(context)
                    .load(profileStatePhotoUrl)
                    .centerCrop()
                    .priority(Priority.NORMAL)
                    .into(avatarView)
            }
        }
        if (dirtyFlags and 0x18L != 0L) {
            titleView.setOnClickListener(backupListener)
        }
        if (dirtyFlags and 0x1aL != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                titleView,
                profileStateTitle
            )
        }
    }

    // Listener Stub Implementations
    class BackupClickListener : View.OnClickListener {
        /**
         * setValue returns null for a null model, so no listener is attached to the view in that
         * case.
         */
        private var value: BackupViewModel2? = null

        fun setValue(value: BackupViewModel2?): BackupClickListener? {
            this.value = value
            return if (this.value == null) {
                null
            } else {
                this
            }
        }

        /**
         * Requires a non-null model, because value is force-unwrapped. If GoogleSignIn has a last
         * signed-in account, the listener submits the model's FindBackupTask to AppExecutors and
         * shows the model's logger. Otherwise it opens BackupActivity and, 800 ms later on the
         * main thread, invokes the model's callback.
         */
        override fun onClick(view: View) {
            val vm = value!!
            val context = vm.context
            if (GoogleSignIn.getLastSignedInAccount(context) != null) {
                // already signed in: look for a backup in the background
                AppExecutors.executor.submit(vm.FindBackupTask())
                vm.logger.show()
                return
            }
            context.startActivity(Intent(context, BackupActivity::class.java))
            Handler(Looper.getMainLooper()).postDelayed({ vm.callback.invoke() }, 800L)
        }
    }

    companion object {
        /**
         * Assigns the view with id R.id.recycler to index 4 of the five-slot array that
         * mapBindings fills. The private constructor casts each slot to its view type.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.recycler, 4)
        }
    }

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
    )

}
