package items

import recycler.ListItem

/**
 * A drawer row type registered by ReminderAdapter (kind 1); carries no data, its class alone
 * selects the row layout.
 */
class BackupHandler : ListItem
