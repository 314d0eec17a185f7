package card

import androidx.databinding.ObservableField
import com.lanvevan.donutpie.DonutSection
import recycler.ListItem

/**
 * One category card of the report: colour, name and amount of a donut section.
 */
class CardViewModel(section: DonutSection) : ListItem {
    @JvmField
    val section = ObservableField(section)
}
