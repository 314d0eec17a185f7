/*
 * An Error subclass carrying only a message, unchecked by the compiler.
 */
package app.pdf

class ReportError(message: String) : Error(message)
