/*
 * Wires the floating add button of a list screen to an ItemState. Setting the state marks bit 0x1
 * and requests a rebind. executeBindings then attaches a reused click listener that opens a
 * ColorSheetLauncher from the state's activity. The views arrive directly through the constructor
 * rather than from mapBindings, and no observable fields are watched.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import category.ItemState
import app.category.add.ColorSheetLauncher
import com.lanvevan.myexpense.R

class ToolbarFabBinding(bindingComponent: DataBindingComponent?, root: View,
                        addButton: ExtendedFloatingActionButton,
                        recycler: RecyclerView,
                        toolbar: MaterialToolbar) :
    FabListBinding2(bindingComponent, root, addButton, recycler, toolbar) {
    @JvmField
    var mDirtyFlags: Long = 0
    @JvmField
    val fab: ExtendedFloatingActionButton = addButton
    var mTagFabListener: FabClickListener? = null

    override fun invalidateAll() {
        synchronized(this) {
            // 0x2 is a full invalidation; on its own it still rebuilds the listener from the
            // current itemState.
            mDirtyFlags = 0x2L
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

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            2 -> {
                setItemState(variable as ItemState?)
                return true
            }
            else -> return false
        }
    }

    /**
     * Returns false for every slot, since executeBindings registers no observables.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return false
    }

    override fun setItemState(listState: ItemState?) {
        this.itemState = listState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var tagFabListener: FabClickListener? = null
        val listState = itemState

        // Both bits, 0x1 and 0x2, lead here. With a null state the listener stays null and the
        // button loses its click handler.
        if (dirtyFlags and 0x3L != 0L) {
            if (listState != null) {
                // read tagFabListener
                val tagFabListener1 = mTagFabListener
                tagFabListener =
                    (if (tagFabListener1 == null) FabClickListener()
                        .also { mTagFabListener = it } else tagFabListener1)
                        .setValue(listState)
            }
        }
        if (dirtyFlags and 0x3L != 0L) {
            addButton.setOnClickListener(tagFabListener)
        }
    }

    // Listener Stub Implementations
    class FabClickListener : View.OnClickListener {
        /**
         * Reused across binds. setValue returns null for a null state, so no listener is attached
         * in that case.
         */
        private var value: ItemState? = null

        fun setValue(value: ItemState?): FabClickListener? {
            this.value = value
            return if (this.value == null) {
                null
            } else {
                this
            }
        }

        /**
         * Needs a non-null state, because value is force-unwrapped. It shows the sheet with false
         * and -1 as its two extra arguments.
         */
        override fun onClick(view: View) {
            val listState = value!!
            ColorSheetLauncher(listState.activity, false, -1).show()
        }
    }

    companion object {
        /**
         * Maps R.id.toolbar to index 2 and R.id.recyclerView to index 3.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.apply {
                put(R.id.toolbar, 2)
                put(R.id.recyclerView, 3)
            }
        }
    }
}
