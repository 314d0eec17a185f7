/*
 * Single-method interface that takes a string to remove; PhotoItem keeps one.
 */
package app.addtransaction

interface StringRemover {
    fun remove(str: String)
}
