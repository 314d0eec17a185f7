/*
 * Seeds a company's payment modes in a coroutine on Dispatchers.IO. It reads the current company,
 * counts that company's payment modes, and inserts seven fixed rows only when the count is zero.
 * Running it again for a company that already has a mode inserts nothing. Every row sets the same
 * fields, with distinct paymentType and colorType values, and favorite and inTrash both set to 2.
 */
package paymentmodes

import com.lanvevan.myexpense.dashboard.DashboardActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.PaymentMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Adds the default payment modes to the current company when it has none yet. */
class DefaultPaymentModeRunner(val activity: DashboardActivity) :
    Runnable {

    override fun run() {
        // run() returns at once. The database work happens later on Dispatchers.IO, and the
        // launched job is not kept.
        CoroutineScope(Dispatchers.IO).launch {
            val currentCompany = AppRoomDatabase.getInstance(activity).companyDao()
                .getCurrentCompany(2)
            // With no current company, the coroutine ends without touching payment modes.
            val cId = currentCompany?.companyId ?: return@launch

            val paymentModeDao = AppRoomDatabase.getInstance(activity).paymentModeDao()
            val paymentModeCount = paymentModeDao.getPaymentModeCount(cId)
            // A count of 1 or more skips all seven inserts, so a partly seeded company is not
            // topped up.
            if (paymentModeCount == 0) {
                // Inserts run one at a time in this order: Cash, Card-XXXX, Bank Account, Cheque,
                // Internet Banking, Upi, Wallet. colorType rises from 4 to 10 along that order.
                PaymentMode().apply {
                    companyId = cId
                    paymentType = 1
                    paymentMode = "Cash"
                    colorOne = "#7c4dff"
                    colorType = 4
                    // Cash is the only default row with isEditable 2; every other default uses 1.
                    isEditable = 2
                    favorite = 2
                    inTrash = 2
                }.also { AppRoomDatabase.getInstance(activity).paymentModeDao().insert(it) }

                PaymentMode().apply {
                    companyId = cId
                    // The paymentType values 1 to 7 are each used once across the seven rows, but
                    // not in list order.
                    paymentType = 2
                    paymentMode = "Card-XXXX"
                    colorOne = "#536dfe"
                    colorType = 5
                    isEditable = 1
                    favorite = 2
                    inTrash = 2
                }.also { AppRoomDatabase.getInstance(activity).paymentModeDao().insert(it) }

                PaymentMode().apply {
                    companyId = cId
                    paymentType = 7
                    paymentMode = "Bank Account"
                    colorOne = "#448aff"
                    colorType = 6
                    isEditable = 1
                    favorite = 2
                    inTrash = 2
                }.also { AppRoomDatabase.getInstance(activity).paymentModeDao().insert(it) }

                PaymentMode().apply {
                    companyId = cId
                    paymentType = 5
                    paymentMode = "Cheque"
                    colorOne = "#01579b"
                    colorType = 7
                    isEditable = 1
                    favorite = 2
                    inTrash = 2
                }.also { AppRoomDatabase.getInstance(activity).paymentModeDao().insert(it) }

                PaymentMode().apply {
                    companyId = cId
                    paymentType = 6
                    paymentMode = "Internet Banking"
                    colorOne = "#006064"
                    colorType = 8
                    isEditable = 1
                    favorite = 2
                    inTrash = 2
                }.also { AppRoomDatabase.getInstance(activity).paymentModeDao().insert(it) }

                PaymentMode().apply {
                    companyId = cId
                    paymentType = 4
                    paymentMode = "Upi"
                    colorOne = "#004d40"
                    colorType = 9
                    isEditable = 1
                    favorite = 2
                    inTrash = 2
                }.also { AppRoomDatabase.getInstance(activity).paymentModeDao().insert(it) }

                PaymentMode().apply {
                    companyId = cId
                    paymentType = 3
                    paymentMode = "Wallet"
                    colorOne = "#43a047"
                    colorType = 10
                    isEditable = 1
                    favorite = 2
                    inTrash = 2
                }.also { AppRoomDatabase.getInstance(activity).paymentModeDao().insert(it) }
            }
        }
    }
}
