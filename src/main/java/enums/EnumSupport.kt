/*
 * Bundles two helpers: enumEntries wraps an enum array as an EnumEntriesList, and appendElement
 * writes one element into a StringBuilder; convert ignores its Result and returns null.
 */
package enums

import com.google.android.gms.common.api.Result
import com.google.android.gms.common.internal.PendingResultUtil

open class EnumSupport : PendingResultUtil.ResultConverter<Result, Any?> {

    override fun convert(result: Result): Any? = null

    companion object {

        @JvmStatic
        fun <T : Enum<T>> enumEntries(entries: Array<T>): EnumEntriesList<T> = EnumEntriesList(entries)

        @JvmStatic
        fun <T> appendElement(
            builder: StringBuilder,
            element: T,
            transform: ((T) -> CharSequence)?,
        ) {
            // A given transform always wins; otherwise null is appended as the text "null", a Char
            // as one character and anything else through toString, so 5 becomes "5".
            when {
                transform != null -> builder.append(transform(element))
                element == null || element is CharSequence -> builder.append(element as CharSequence?)
                element is Char -> builder.append(element)
                else -> builder.append(element.toString())
            }
        }
    }
}
