/*
 * Tells RecyclerAdapterBase which layout goes with each item class, with the map chosen once by
 * kind. Kind 1 sets up drawer rows for expense options, backups, companies and their handlers; any
 * other kind sets up reminder rows built from TransactionFilesLoader items.
 */
package reminder

import com.lanvevan.myexpense.R
import items.BackupHandler
import items.CompanyHandler
import listitem.DividerItem
import items.ExpenseOptionHandler
import app.viewmodel.BackupViewModel
import app.viewmodel.CompanyViewModel
import app.viewmodel.ExpenseOptionViewModel
import recycler.RecyclerAdapterBase

class ReminderAdapter(val kind: Int, list: ArrayList<*>) : RecyclerAdapterBase(list) {

    @JvmField
    val viewTypes: HashMap<Class<*>, Int>

    override fun getViewTypes(): HashMap<Class<*>, Int> = viewTypes

    init {
        // Only kind 1 selects the drawer map; 0 or any other value falls through to the reminder
        // map.
        viewTypes = when (kind) {
            1 -> HashMap<Class<*>, Int>().apply {
                put(ExpenseOptionViewModel::class.java, R.layout.navigation_drawer_item)
                put(ExpenseOptionHandler::class.java, 2131558508)
                put(BackupViewModel::class.java, R.layout.navigation_drawer_backup_item)
                put(BackupHandler::class.java, 2131558488)
                put(CompanyViewModel::class.java, R.layout.navigation_drawer_company_item)
                put(CompanyHandler::class.java, 2131558457)
                put(DividerItem::class.java, R.layout.empty_item)
            }
            else ->  HashMap<Class<*>, Int>().apply {
                put(TransactionFilesLoader::class.java, R.layout.reminder_item)
                // DividerItem maps to the empty layout in both maps, so separators can be mixed
                // into either list.
                put(DividerItem::class.java, R.layout.empty_item)
            }
        }
    }
}
