package app.runnables;

import android.app.Activity;

import com.lanvevan.myexpense.R;

import util.ToastUtil;

/**
 * A small UI-thread task for an activity, chosen by kind. Kind 4 tells the user that no installed
 * app can open the file just handed to ACTION_VIEW (FileUtils.openFile).
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Activity activity;

    public ActivityRunnable(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                ToastUtil.show(activity, 0, activity.getString(R.string.report_pdf_no_viewer));
                break;
        }
    }
}
