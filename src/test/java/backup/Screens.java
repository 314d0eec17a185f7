package backup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.dashboard.DashboardActivity;

import org.robolectric.shadows.ShadowDialog;

import app.databinding.ProfileListBinding;
import testutil.AppRun;

import static org.robolectric.Shadows.shadowOf;

/**
 * Finds and clicks the app's own rows in tests: the dashboard drawer's rows, rows of any list.
 */
public final class Screens {
    private Screens() {
    }

    /** The row of [list] whose binding is of [type], after laying out every row. */
    public static <B extends ViewDataBinding> B row(RecyclerView list, Class<B> type, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        int found = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewDataBinding binding = DataBindingUtil.getBinding(list.getChildAt(i));
            if (type.isInstance(binding) && found++ == index) {
                binding.executePendingBindings();
                return type.cast(binding);
            }
        }
        throw new AssertionError("no row " + index + " of " + type.getSimpleName());
    }

    /** Opens the dashboard's drawer from its menu icon and clicks the drawer row of [type] number [index]. */
    public static Intent drawerRow(DashboardActivity dashboard, Class<? extends ViewDataBinding> type, int index) {
        dashboard.getBinding().logoImage.performClick();
        AppRun.idleFor(0);
        Fragment drawer = dashboard.getSupportFragmentManager().findFragmentById(R.id.drawerContainer);
        ProfileListBinding binding = DataBindingUtil.getBinding(drawer.requireView());
        row(binding.recyclerView, type, index).getRoot().performClick();
        return AppRun.nextStarted();
    }

    /** The first binding of [type] in the view tree under [root]. */
    public static <B extends ViewDataBinding> B bindingIn(View root, Class<B> type) {
        ViewDataBinding binding = DataBindingUtil.getBinding(root);
        if (type.isInstance(binding)) {
            return type.cast(binding);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                B found = bindingIn(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog shown last, once the looper has run. */
    public static Dialog latestDialog() {
        AppRun.idleFor(0);
        return ShadowDialog.getLatestDialog();
    }

    /** The request [activity] started last for a result (the host's queue of starts is emptied). */
    public static Intent lastRequest(Activity activity) {
        AppRun.idleFor(0);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity.getApplication()).clearNextStartedActivities();
        return request;
    }
}
