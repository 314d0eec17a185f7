package app.color

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import recycler.ListItem

/**
 * One swatch of a colour picker row (layout category_color_item): its colour code, its palette
 * index (kept as colorType and as index), whether it is the picked one, and who to tell on a tap.
 */
class ColorItem(
    colorCode: String,
    colorType: Int,
    selected: Boolean,
    val listener: ColorSelectListener?
) : ListItem {
    val colorCode = ObservableField(colorCode)
    val colorType = ObservableField(colorType)
    val index = ObservableField(colorType)
    val selected = ObservableBoolean(selected)
    val isVisible = ObservableBoolean(true)

    /** The names the screens read the same fields by. */
    val isSelected: ObservableBoolean get() = selected
    val color: ObservableField<String> get() = colorCode
    val colorOne: ObservableField<String> get() = colorCode
    val colorValue: ObservableField<String> get() = colorCode
}
