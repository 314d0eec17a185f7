/*
 * Keeps the prefix label built from "xn--" and two integer helpers: one recomputes a bias from a
 * delta and a point count, and the other turns a digit value into an ASCII letter or digit code.
 */
package net.zennotro

import io.stream.DomainLabel

internal object Punycode {
    val acePrefix = DomainLabel.fromString("xn--")

    /**
     * Bias adaptation
     */
    fun adapt(
        delta: Int,
        numPoints: Int,
        firstTime: Boolean,
    ): Int {
        var delta = delta
        // Worked example: delta 1400, numPoints 1, firstTime true gives 2, then 4, skips the loop
        // and returns 36*4/42 = 3.
        delta /= if (firstTime) 700 else 2
        delta += delta / numPoints
        var k = 0
        while (delta > 455) {
            delta /= 35
            k += 36
        }
        return k + 36 * delta / (delta + 38)
    }

    /**
     * Converts a single digit base n to a character a-z or 0-9
     */
    fun encodeDigit(digit: Int): Int {
        // Values 0..25 map to 'a'..'z' and 26..35 map to '0'..'9', so 27 gives 49, the code of
        // '1'.
        when {
            digit < 26 -> return digit + 'a'.code

            digit < 36 -> return digit - 26 + '0'.code

            else -> throw IllegalStateException("unexpected digit: $digit")
        }
    }
}
