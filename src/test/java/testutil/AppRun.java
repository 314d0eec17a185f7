package testutil;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lanvevan.myexpense.appstart.AppStartActivity;
import com.lanvevan.myexpense.dashboard.DashboardActivity;
import com.lanvevan.myexpense.room.AppRoomDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import executor.AppExecutors;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as the host would for tests: the launcher start, the activities it asks for, and
 * waiting on the app's background executor while the main looper runs.
 */
public final class AppRun {
    private AppRun() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static AppRoomDatabase db() {
        return AppRoomDatabase.getInstance(app());
    }

    /**
     * Waits for the app's background tasks to end, then closes the database singleton, so that the
     * next test starts on an empty database and no late task reopens this one.
     */
    public static void closeDb() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AppExecutors.executor;
        long end = System.currentTimeMillis() + 5_000;
        while (pool.getActiveCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        db().close();
        AppRoomDatabase.destroyInstance();
    }

    /** Runs a database call off the main thread (Room refuses the main thread) and returns its result. */
    public static <T> T bg(Callable<T> call) {
        try {
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper and waits (up to 10 s) until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets posted and delayed main-thread work run (the splash waits 300 ms). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity the app asked to start, waiting for it to be asked. */
    public static Intent nextStarted() {
        Intent[] found = new Intent[1];
        waitUntil("an activity start", () -> {
            found[0] = shadowOf(app()).getNextStartedActivity();
            return found[0] != null;
        });
        return found[0];
    }

    /** Starts the activity that an intent names, as the host does. */
    public static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Launches the app from its launcher activity and follows the splash to the dashboard. */
    public static DashboardActivity launchToDashboard() {
        AppRoomDatabase.destroyInstance();
        return startToDashboard(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Starts AppStartActivity with [intent] (the launcher's, or the app's restart) and follows the splash to the dashboard. */
    public static DashboardActivity startToDashboard(Intent intent) {
        start(AppStartActivity.class, intent);
        idleFor(300);
        Intent next = nextStarted();
        DashboardActivity dashboard = start(DashboardActivity.class, next).get();
        waitUntil("the dashboard's book", () -> bg(() -> db().companyDao().getCurrentCompany(2)) != null);
        return dashboard;
    }
}
