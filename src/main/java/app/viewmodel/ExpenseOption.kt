package app.viewmodel

/**
 * One option of the drawer: its type (1 categories, 2 payment modes, 3 persons, 4 tags,
 * 5 reminders, 6 settings), title and icon.
 */
class ExpenseOption(
    @JvmField val type: Int,
    @JvmField val title: String,
    @JvmField val icon: Int,
)
