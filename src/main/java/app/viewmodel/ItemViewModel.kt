package app.viewmodel

import androidx.databinding.ObservableField
import app.adapter.ItemsAdapter
import card.CardViewModel
import recycler.ListItem

/**
 * Report row holding the category cards (one per expense category) in a nested vertical list
 * (layout vertical_rv_item): the cards and the list's adapter over them.
 */
class ItemViewModel(@JvmField val cards: List<CardViewModel>) : ListItem {
    @JvmField
    val adapter = ObservableField<ItemsAdapter>(ItemsAdapter(cards))
}
