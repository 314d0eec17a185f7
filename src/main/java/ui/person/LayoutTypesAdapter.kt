package ui.person

import adapter.RecyclerAdapterBase
import androidx.camera.video.A_2
import com.lanvevan.myexpense.R
import listitems.DividerItem

class LayoutTypesAdapter(
    items: ArrayList<*>
) : RecyclerAdapterBase(items) {
    @JvmField
    val typeMap = HashMap<Class<*>, Int>().apply {
        A_2.b(R.layout.fragment_expense, this, PersonMenuHandler::class.java, R.layout.drawer_list_item, DividerItem::class.java)
    }

    override fun getTypeMap(): HashMap<Class<*>, Int> {
        return typeMap
    }
}
