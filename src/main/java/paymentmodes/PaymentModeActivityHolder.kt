/*
 * Holds one PaymentModeActivity reference and has no behaviour of its own.
 */
package paymentmodes

import com.lanvevan.myexpense.expense.paymentmode.PaymentModeActivity

class PaymentModeActivityHolder(
    val activity: PaymentModeActivity
)
