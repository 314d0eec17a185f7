package paymentmodes

import com.lanvevan.myexpense.expense.paymentmode.PaymentModeActivity
import com.lanvevan.myexpense.room.entity.PaymentMode
import executor.AppExecutors

/**
 * Observer function of the payment mode list: each emitted list is turned into rows off the main
 * thread.
 */
class PaymentModeChangeHandler(val loader: PaymentModeActivity.PaymentModeLoader) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        AppExecutors.executor.submit(loader.PaymentModeUpdater(value as List<PaymentMode>))
    }
}
