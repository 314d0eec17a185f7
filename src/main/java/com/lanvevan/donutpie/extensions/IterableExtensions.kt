package com.lanvevan.donutpie.extensions

/** Returns if there are duplicates based on a given value */
inline fun <T, R> Iterable<T>.hasDuplicatesBy(selector: (T) -> R): Boolean {
    // Seen values are kept in a list, so each lookup is linear and the whole scan is quadratic in
    // size.
    val list = mutableListOf<R>()

    forEach{
        val selectorVal = selector(it)
        // Stops at the first repeat by equals(); an empty iterable gives false.
        if (list.contains(selectorVal))
            return true
        else
            list.add(selectorVal)
    }

    return false
}

/** Returns the sum of all values produced by [selector] function applied to each element in the collection. */
inline fun <T> Iterable<T>.sumByFloat(selector: (T) -> Float): Float {
    // An empty collection gives 0f.
    var sum: Float = 0f
    forEach{ element ->  sum += selector(element) }
    return sum
}
