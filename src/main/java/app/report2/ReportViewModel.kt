package app.report2

import androidx.lifecycle.ViewModel

/**
 * Holds a reference to [AddShoppingEntryRepository].
 */
class ReportViewModel(
    @JvmField val repository: AddShoppingEntryRepository
) : ViewModel()
