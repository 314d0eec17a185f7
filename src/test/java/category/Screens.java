package category;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.myexpense.expense.transaction.add.AddTransactionActivity;

import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.dashboard.DashboardActivity;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppRun.launchToDashboard;
import static testutil.AppRun.nextStarted;
import static testutil.AppRun.start;
import static testutil.AppRun.waitUntil;

/**
 * Test-side moves of a user on the list screens of categories, payment modes, persons and tags:
 * the drawer rows of the dashboard, laying out lists and reading the texts they show.
 */
public final class Screens {
    private Screens() {
    }

    /** Opens the dashboard's drawer with its menu icon and taps the option row with this title. */
    public static ShadowActivity.IntentForResult openFromDrawer(DashboardActivity dashboard, int titleRes) {
        dashboard.binding.logoImage.performClick();
        String title = dashboard.getString(titleRes);
        RecyclerView drawerList = findRecycler(dashboard.findViewById(R.id.drawerContainer));
        assertNotNull("drawer list", drawerList);
        View row = rowWithText(drawerList, title);
        assertNotNull("drawer row " + title, row);
        row.performClick();
        return nextForResult(dashboard);
    }

    /** Measures and lays out a view tree so that recycler lists bind their rows. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
    }

    public static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    public static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row (direct child of the list) that shows this text, after laying the list out. */
    public static View rowWithText(RecyclerView list, String text) {
        layout(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** Every text shown in a view tree. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Texts of the rows a list shows now. */
    public static List<String> listTexts(RecyclerView list) {
        layout(list.getRootView());
        return texts(list);
    }

    /** Waits until the list shows a row with this text and returns that row. */
    public static View waitForRow(RecyclerView list, String text) {
        View[] row = new View[1];
        waitUntil("a row showing " + text, () -> (row[0] = rowWithText(list, text)) != null);
        return row[0];
    }

    /** The dialog shown last, waiting for one to be shown after the given one. */
    public static Dialog nextDialog(Dialog before) {
        Dialog[] found = new Dialog[1];
        waitUntil("a dialog", () -> {
            found[0] = ShadowDialog.getLatestDialog();
            return found[0] != null && found[0] != before && found[0].isShowing();
        });
        return found[0];
    }

    /** The binding of this type bound to a view in the tree (the first one found, depth first). */
    public static <T extends ViewDataBinding> T findBinding(View view, Class<T> type) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (type.isInstance(binding)) {
            return type.cast(binding);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findBinding(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The binding of a dialog's content. */
    public static <T extends ViewDataBinding> T dialogBinding(Dialog dialog, Class<T> type) {
        return findBinding(dialog.getWindow().getDecorView(), type);
    }

    /** Presses the positive button of a confirmation dialog. */
    public static void confirm(Dialog dialog) {
        ((AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** From the app's start: the dashboard's add button opens the transaction form. */
    public static AddTransactionActivity openTransactionForm() {
        DashboardActivity dashboard = launchToDashboard();
        dashboard.binding.addButton.performClick();
        AddTransactionActivity form = start(AddTransactionActivity.class, nextStarted()).get();
        layout(form);
        return form;
    }

    /** The screen an activity started for a result, waiting for it. */
    public static ShadowActivity.IntentForResult nextForResult(Activity activity) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitUntil("a screen started for a result", () -> {
            found[0] = shadowOf(activity).getNextStartedActivityForResult();
            return found[0] != null;
        });
        return found[0];
    }
}
