/*
 * Wraps another Producer and returns its result as a List, replacing an SSLPeerUnverifiedException
 * from the delegate with an empty list. Any other exception, or a result that is not a list, still
 * reaches the caller.
 */
package app.functional;

import app.functions.Producer;

import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class SafeListProducer implements Producer {
    public final Producer delegate;

    public SafeListProducer(Producer producer) {
        this.delegate = producer;
    }

    @Override
    public final Object invoke() {
        try {
            // The delegate may throw this checked exception without declaring it
            if (false) {
                // This throw can never run; it lets the compiler accept a catch clause for this
                // checked exception.
                throw (SSLPeerUnverifiedException) null;
            }
            return (List) this.delegate.invoke();
        } catch (SSLPeerUnverifiedException e) {
            // The shared empty list is immutable, so callers cannot add to it.
            return Collections.EMPTY_LIST;
        }
    }
}
