/*
 * When deletion is confirmed, deletes the presenter's current payment mode on an IO coroutine and
 * then dismisses the presenter's dialog.
 */
package app.paymentmode.ui

import dialog.ConfirmListener
import com.lanvevan.myexpense.room.AppRoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteListener(val presenter: PaymentModePresenter) : ConfirmListener {
    override fun onDeleteConfirmed() {
        CoroutineScope(Dispatchers.IO).launch {
            val paymentModeDao = AppRoomDatabase.getInstance(presenter.activity).paymentModeDao()
            // mPaymentMode is lateinit, so this throws unless the presenter's LoadTask has already
            // assigned it.
            paymentModeDao.delete(presenter.mPaymentMode)
            presenter.dialog.dismiss()
        }
    }
}
