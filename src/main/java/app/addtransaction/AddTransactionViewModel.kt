/*
 * Holds the observable state of the add-transaction screen: the title, tab index, date text,
 * amount, error text, a shared colour string and the chosen date parts. MenuAndInsetsListener
 * changes the title, tab index and flipper page together. FieldChangeCallback, registered here,
 * clears the error once the amount is valid.
 */
package app.addtransaction

import android.widget.ViewFlipper
import androidx.databinding.ObservableField
import com.lanvevan.myexpense.expense.transaction.add.AddTransactionActivity
import app.date.DateFormatter
import java.util.Calendar

class AddTransactionViewModel(
    val activity: AddTransactionActivity,
    val viewFlipper: ViewFlipper
) {

    val colorHex = ObservableField<String>("#616161")

    val title = ObservableField<String>("Add transaction")
    /**
     * Counts from 1, while the flipper page counts from 0. The default 1 goes with the title above
     * and with page 0.
     */
    val tabIndex = ObservableField<Int>(1)
    val defaultSetting = ObservableField<String>(DateFormatter.currentDate())

    val amount = ObservableField<String>()
    val errorText = ObservableField<String>()

    var day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    /**
     * Calendar.MONTH counts from zero, so in March this holds 2.
     */
    var month = Calendar.getInstance().get(Calendar.MONTH)
    var year = Calendar.getInstance().get(Calendar.YEAR)
    var timestamp = System.currentTimeMillis()

    val tagPicker: TagPicker

    /**
     * The names the screen's binding and AddTransactionActivity use: the amount error, the date
     * text, the colour of the chosen category, the activity and the date picker's listener.
     */
    val amountError: ObservableField<String> get() = errorText
    val date: ObservableField<String> get() = defaultSetting
    val color: ObservableField<String> get() = colorHex
    val statusBarColor: ObservableField<String> get() = colorHex
    val currentValue: ObservableField<String> get() = colorHex
    val context: AddTransactionActivity get() = activity
    val dateSetListener: TagPicker get() = tagPicker
    val type: ObservableField<Int> get() = tabIndex

    init {
        amount.addOnPropertyChangedCallback(FieldChangeCallback(this))
        tagPicker = TagPicker(this)
    }
}
