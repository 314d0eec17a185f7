package category

import adapter.ListItem
import androidx.databinding.ObservableField

class ToggleState(count: Int, parent: BackupRefreshListener) : ListItem {

    val parent = parent
    val count = ObservableField<Int>()

    init {
        this.count.set(count)
    }

    /**
     * Declared after init, so it is built once count already holds its value.
     */
    val listener = ToggleListener(this)
}
