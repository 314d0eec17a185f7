package app.validation

/**
 * Checks an amount typed into a form: it must be present and be a number.
 */
object AmountValidator {
    @JvmStatic
    fun isValid(amount: String?): Boolean =
        !amount.isNullOrBlank() && amount.trim().toDoubleOrNull() != null

    @JvmStatic
    fun isValidAmount(amount: String?): Boolean = isValid(amount)

    @JvmStatic
    fun isAmountValid(amount: String?): Boolean = isValid(amount)
}
