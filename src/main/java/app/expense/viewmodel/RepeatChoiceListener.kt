/*
 * Handles a pick in the repeat-choice list. Positions 0 to 4 set a fixed summary and a repeatType
 * code in the shared RepeatSettings. Position 5 opens a second dialog bound to those same
 * settings, and its DONE button passes control to RepeatSummaryListener.
 */
package app.expense.viewmodel

import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.RadioGroupBinding
import com.lanvevan.myexpense.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Calendar

class RepeatChoiceListener(val viewModel: AddTransactionViewModel) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Positions map to repeatType codes 0→5, 1→1, 2→2, 3→3, 4→4; RepeatSummaryListener
        // switches on these same codes.
        when (which) {
            0 -> {
                viewModel.repeatText.set("Does not repeat")
                viewModel.repeatSettings.repeatType.set(5)
            }
            1 -> {
                viewModel.repeatText.set("Every day")
                viewModel.repeatSettings.repeatType.set(1)
            }
            2 -> {
                // DAY_OF_WEEK is 1-based (Sunday = 1), dayNames is 0-based
                val dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
                viewModel.repeatText.set("Repeats weekly on " + viewModel.dayNames[dayOfWeek])
                viewModel.repeatSettings.repeatType.set(2)
            }
            3 -> {
                viewModel.repeatText.set("Repeats monthly")
                viewModel.repeatSettings.repeatType.set(3)
            }
            4 -> {
                viewModel.repeatText.set("Repeats yearly")
                viewModel.repeatSettings.repeatType.set(4)
            }
            // The custom form gets repeatSettings as its selection; repeatText changes only if
            // DONE runs RepeatSummaryListener.
            5 -> {
                val instance = LayoutInflater.from(viewModel.activity)
                val dialogBinding = DataBindingUtil.inflate<RadioGroupBinding>(
                    instance, R.layout.repeat_custom_dialog, null, false
                )
                val alert = MaterialAlertDialogBuilder(viewModel.activity)
                alert.setView(dialogBinding.getRoot())
                val repeatSettings = viewModel.repeatSettings
                dialogBinding.setSelection(repeatSettings)
                alert.setPositiveButton("DONE", RepeatSummaryListener(viewModel))
                alert.setNegativeButton("CANCEL", CancelClickListener())
                val repeatDialog = alert.create()
                repeatDialog.show()
            }
        }
        // Runs for every position, so the list closes while the custom dialog opened by position 5
        // stays up.
        dialog.dismiss()
    }
}
