/*
 * Holds the repeat options as observable fields shared by the form and both repeat dialogs,
 * defaulting to interval "1", type 1, count "1", end type 2 and unit "Day".
 */
package app.expense.viewmodel

import androidx.databinding.ObservableField
import com.lanvevan.myexpense.expense.transaction.add.AddTransactionActivity

class RepeatSettings(val activity: AddTransactionActivity) {
    val repeatInterval = ObservableField<String?>("1")
    val repeatType = ObservableField<Int?>(1)
    val repeatCount = ObservableField<String?>("1")
    val repeatEndType = ObservableField<Int?>(2)
    val repeatUnit = ObservableField<String?>("Day")

    /**
     * The names AddTransactionViewModel2 stores and loads the settings by (Transaction.repeatEvery,
     * repeatEveryCount, repeatEnd and repeatEndCount).
     */
    val repeatEvery: ObservableField<Int?> get() = repeatType
    /**
     * Each alias returns the same ObservableField object, so a write under either name is seen
     * under the other.
     */
    val repeatEveryCount: ObservableField<String?> get() = repeatInterval
    val repeatEnd: ObservableField<Int?> get() = repeatEndType
    val repeatEndCount: ObservableField<String?> get() = repeatCount
}
