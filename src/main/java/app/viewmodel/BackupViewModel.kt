package app.viewmodel

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import recycler.ListItem

/**
 * The drawer's backup row (opens the backup screen); [onClickHandled] runs after the click (it
 * closes the drawer).
 */
class BackupViewModel(
    @JvmField val context: Context,
    title: String,
    private val onClose: () -> Unit,
) : ListItem {
    @JvmField
    val title = ObservableField(title)
    @JvmField
    val visible = ObservableBoolean(true)

    fun onClickHandled() {
        onClose()
    }
}
