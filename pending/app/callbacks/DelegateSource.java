/*
 * Provider that also exposes its Delegate through a getter.
 */
package app.callbacks;

import provider.Delegate;
import provider.Provider;

public interface DelegateSource extends Provider {
   Delegate getDelegate();
}
