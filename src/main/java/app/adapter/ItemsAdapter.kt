package app.adapter

import recycler.RecyclerAdapterBase

/**
 * Adapter of a nested list shown by an ItemViewModel row.
 */
abstract class ItemsAdapter(items: List<*>?) : RecyclerAdapterBase(items)
