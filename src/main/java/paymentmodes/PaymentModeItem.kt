/*
 * A list item for one PaymentMode, kept in an ObservableField alongside the activity and list
 * position it was created with.
 */
package paymentmodes

import recycler.ListItem
import android.app.Activity
import androidx.databinding.ObservableField
import com.lanvevan.myexpense.room.entity.PaymentMode

class PaymentModeItem(
    val activity: Activity,
    paymentMode: PaymentMode,
    val position: Int) : ListItem {

    val paymentMode: ObservableField<PaymentMode> = ObservableField()

    init {
        this.paymentMode.set(paymentMode)
    }
}
