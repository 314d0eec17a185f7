/*
 * List item holding an observable count, its parent listener, and a ToggleListener built after the
 * count is set.
 */
package category

import recycler.ListItem
import androidx.databinding.ObservableField

class ToggleState(count: Int, parent: BackupRefreshListener) : ListItem {

    val parent = parent
    @JvmField
    val count = ObservableField<Int>()

    init {
        this.count.set(count)
    }

    @JvmField
    val listener = ToggleListener(this)
}
