package app.menu

/**
 * The dashboard's bottom-navigation state: [selectedAction] tells the add button what to create
 * (1 transaction, 2 budget, 3 goal, 5 shopping list) and [selectedPosition] is the selected tab.
 */
object MenuActions {
    @JvmStatic
    var selectedAction: Int = 1

    @JvmStatic
    var selectedPosition: Int = 1
}
