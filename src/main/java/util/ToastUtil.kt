package util

import android.content.Context
import android.widget.Toast
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Toast and small number helpers. The toast "level" callers pass is the Toast duration
 * (0 = LENGTH_SHORT, 1 = LENGTH_LONG).
 */
object ToastUtil {
    /** Two-decimal plain format used when an amount is put back into an input field. */
    @JvmField
    val decimalFormat = DecimalFormat("0.##")

    @JvmStatic
    fun show(context: Context, level: Int, message: String?) {
        Toast.makeText(context, message, level).show()
    }

    @JvmStatic
    fun showToast(context: Context, level: Int, message: String?) = show(context, level, message)

    /** Rounds to two decimals, half up. */
    @JvmStatic
    fun round(value: Double): Double =
        BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toDouble()
}
