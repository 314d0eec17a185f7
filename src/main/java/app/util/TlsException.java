/*
 * Unchecked IllegalStateException carrying a message and a cause; createTlsContext wraps its
 * checked setup failures in it.
 */
package app.util;

public final class TlsException extends IllegalStateException {
    public TlsException(String message, Throwable cause) {
        super(message, cause);
    }
}
