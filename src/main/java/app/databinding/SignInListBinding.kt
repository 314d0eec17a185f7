/*
 * Binds a BackupPresenter, held as listState, to a list screen with swipe refresh, a progress bar,
 * a retry button that starts sign-in and an included empty/error layout. setListState and changes
 * of the presenter's loading and signedOut flags each set a bit in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits, then updates progress-bar and retry-button
 * visibility, the empty layout's action handler and the retry click listener as the bits require.
 * The included empty/error binding is invalidated, executed and given the lifecycle owner together
 * with this one. The retry button starts Google sign-in only with a connected network and no
 * earlier signed-in account.
 */
package app.databinding

import android.content.Context
import android.net.ConnectivityManager
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.ui.ActionHandler
import app.drive.BackupPresenter
import com.lanvevan.myexpense.R
import util.ToastUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.button.MaterialButton
import driveapi.DriveProvider

/**
 * Slot 6 (the recycler) and slot 5 (the swipe refresh layout) go to the base binding in that
 * order; slots 0 to 4 are handled in init.
 */
class SignInListBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    fields: Array<Any?>,
) :
    SwipeRefreshListBinding(
        bindingComponent,
        root,
        fields[6] as RecyclerView,
        fields[5] as SwipeRefreshLayout,
    ) {
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap),
    )

    /**
     * Created on the first rebind with a presenter, then kept and re-pointed.
     */
    var signInClickListener: SignInClickListener? = null
    /**
     * Bits: 1 loading, 2 signedOut, 4 a new listState, 8 invalidateAll; 16/32 and 64/128 record
     * the loading and signedOut branches in the local copy.
     */
    var mDirtyFlags: Long = -1L

    val emptyErrorLayout: EmptyErrorBinding
    val retryButton: MaterialButton
    val progressBar: ProgressBar

    /**
     * Bit 4 is in every mask of executeBindings, so a new presenter re-reads both flags and
     * rebuilds the listener and action handler; id 2 is the variable id setVariable routes here.
     */
    override fun setListState(listState: BackupPresenter?) {
        this.listState = listState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Bits are taken and cleared under the lock, so a flag change during binding sets fresh bits
     * for the next pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModelActionHandler = listState

        var viewModelLoadingGet = false
        var viewModelSignedOutGet = false
        var progressBarVisibility = 0
        var retryButtonVisibility = 0
        var actionHandler: ActionHandler? = null
        var spySignInClickListener: SignInClickListener? = null

        if (dirtyFlags and 0xfL != 0L) {
            // Needs bit 4 or 8 and a presenter; otherwise actionHandler and the listener stay
            // null, which clears both on the empty layout and the retry button below.
            if (dirtyFlags and 0xcL != 0L && viewModelActionHandler != null) {
                spySignInClickListener = signInClickListener
                if (spySignInClickListener == null) {
                    spySignInClickListener = SignInClickListener()
                    signInClickListener = spySignInClickListener
                }
                spySignInClickListener.value = viewModelActionHandler
                // The presenter's emptyState becomes the action handler of the included
                // empty/error layout.
                actionHandler = viewModelActionHandler.emptyState
            }
            if (dirtyFlags and 0xdL != 0L) {
                // Example: loading turns true, so the flags are 1; 1 & 0xd is nonzero and 1 & 0xe
                // is 0, so only the progress bar is updated and becomes visible.
                val loading = viewModelActionHandler?.loading
                updateRegistration(0, loading)
                viewModelLoadingGet = loading?.get() ?: false
                if (dirtyFlags and 0xdL != 0L) {
                    dirtyFlags = if (viewModelLoadingGet) {
                        dirtyFlags or 32
                    } else {
                        dirtyFlags or 16
                    }
                }
                // 0 is View.VISIBLE; while not loading, or with no presenter, the bar is GONE.
                progressBarVisibility = if (!viewModelLoadingGet) View.GONE else 0
            }
            if (dirtyFlags and 0xeL != 0L) {
                val signedOut = viewModelActionHandler?.signedOut
                updateRegistration(1, signedOut)
                // A null presenter or field counts as signed in, which hides the retry button.
                viewModelSignedOutGet = signedOut?.get() ?: false
                if (dirtyFlags and 0xeL != 0L) {
                    dirtyFlags = if (viewModelSignedOutGet) {
                        dirtyFlags or 128
                    } else {
                        dirtyFlags or 64
                    }
                }
                // The retry button is shown only while signed out.
                retryButtonVisibility = if (!viewModelSignedOutGet) View.GONE else 0
            }
        }
        if (dirtyFlags and 0xcL != 0L) {
            emptyErrorLayout.setActionHandler(actionHandler)
            retryButton.setOnClickListener(spySignInClickListener)
        }
        if (dirtyFlags and 0xeL != 0L) {
            retryButton.visibility = retryButtonVisibility
        }
        if (dirtyFlags and 0xdL != 0L) {
            progressBar.visibility = progressBarVisibility
        }
        // Runs on every pass so the included layout applies the handler just set on it.
        executeBindingsOn(emptyErrorLayout)
    }

    /**
     * Pending if this binding has bits set or the included layout reports work; the lock covers
     * only mDirtyFlags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (emptyErrorLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigns 8, present in every mask, and invalidates the included layout too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        emptyErrorLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Id 0 is loading and id 1 signedOut, matching the updateRegistration calls in
     * executeBindings.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int,
    ): Boolean =
        when (localFieldId) {
            0 -> {
                onChangeViewModelLoading(`object` as ObservableBoolean?, fieldId)
            }

            1 -> {
                onChangeViewModelSignedOut(`object` as ObservableBoolean?, fieldId)
            }

            else -> false
        }

    /**
     * Only fieldId 0 marks the bit, here and in the handler below; returning true makes the
     * framework schedule a rebind.
     */
    private fun onChangeViewModelLoading(
        viewModelLoading: ObservableBoolean?,
        fieldId: Int,
    ): Boolean =
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                true
            }

            else -> false
        }

    private fun onChangeViewModelSignedOut(
        viewModelSignedOut: ObservableBoolean?,
        fieldId: Int,
    ): Boolean =
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2
                }
                true
            }

            else -> false
        }

    /**
     * The included empty/error binding gets the same lifecycle owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        emptyErrorLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 2 is accepted; other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        2 -> {
            setListState(variable as BackupPresenter?)
            true
        }

        else -> false
    }

    companion object {
        /**
         * The empty/error layout sits inside slot 1, the LinearLayout, and its binding takes slot
         * 4; 7 is the same slot count passed to mapBindings.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts? = ViewDataBinding.IncludedLayouts(7).apply {
            setIncludes(
                1,
                arrayOf("empty_error_layout"),
                intArrayOf(4),
                intArrayOf(R.layout.empty_error_layout),
            )
        }

        /**
         * Maps the untagged swipeRefresh and recycler ids to slots 5 and 6 for the base
         * constructor.
         */
        val viewIdMap: SparseIntArray? = SparseIntArray().apply {
            put(R.id.swipeRefresh, 5)
            put(R.id.recycler, 6)
        }
    }

    /**
     * Runs after the property initialisers above it; it clears the captured views' tags, registers
     * the included binding as contained, and invalidateAll then queues the first full bind.
     */
    init {
        (fields[0] as ConstraintLayout).tag = null
        (fields[1] as LinearLayout).tag = null
        emptyErrorLayout = fields[4] as EmptyErrorBinding
        setContainedBinding(emptyErrorLayout)
        retryButton = fields[2] as MaterialButton
        retryButton.setTag(null)
        progressBar = fields[3] as ProgressBar
        progressBar.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * value holds the current presenter; executeBindings sets it before attaching the listener to
     * the retry button.
     */
    class SignInClickListener : View.OnClickListener {
        var value: BackupPresenter? = null

        // Starts Google sign-in when online and not signed in yet; otherwise reports the missing connection.
        override fun onClick(view: View) {
            // The presenter's activity serves as context for the connectivity check, the sign-in
            // check and starting sign-in.
            value!!.let { viewModel ->
                viewModel.activity.let { context ->
                    context.run {
                        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).let { connectivityManager ->
                            connectivityManager.activeNetworkInfo?.run {
                                // With no active network the run block is skipped and control
                                // falls through to the toast.
                                if (isConnected) {
                                    // Sign-in starts only when no account has signed in before;
                                    // the result is delivered to that activity's onActivityResult.
                                    if (GoogleSignIn.getLastSignedInAccount(context) == null) {
                                        context.startActivityForResult(
                                            DriveProvider.getClient(context).signInIntent,
                                            117
                                        )
                                    }
                                    // let and run are inline, so this return leaves onClick
                                    // itself: when connected the toast is always skipped, even if
                                    // already signed in.
                                    return
                                }
                            }
                            // Reached when there is no active network or it is not connected.
                            ToastUtil.show(context, 0, "Not connected to internet")
                        }
                    }
                }
            }
        }
    }
}
