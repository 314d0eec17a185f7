/*
 * Holds one shared IdnaCodec, created when this object is first accessed.
 */
package net.zennotro

object IdnaHolder {
    val codec: IdnaCodec = IdnaCodec()
}
