package app.goals.add

import androidx.databinding.ObservableField
import app.adapter.ListItem

/**
 * Copies the constructor values into observable fields so data binding can follow later changes to
 * them.
 */
class GoalCategoryItem(
    typeId: Int,
    label: String,
    val model: GoalFormModel,
    selectedType: Int
) : ListItem {

    val typeId = ObservableField<Int>()
    val label = ObservableField<String>()
    val selectedState = ObservableField<Int>()

    init {
        this.typeId.set(typeId)
        this.label.set(label)
        this.selectedState.set(selectedType)
    }
}
