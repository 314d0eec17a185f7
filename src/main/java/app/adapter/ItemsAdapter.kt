package app.adapter

import card.CardViewModel
import com.lanvevan.myexpense.R
import recycler.RecyclerAdapterBase

/**
 * Adapter of a nested list shown by an ItemViewModel row: each category card in the
 * pie_chart_legend_item layout.
 */
class ItemsAdapter(items: List<*>?) : RecyclerAdapterBase(items) {
    override fun getViewTypes() = hashMapOf<Class<*>, Int>(CardViewModel::class.java to R.layout.pie_chart_legend_item)
}
