package app.expense.viewmodel

import android.view.View
import app.addtransaction2.TransactionAddViewModel
import app.paymentmode.add.PaymentModeTransactionAddViewModel
import com.lanvevan.myexpense.common.image.ImagePickerDialog
import com.lanvevan.myexpense.expense.transaction.add.AddTransactionActivity

/**
 * End icon of the note field on the three transaction forms: the image option sheet lets the user
 * attach an image from the camera (TakePictureActivity, result 115 with a "path" extra) or the
 * gallery (result 114 with a content Uri). AddTransactionActivity.onActivityResult crops and attaches the image.
 */
class ItemListener(val activity: AddTransactionActivity) : View.OnClickListener {

    constructor(form: AddTransactionViewModel) : this(form.activity)

    constructor(form: TransactionAddViewModel) : this(form.activity)

    constructor(form: PaymentModeTransactionAddViewModel) : this(form.activity)

    override fun onClick(view: View?) {
        ImagePickerDialog(activity).show()
    }
}
