package app.expense.viewmodel

import androidx.databinding.ObservableField
import com.lanvevan.myexpense.expense.transaction.add.AddTransactionActivity

/**
 * With these defaults RepeatSummaryListener renders "Repeats daily; once".
 */
class RepeatSettings(val activity: AddTransactionActivity?) {
    val repeatInterval = ObservableField("1")
    val repeatType = ObservableField(1)
    val repeatCount = ObservableField("1")
    val repeatEndType = ObservableField(2)
    val repeatUnit = ObservableField("Day")
}
