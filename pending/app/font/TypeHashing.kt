/*
 * Holds four shared Typeface slots and two independent helpers: an int hash over a type
 * descriptor, and a mapping from an HMAC enum to a Java security algorithm name.
 */
package app.font

import android.graphics.Typeface
import crypto.HmacAlgorithm
import descriptor.TypeDescriptor
import java.security.NoSuchAlgorithmException

object TypeHashing {
    @JvmField
    var regular: Typeface? = null

    @JvmField
    var light: Typeface? = null

    @JvmField
    var medium: Typeface? = null

    @JvmField
    var bold: Typeface? = null
    fun hashType(type: TypeDescriptor, typeParams: Array<TypeDescriptor>): Int {
        var result = 0
        result = 31 * result + type.name.hashCode()
        result = 31 * result + typeParams.contentHashCode()
        // Argument names and argument references go into two separate running hashes, each
        // starting at 1. A null contributes 0. The two are mixed in after the name and params, in
        // that order.
        var nullability = 1
        var projection = 1
        for (i in 0 until type.paramCount) {
            nullability = nullability * 31 + (type.argument(i).name?.hashCode() ?: 0)
        }
        for (i in 0 until type.paramCount) {
            projection = projection * 31 + (type.argument(i).reference?.hashCode() ?: 0)
        }
        result = 31 * result + nullability
        result = 31 * result + projection
        return result
    }

    @Throws(NoSuchAlgorithmException::class)
    fun hmacAlgorithm(hmac: HmacAlgorithm): String {
        // Only these three constants map to a name; any other value throws.
        return when (hmac) {
            HmacAlgorithm.HMAC_SHA1 -> "HmacSha1"
            HmacAlgorithm.HMAC_SHA256 -> "HmacSha256"
            HmacAlgorithm.HMAC_SHA512 -> "HmacSha512"
            else -> throw NoSuchAlgorithmException("hash unsupported for HMAC: $hmac")
        }
    }
}
