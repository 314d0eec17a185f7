/*
 * Each bottom-navigation tab sets the static MenuActions action and position that decide what the
 * add button creates, then navigates the activity to that tab's fragment.
 */
package app.dashboard

import android.view.MenuItem
import app.menu.MenuActions
import com.google.android.material.navigation.NavigationBarView
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.dashboard.DashboardActivity

/**
 * Bottom-navigation listener of the dashboard: shows the tab's fragment and sets what the add
 * button creates on that tab.
 */
class DashboardItemSelectedListener(val activity: DashboardActivity) :
    NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.home -> {
                MenuActions.selectedAction = 1
                MenuActions.selectedPosition = 1
                activity.navigateTo(R.id.homeFragment)
            }
            R.id.budgets -> {
                MenuActions.selectedAction = 2
                MenuActions.selectedPosition = 2
                activity.navigateTo(R.id.budgetsFragment)
            }
            R.id.goals -> {
                MenuActions.selectedAction = 3
                MenuActions.selectedPosition = 3
                activity.navigateTo(R.id.goalsFragment)
            }
            R.id.shopping -> {
                MenuActions.selectedAction = 5
                // The shopping tab's action is 5 while its position is 4, so the two values are
                // not interchangeable.
                MenuActions.selectedPosition = 4
                activity.navigateTo(R.id.shoppingFragment)
            }
            else -> return false
        }
        // Returning true lets the bar show the tab as selected; an unknown item returns false and
        // the selection stays where it was.
        return true
    }
}
