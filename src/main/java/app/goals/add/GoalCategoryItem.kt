package app.goals.add

import androidx.databinding.ObservableField
import recycler.ListItem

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

    /** The goal form, under the name the suggestion card binding uses. */
    val viewModel: GoalFormModel
        get() = model

    init {
        this.typeId.set(typeId)
        this.label.set(label)
        this.selectedState.set(selectedType)
    }
}
