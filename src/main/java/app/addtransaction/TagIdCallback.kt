/*
 * Single-method listener that is handed an integer when a tag is chosen.
 */
package app.addtransaction

interface TagIdCallback {
    fun onTagSelected(i: Int)
}
