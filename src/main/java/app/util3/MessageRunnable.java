/*
 * Runnable that holds an activity, a message and a level, and passes all three to ToastUtil.show
 * when run; UiUtils posts it to the UI thread.
 */
package app.util3;

import android.app.Activity;

import util.ToastUtil;

public final class MessageRunnable implements Runnable{
    public final Activity activity;
    public final String message;
    public final int level;

    public MessageRunnable(Activity activity, String message, int level) {
        this.activity = activity;
        this.message = message;
        this.level = level;
    }

    @Override
    public final void run() {
        ToastUtil.show(activity,level,message);
    }
}
