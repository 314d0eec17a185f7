package category

/**
 * Told when the category list's filter toggle picks another mode (0 all, 1 expense, 2 income).
 */
interface BackupRefreshListener {
    fun onSortModeChanged(sortMode: Int)
}
