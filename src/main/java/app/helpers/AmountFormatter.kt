package app.helpers

import app.util3.CurrencyFormatter

/**
 * Formats an amount for display in list rows, with the book's currency symbol (as
 * CurrencyFormatter does).
 */
object AmountFormatter {
    @JvmStatic
    fun format(amount: Double): String = CurrencyFormatter.formatCurrency(amount)
}
