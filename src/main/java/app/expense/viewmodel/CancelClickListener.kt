package app.expense.viewmodel

import android.content.DialogInterface

/**
 * CANCEL button of the custom repeat dialog: closes it and keeps the repeat settings as they were.
 */
class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
