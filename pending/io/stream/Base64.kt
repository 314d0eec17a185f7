package io.stream

/**
 * MAP_STANDARD is the only alphabet kept, so index 62 is '+' and index 63 is '/'.
 */
object Base64 {
    /**
     * The standard Base64 alphabet as bytes.
     */
    @JvmField
    val MAP_STANDARD: ByteArray =
        DomainLabel.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data

    init {
        // The URL-safe alphabet is encoded but not kept.
        DomainLabel.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_")
    }
}
