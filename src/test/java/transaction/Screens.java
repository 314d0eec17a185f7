package transaction;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvevan.myexpense.dashboard.DashboardActivity;
import com.lanvevan.myexpense.expense.transaction.add.AddTransactionActivity;
import com.lanvevan.myexpense.room.entity.Category;
import com.lanvevan.myexpense.room.entity.PaymentMode;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.databinding.AddTransactionBinding2;
import app.util3.IntentExtras;
import testutil.AppRun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppRun.bg;
import static testutil.AppRun.db;

/**
 * The host's and the user's part on the transaction screens: starting the screens the app asks for,
 * giving pickers' results back, tapping popup entries and rows, and reading what a window shows.
 */
final class Screens {
    private Screens() {
    }

    static Date firstOfMonth(Calendar day) {
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        return first.getTime();
    }

    /** The texts the activity's window shows once it is laid out on a phone-sized screen. */
    static List<String> shownTexts(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    static Intent categoryResult(Category category) {
        return new Intent()
                .putExtra(IntentExtras.categoryIdKey.getValue(), category.getCategoryId())
                .putExtra(IntentExtras.categoryNameKey.getValue(), category.getCategory())
                .putExtra(IntentExtras.categoryColorKey.getValue(), category.getColorOne())
                .putExtra(IntentExtras.categoryTypeKey.getValue(), category.getCategoryType());
    }

    static Intent paymentModeResult(PaymentMode mode) {
        return new Intent()
                .putExtra(IntentExtras.paymentModeIdKey.getValue(), mode.getId())
                .putExtra(IntentExtras.paymentModeNameKey.getValue(), mode.getPaymentMode())
                .putExtra(IntentExtras.paymentTypeKey.getValue(), mode.getPaymentType());
    }

    /** Taps the screen's title and picks an entry of the popup menu it shows. */
    static void chooseTitleMenu(AddTransactionBinding2 screen, String title) {
        choosePopupEntry(screen.getMenuContainer(), title);
    }

    /** Taps a view that opens a popup menu and picks the entry with the given title. */
    static void choosePopupEntry(View opener, String title) {
        opener.performClick();
        AppRun.idleFor(0);
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        ListView list = findListView(windows.get(windows.size() - 1));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(((MenuItem) list.getAdapter().getItem(i)).getTitle()))) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                AppRun.idleFor(0);
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** Taps the clickable row or card that holds the given text. */
    static void clickText(android.app.Activity activity, String text) {
        shownTexts(activity);
        View found = findText(activity.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static ListView findListView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findListView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int companyId() {
        return bg(() -> db().companyDao().getCurrentCompany(2)).getCompanyId();
    }

    /** Taps the dashboard's add button on the home tab and starts the screen it asks for. */
    static AddTransactionActivity openAddScreen(DashboardActivity dashboard) {
        dashboard.binding.addButton.performClick();
        Intent intent = AppRun.nextStarted();
        assertEquals(AddTransactionActivity.class.getName(), intent.getComponent().getClassName());
        AddTransactionActivity add = AppRun.start(AddTransactionActivity.class, intent).get();
        AppRun.waitUntil("the form's defaults", () -> add.mVm.getExpenseFormState().paymentModeLoaded.get());
        return add;
    }

    /** Taps the home list's row that shows the text and starts the edit screen it asks for, loaded. */
    static AddTransactionActivity openHomeRow(DashboardActivity dashboard, String text) {
        clickText(dashboard, text);
        Intent intent = AppRun.nextStarted();
        AddTransactionActivity edit = AppRun.start(AddTransactionActivity.class, intent).get();
        AppRun.waitUntil("the loaded row", () -> shownTexts(edit).contains("Edit transaction"));
        return edit;
    }

    /** Checks the picker the form asked for and gives its result back the way that picker sets it. */
    static void pickerReturns(AddTransactionActivity add, Class<?> picker, int code, Intent data) {
        Intent asked = shadowOf(add).getNextStartedActivity();
        assertEquals(picker.getName(), asked.getComponent().getClassName());
        shadowOf(add).receiveResult(asked, code, data);
    }
}
