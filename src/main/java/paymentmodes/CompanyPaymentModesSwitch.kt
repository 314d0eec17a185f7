package paymentmodes

import androidx.lifecycle.LiveData
import com.lanvevan.myexpense.expense.paymentmode.PaymentModeActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Company
import com.lanvevan.myexpense.room.entity.PaymentMode

/**
 * switchMap step of the payment mode list: on each change it yields the current company's modes.
 */
class CompanyPaymentModesSwitch(val activity: PaymentModeActivity, val company: Company) :
    Function1<List<PaymentMode>, LiveData<List<PaymentMode>>> {

    override fun invoke(list: List<PaymentMode>): LiveData<List<PaymentMode>> {
        return AppRoomDatabase.getInstance(activity).paymentModeDao().paymentModeList(company.companyId)
    }
}
