package app.expense.viewmodel

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Close button of the settings backup sheet: dismisses the sheet.
 */
class BackupDialogListenerItem(val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
