package app.crypto

import java.util.concurrent.CancellationException
import o3.G_2

public fun String.decodeHex(): ByteArray {
    // Two hex digits make one byte, so odd lengths fail; empty input gives an empty array.
    require(length % 2 == 0) { "Expected a string of even length" }

    return ByteArray(length / 2) { i ->
        val high = Character.digit(this[2 * i], 16)
        val low = Character.digit(this[2 * i + 1], 16)

        // Character.digit gives -1 for a non-hex char; upper and lower case both pass.
        if (high == -1 || low == -1)
            throw IllegalArgumentException("input is not hexadecimal")

        ((high shl 4) + low).toByte()
    }
}

/**
 * Emits every element of [channel] to [collector]. When [consume] is set, the channel is
 * cancelled afterwards, with the failure as cause if emitting failed.
 */
suspend fun <T> emitAll(collector: o3.f<T>, channel: n3.u_2<T>, consume: Boolean) {
    if (collector is G_2) throw NullPointerException()
    var cause: Throwable? = null
    try {
        val iterator = channel.iterator()
        while (iterator.a()) {
            collector.emit(iterator.next())
        }
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        if (consume) {
            // A CancellationException failure is reused as the cause; other failures are wrapped
            // so the channel still gets a cancellation.
            val cancelCause = cause?.let {
                it as? CancellationException
                    ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(it) }
            }
            channel.c(cancelCause)
        }
    }
}

public fun ByteArray.encodeHex(): String {
    val result = StringBuilder(2 * size)

    fun Int.appendHexDigit() {
        val n = "0123456789abcdef".length
        result.append("0123456789abcdef"[this % n])
    }

    forEach {
        val octet = it.toInt()
        // The mask drops sign bits: byte -1 shifts to -1, masked to 15, so it prints "ff".
        val firstDigit = (octet shr 4) and 0x0f
        firstDigit.appendHexDigit()

        val secondDigit = octet and 0x0f
        secondDigit.appendHexDigit()
    }

    return result.toString()
}

/**
 * Starts [block] on [receiver] with [completion] and resumes it cancellably; a failure while
 * starting is passed to [completion] and rethrown.
 */
fun startCoroutineCancellable(block: a3.p_2<Any?, Any?, Any?>, receiver: l3.a_2<*>, completion: l3.a_2<Any?>) {
    try {
        q3.j_2.a(C4.a_2.d(C4.a_2.c(receiver, completion, block)), Unit)
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        throw e
    }
}
