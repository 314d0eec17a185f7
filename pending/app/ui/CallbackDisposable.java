package app.ui;

import app.handle.Disposable;
import app.handle.PendingTask;

/**
 * Disposes a pending callback by removing it from the owner's handler.
 */
public final class CallbackDisposable implements Disposable {
    public final HandlerHolder view;
    public final PendingTask callback;

    public CallbackDisposable(final HandlerHolder view, final PendingTask callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        // Both fields are final, so dispose always targets the holder and callback given at
        // construction.
        view.handler.removeCallbacks(callback);
    }
}
