package paymentmodes

import com.lanvevan.myexpense.expense.paymentmode.PaymentModeActivity

/**
 * Runs on the UI thread: shows the built rows in the payment mode list.
 */
class PaymentModeListTask(val activity: PaymentModeActivity, val rows: List<Any>) : Runnable {
    override fun run() {
        activity.adapter.items = rows
        activity.adapter.notifyDataSetChanged()
    }
}
