package recycler

/**
 * Marker for a row of a [RecyclerAdapterBase] list; the adapter picks the row's layout by the
 * row's class.
 */
interface ListItem
