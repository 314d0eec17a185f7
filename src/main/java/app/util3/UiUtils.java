/*
 * UI helpers that can be called from any thread: messages, snackbars and dialog dismissal go
 * through Activity.runOnUiThread, which runs the work at once on the UI thread and otherwise posts
 * it there. A separate helper sets a layered background on a bottom sheet's window.
 */
package app.util3;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

public final class UiUtils {

    public static void showToastOnUiThread(Activity activity, String message,int level) {
        activity.runOnUiThread(new MessageRunnable(activity,message,level));
    }

    public static void showSnackbarOnUiThread(Activity activity, CoordinatorLayout coordinatorLayout, String message) {
        // The snackbar is built inside the posted lambda, so creating and showing the view both
        // happen on the UI thread.
        activity.runOnUiThread(() -> Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_SHORT).show());
    }

    public static void dismissDialogOnUiThread(Activity activity, @NonNull ProgressDialog progressDialog) {
        // The null check runs on the calling thread, so a null dialog fails at the call site
        // rather than later inside posted work.
        Objects.requireNonNull(progressDialog);
        activity.runOnUiThread(progressDialog::dismiss);
    }

    /**
     * setLayerInsetTop exists only from API 23, hence the requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void setSheetBackground(@NonNull BottomSheetDialog dialog) {
        Window window = dialog.getWindow();
        if(window != null) {
            DisplayMetrics dm = new DisplayMetrics();
            // The display metrics supply the screen height in pixels that is used as an inset
            // below.
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);

            int height = dm.heightPixels;

            GradientDrawable colorDrawable = new GradientDrawable();

            GradientDrawable shapeDrawable = new GradientDrawable();
            shapeDrawable.setShape(GradientDrawable.RECTANGLE);

            Drawable[] layers = {colorDrawable, shapeDrawable};

            LayerDrawable windowBackground = new LayerDrawable(layers);
            // The second layer is inset from the top by the full screen height, so it starts at
            // the bottom edge and the first layer covers the visible window; neither drawable is
            // given a color here.
            windowBackground.setLayerInsetTop(1, height);

            window.setBackgroundDrawable(windowBackground);
        }
    }

}
