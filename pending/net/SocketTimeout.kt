/*
 * Watchdog that closes its socket when a timeout fires, logging close failures instead of throwing
 * them, and builds SocketTimeoutException values that wrap an optional cause.
 */
package net

import buffer.TimeoutWatchdog
import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

class SocketTimeout(@JvmField val socket: Socket) : TimeoutWatchdog() {
    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e)
        } catch (e: AssertionError) {
            // An AssertionError is swallowed only when isAndroidGetsocknameError accepts it; any
            // other one propagates.
            if (!isAndroidGetsocknameError(e)) throw e
            logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e)
        }
    }

    fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }
}
