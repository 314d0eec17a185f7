package title

import androidx.databinding.ObservableField
import recycler.ListItem

/**
 * A heading row (layout heading_start_item): its title text.
 */
class TitleViewModel : ListItem {
    @JvmField
    val title = ObservableField<String>()
}
