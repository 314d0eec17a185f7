package reminder

import items.BackupHandler
import items.CompanyHandler
import listitem.DividerItem
import items.ExpenseOptionHandler
import app.viewmodel.BackupViewModel
import app.viewmodel.CompanyViewModel
import app.viewmodel.ExpenseOptionViewModel
import recycler.RecyclerAdapterBase

class ReminderAdapter(val kind: Int, list: ArrayList<*>) : RecyclerAdapterBase(list) {

    /**
     * Maps each item class to a view type number. Item classes with no entry here have no view
     * type.
     */
    @JvmField
    val viewTypes: HashMap<Class<*>, Int>

    override fun getViewTypes(): HashMap<Class<*>, Int> = viewTypes

    init {
        // Kind 1 registers option, backup, company and divider items. Any other kind registers
        // only transaction rows and dividers.
        viewTypes = when (kind) {
            1 -> HashMap<Class<*>, Int>().apply {
                put(ExpenseOptionViewModel::class.java, 2131558571)
                put(ExpenseOptionHandler::class.java, 2131558508)
                put(BackupViewModel::class.java, 2131558569)
                put(BackupHandler::class.java, 2131558488)
                put(CompanyViewModel::class.java, 2131558570)
                put(CompanyHandler::class.java, 2131558457)
                put(DividerItem::class.java, 2131558490)
            }
            else ->  HashMap<Class<*>, Int>().apply {
                put(TransactionFilesLoader::class.java, 2131558588)
                put(DividerItem::class.java, 2131558490)
            }
        }
    }
}
