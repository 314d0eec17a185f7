/*
 * Single-method listener that is handed an integer when a person is chosen.
 */
package app.addtransaction

interface PersonIdCallback {
    fun onPersonSelected(i: Int)
}
