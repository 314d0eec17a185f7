package app.dialog

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Builds and shows a confirmation dialog from [params]: the positive button runs the params'
 * listener, "Cancel" only closes the dialog.
 */
class AlertDialogBuilder {
    val params = AlertParams()

    fun show(context: Context) {
        val builder = MaterialAlertDialogBuilder(context)
            .setTitle(params.title)
            .setMessage(params.message)
            .setPositiveButton(params.positiveText) { dialog, _ ->
                dialog.dismiss()
                params.positiveListener?.onConfirm()
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
        if (params.icon != 0) {
            builder.setIcon(params.icon)
        }
        builder.show()
    }
}
