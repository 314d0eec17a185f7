/*
 * Wraps an OutputSink so that each write, flush and close runs between timeout.enter() and
 * timeout.exit(), and a timed-out call surfaces as the exception from timeout.newTimeoutException.
 * Writes are split into chunks of about 64 KiB that end on segment boundaries. Only the sink call
 * for each chunk is timed, not the counting before it.
 */
package io.stream

import app.util2.ActivityUtil
import net.SocketTimeout
import java.io.IOException

class TimeoutSink(private val timeout: SocketTimeout, private val sink: OutputSink) : RawSink {
    @Throws(IOException::class)
    override fun write(byteCount: Long, source: SegmentBuffer) {
        // Checks byteCount against source.size before any segment is walked.
        ActivityUtil.checkOffsetAndCount(source.size, 0L, byteCount)

        var remaining = byteCount
        while (remaining > 0L) {
            // Count how many bytes to write. This loop guarantees we split on a segment boundary.
            var toWrite = 0L
            var s = source.head!!

            // Adds whole segments until at least 65536 bytes are counted or the rest of byteCount
            // is reached. With 8192-byte segments and 100000 remaining, eight segments give 65536
            // and that chunk is written. The next pass counts five segments, 40960, which is
            // capped to 34464.
            while (toWrite < 65536L) {
                val segmentSize = s.limit - s.pos
                toWrite += segmentSize.toLong()
                if (toWrite >= remaining) {
                    toWrite = remaining
                    break
                }
                s = s.next!!
            }

            // Emit one write. Only this section is subject to the timeout.
            var throwOnTimeout = false
            timeout.enter()
            try {
                sink.write(toWrite, source)
                remaining -= toWrite
                // Set only after the write returns, so the finally block throws a timeout only on
                // success. On an IOException the catch has already picked the exception to throw,
                // and this stays false.
                throwOnTimeout = true
            } catch (e: IOException) {
                throw if (timeout.exit()) timeout.newTimeoutException(e) else e
            } finally {
                val timedOut = timeout.exit()
                if (timedOut && throwOnTimeout) throw timeout.newTimeoutException(null)
            }
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        var throwOnTimeout = false
        timeout.enter()
        try {
            sink.flush()
            throwOnTimeout = true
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
            sink.close()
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
        return "AsyncTimeout.sink($sink)"
    }
}
