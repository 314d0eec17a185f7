/*
 * Starts the app under Robolectric from the launcher intent and swaps in each activity it asks to
 * start, for a fixed 100 rounds. Each round lets the paused main looper run before checking for a
 * start. It then sizes, lays out and draws the last activity's window into a bitmap, which is
 * written as a PNG.
 */
package launcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.lanvevan.myexpense.appstart.AppStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way Android does (the launcher intent to AppStartActivity), follows the
 * activities it starts until none is pending, and writes a picture of the last screen to the PNG
 * file named by -Dscreen (default target/screen.png). It plays only the host's part.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(AppStartActivity.class, launch).setup().get();
        // The loop always runs all 100 rounds, even once nothing more is pending. A round with no
        // start sleeps 50 ms of real time and advances the looper clock by 100 ms, so delayed
        // posts can still fire and start another screen later.
        for (int round = 0; round < 100; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                // Starts made through the application context are recorded on the application's
                // shadow, not the activity's, so both places are checked.
                next = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
            }
            if (next != null) {
                // The target class is resolved by name from the intent's component, and the
                // activity is built with that same intent so its extras reach it.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
                System.out.println("started " + type.getName());
            } else {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
        }
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out explicitly at 1080 x 1920 so it has a size to
        // draw at; the bitmap below uses the same dimensions.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        String out = System.getProperty("screen", "target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen of " + activity.getClass().getName() + " written to " + out);
    }
}
