package app.expense.viewmodel

import android.content.Intent
import android.view.View
import app.addtransaction2.TransactionAddViewModel
import app.paymentmode.add.PaymentModeTransactionAddViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanvevan.myexpense.common.image.camerax.TakePictureActivity
import com.lanvevan.myexpense.expense.transaction.add.AddTransactionActivity

/**
 * End icon of the note field on the three transaction forms: lets the user attach an image from
 * the camera (TakePictureActivity, result 115 with a "path" extra) or the gallery (result 114 with
 * a content Uri). AddTransactionActivity.onActivityResult crops and attaches the image.
 */
class ItemListener(val activity: AddTransactionActivity) : View.OnClickListener {

    constructor(form: AddTransactionViewModel) : this(form.activity)

    constructor(form: TransactionAddViewModel) : this(form.activity)

    constructor(form: PaymentModeTransactionAddViewModel) : this(form.activity)

    override fun onClick(view: View?) {
        MaterialAlertDialogBuilder(activity)
            .setTitle("Attach image")
            .setItems(arrayOf<CharSequence>("Camera", "Gallery")) { dialog, which ->
                if (which == 0) {
                    activity.startActivityForResult(Intent(activity, TakePictureActivity::class.java), 115)
                } else {
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.type = "image/*"
                    activity.startActivityForResult(intent, 114)
                }
                dialog.dismiss()
            }
            .show()
    }
}
