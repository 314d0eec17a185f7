package shopping;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.databinding.GoalFormBinding;
import app.menu.MenuActions;
import app.shopping.viewmodel.ShoppingItemViewModel;

import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.dashboard.DashboardActivity;
import com.lanvevan.myexpense.expense.shopping.ShoppingFragment;
import com.lanvevan.myexpense.expense.shopping.add.AddShoppingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static testutil.AppRun.bg;
import static testutil.AppRun.db;
import static testutil.AppRun.launchToDashboard;
import static testutil.AppRun.nextStarted;
import static testutil.AppRun.start;
import static testutil.AppRun.waitUntil;

/** The shopping jobs run from the app's start: lists (J18) and their entries (J19). */
@RunWith(RobolectricTestRunner.class)
public class ShoppingJobsTest {

    @After
    public void closeDb() {
        testutil.AppRun.closeDb();
    }

    @Test
    public void dashboardFabAddsListShownOnShoppingTab() {
        DashboardActivity dashboard = launchToDashboard();
        dashboard.findViewById(R.id.shopping).performClick();
        assertEquals(5, MenuActions.getSelectedAction());
        dashboard.binding.addButton.performClick();
        AddShoppingActivity add = start(AddShoppingActivity.class, nextStarted()).get();
        GoalFormBinding form = binding(add);
        form.getNameEditText().setText("Groceries");
        form.getTargetEditText().setText("500");
        form.getSaveButton().performClick();
        waitUntil("the list row", () -> count("SELECT * FROM shopping WHERE shoppingName = 'Groceries'"
                + " AND shoppingTargetAmount = 500") == 1);

        ShoppingFragment tab = shoppingTab(dashboard);
        waitUntil("the list on the tab", () -> !tab.getAdapter().getItems().isEmpty()
                && tab.getAdapter().getItems().get(0) instanceof ShoppingItemViewModel
                && ((ShoppingItemViewModel) tab.getAdapter().getItems().get(0)).getRemainingText().get() != null);
    }

    static <T extends ViewDataBinding> T binding(Activity activity) {
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return DataBindingUtil.getBinding(root);
    }

    static ShoppingFragment shoppingTab(DashboardActivity dashboard) {
        Fragment host = dashboard.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (ShoppingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static int count(String sql) {
        return bg(() -> {
            try (Cursor cursor = db().query(sql, null)) {
                return cursor.getCount();
            }
        });
    }
}
