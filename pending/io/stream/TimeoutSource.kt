/*
 * Wraps an InputSource so each read and close runs inside timeout.enter() and timeout.exit(), in
 * the same pattern as the sink wrapper. timeout() returns that same timeout.
 */
package io.stream

import net.SocketTimeout
import java.io.IOException

class TimeoutSource(private val timeout: SocketTimeout, private val source: InputSource) : RawSource {
    @Throws(IOException::class)
    override fun read(byteCount: Long, sink: SegmentBuffer): Long {
        var throwOnTimeout = false
        timeout.enter()
        try {
            // Asks the underlying source for up to byteCount bytes.
            val result = source.read(byteCount, sink)
            // Reached only when the read returns. A timed-out exit in finally then throws a
            // timeout exception in place of the returned count. If the read throws an IOException
            // instead, the catch wraps it and this flag stays false.
            throwOnTimeout = true
            return result
        } catch (e: IOException) {
            throw if (timeout.exit()) timeout.newTimeoutException(e) else e
        } finally {
            val timedOut = timeout.exit()
            if (timedOut && throwOnTimeout) throw timeout.newTimeoutException(null)
        }
    }

    @Throws(IOException::class)
    override fun close() {
        var throwOnTimeout = false
        timeout.enter()
        try {
            source.close()
            throwOnTimeout = true
        } catch (e: IOException) {
            throw if (timeout.exit()) timeout.newTimeoutException(e) else e
        } finally {
            val timedOut = timeout.exit()
            if (timedOut && throwOnTimeout) throw timeout.newTimeoutException(null)
        }
    }

    override fun timeout(): IoTimeout {
        return timeout
    }

    override fun toString(): String {
        return "AsyncTimeout.source($source)"
    }
}
