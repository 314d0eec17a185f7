/*
 * Handler whose constructors forward straight to Handler; each instance also stores the main
 * looper in a field, whatever looper the handler itself runs on.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    private final Looper mMainLooper = Looper.getMainLooper();

    public MainHandler() {
    }

    public MainHandler(Looper looper) {
        super(looper);
    }

    public MainHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
