/*
 * Reaches into the running app's views for the budget tests: bindings of activities and recycler
 * rows, the dashboard's tabs, and the latest dialog and popup menu. Helpers that tap something
 * then idle the main looper briefly, so that posted work settles before the test reads state.
 */
package budget;

import testutil.AppRun;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.dashboard.DashboardActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Test-side helpers to reach the bindings and windows the app shows, as a user's taps would. */
public final class Screens {
    private Screens() {
    }

    /** The data binding of an activity's content view. */
    public static <T extends ViewDataBinding> T bindingOf(Activity activity) {
        // The first child of android.R.id.content is the root inflated for the activity, which is
        // where its binding is attached.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The binding of a shown RecyclerView row. */
    public static <T extends ViewDataBinding> T rowBinding(RecyclerView list, int position) {
        // Gives the list a frame 1080 wide and at most 4000 tall and lays it out, so that it
        // creates view holders; without this, no row is bound for the holder lookup to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return DataBindingUtil.getBinding(holder.itemView);
    }

    /** Taps a bottom-navigation tab of the dashboard (the item id of its menu). */
    public static void selectTab(DashboardActivity dashboard, int itemId) {
        // Setting the selected id goes through the navigation view's selection listener, the same
        // path as a tap.
        dashboard.getBinding().bottomNavigation.setSelectedItemId(itemId);
        AppRun.idleFor(100);
    }

    /** The fragment the dashboard's navigation host shows. */
    @SuppressWarnings("unchecked")
    public static <T> T shownTab(DashboardActivity dashboard) {
        // The nav host's child fragment manager marks the current destination as its primary
        // navigation fragment; the cast is unchecked, so a wrong type fails at the caller.
        return (T) dashboard.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the positive button of the dialog shown last. */
    public static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idleFor(50);
    }

    /** Taps the item with this title in the popup menu shown last. */
    public static void clickPopupItem(CharSequence title) {
        AppRun.idleFor(50);
        // Popup menus live in their own windows rather than the activity's, so the root views of
        // every attached window are read from WindowManagerGlobal's private list.
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        // Newest window first, so the popup shown last is searched before older ones.
        for (int r = roots.size() - 1; r >= 0; r--) {
            ListView list = findList(roots.get(r));
            if (list == null) {
                continue;
            }
            ListAdapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                Object item = adapter.getItem(i);
                if (item instanceof android.view.MenuItem && title.equals(((android.view.MenuItem) item).getTitle())) {
                    // The click goes through the list so that the menu's own item listener runs.
                    list.performItemClick(list.getChildAt(i), i, adapter.getItemId(i));
                    AppRun.idleFor(50);
                    return;
                }
            }
        }
        // No attached window held a menu item with an equal title.
        throw new AssertionError("no popup item " + title);
    }

    /**
     * Depth first; returns the first ListView met, or null.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
