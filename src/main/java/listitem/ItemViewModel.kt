package listitem

import card.CardViewModel
import recycler.ListItem

/**
 * Report row holding the category cards (one per expense category).
 */
class ItemViewModel(@JvmField val cards: List<CardViewModel>) : ListItem
