package app.viewmodel

import androidx.databinding.ObservableField
import app.adapter.ItemsAdapter
import recycler.ListItem

/**
 * A row holding a nested vertical list (layout vertical_rv_item): the list's adapter.
 */
class ItemViewModel : ListItem {
    @JvmField
    val adapter = ObservableField<ItemsAdapter>()
}
