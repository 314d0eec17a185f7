package app.databinding

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.expense.viewmodel.RepeatSettings
import com.lanvevan.myexpense.R

/**
 * Repeat-unit popup of the custom repeat dialog: sets the unit's name and its repeat type as
 * RepeatSummaryListener reads it (1 day, 2 week, 3 month, 4 year).
 */
class TypeMenuItemClickListener(private val repeatSettings: RepeatSettings) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_repeat_day -> {
                repeatSettings.repeatUnit.set("Day")
                repeatSettings.repeatType.set(1)
            }
            R.id.menu_repeat_week -> {
                repeatSettings.repeatUnit.set("Week")
                repeatSettings.repeatType.set(2)
            }
            R.id.menu_repeat_month -> {
                repeatSettings.repeatUnit.set("Month")
                repeatSettings.repeatType.set(3)
            }
            R.id.menu_repeat_year -> {
                repeatSettings.repeatUnit.set("Year")
                repeatSettings.repeatType.set(4)
            }
            else -> return false
        }
        return true
    }
}
