package app.color

import com.lanvevan.myexpense.R
import recycler.RecyclerAdapterBase

/**
 * Shows a row of colour swatches (ColorItem, layout category_color_item). Callers swap items
 * and call notifyDataSetChanged.
 */
class ColorAdapter(items: List<Any?>?) : RecyclerAdapterBase(items) {

    private val viewTypes = hashMapOf<Class<*>, Int>(ColorItem::class.java to R.layout.category_color_item)

    override fun getViewTypes(): HashMap<Class<*>, Int> = viewTypes
}
