/*
 * Drives the add-budget screen under Robolectric the way a user would, and checks what the form
 * shows and what the budget DAO stores. Each test reaches the form from the dashboard's budgets
 * tab or its edit menu and acts on the binding's views. It then either reads the form's state or
 * saves with the add button and reads the first stored budget back on a background thread. The
 * database is closed after every test.
 */
package budget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.dashboard.DashboardActivity;
import com.lanvevan.myexpense.expense.budgets.BudgetsFragment;
import com.lanvevan.myexpense.expense.budgets.add.AddBudgetActivity;
import com.lanvevan.myexpense.room.entity.Budget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import app.databinding.BudgetBinding;
import app.databinding.BudgetItemBinding;
import app.databinding.QuantityInputBinding;
import budget.add.CategoryItem;
import testutil.AppRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testutil.AppRun.bg;
import static testutil.AppRun.db;

/** The rules the budget form rests on: the total check, per-category shares and sums, the month. */
@RunWith(RobolectricTestRunner.class)
public class BudgetRulesTest {
    /**
     * Error text the amount field's layout must show whenever a total is missing; the getError
     * result is turned into a String before it is compared.
     */
    private static final String NO_TOTAL = "Please add the total budget first!";

    @After
    public void closeDb() {
        AppRun.closeDb();
    }

    /**
     * Goes from the dashboard to the budgets tab and taps its add button. Robolectric only records
     * the intent that tap starts, so the form is started from that captured intent and its binding
     * is returned.
     */
    private static BudgetBinding openForm() {
        DashboardActivity dashboard = AppRun.launchToDashboard();
        Screens.selectTab(dashboard, R.id.budgets);
        dashboard.getBinding().addButton.performClick();
        return Screens.bindingOf(AppRun.start(AddBudgetActivity.class, AppRun.nextStarted()).get());
    }

    private static List<CategoryItem> categoryRows(BudgetBinding form) {
        List<CategoryItem> rows = new ArrayList<>();
        // The adapter mixes item types, so only CategoryItem entries are kept, in adapter order;
        // an empty result means no category-wise rows are shown.
        for (Object item : form.getItem().getCategoryAdapter().getItems()) {
            if (item instanceof CategoryItem) {
                rows.add((CategoryItem) item);
            }
        }
        return rows;
    }

    private static Budget savedBudget(BudgetBinding form) {
        form.addButton.performClick();
        // Saving is asynchronous, so this polls until a row exists and then takes the first; with
        // an empty table before the click, that is the row just saved.
        AppRun.waitUntil("the budget row", () -> !bg(() -> db().budgetDao().getList()).isEmpty());
        return bg(() -> db().budgetDao().getList()).get(0);
    }

    @Test
    public void missingTotalIsRefusedAndCategoryWiseWaitsForIt() {
        BudgetBinding form = openForm();
        // Ticking category-wise with no total must bounce back: the box stays unchecked and the
        // error appears.
        form.enabledCheckBox.performClick();
        AppRun.idleFor(50);
        assertFalse(form.enabledCheckBox.isChecked());
        assertEquals(NO_TOTAL, String.valueOf(form.searchLayout.getError()));

        form.amountEdit.setText("300");
        AppRun.idleFor(50);
        // Any typed total clears the error; clearing the text again and saving shows it once more
        // and writes nothing.
        assertNull(form.searchLayout.getError());
        form.amountEdit.setText("");
        form.addButton.performClick();
        AppRun.idleFor(50);
        assertEquals(NO_TOTAL, String.valueOf(form.searchLayout.getError()));
        assertTrue(bg(() -> db().budgetDao().getList()).isEmpty());
    }

    @Test
    public void categoryShareIsTheTotalSplitCappedAt250AndFollowsTheTotal() {
        BudgetBinding form = openForm();
        form.amountEdit.setText("7000");
        form.enabledCheckBox.performClick();
        AppRun.waitUntil("category rows", () -> !categoryRows(form).isEmpty());
        int count = categoryRows(form).size();
        // Guards the premise that the even split of 7000 over the rows exceeds 250, so the share
        // shown is the cap; e.g. with 10 rows, 700 becomes 250.
        assertTrue(7000 / count > 250);
        assertEquals(250, categoryRows(form).get(0).amountShare);

        form.amountEdit.setText("1000");
        // Lowering the total recomputes the share without re-ticking; with 10 rows, 1000 gives
        // 100, below the cap, so it is used as is.
        AppRun.waitUntil("the new share", () -> categoryRows(form).get(0).amountShare == 1000 / count);
    }

    @Test
    public void onlyCategoriesWithAnAmountAreSavedWithTheirAmounts() {
        BudgetBinding form = openForm();
        form.amountEdit.setText("2000");
        form.enabledCheckBox.performClick();
        RecyclerView rows = form.recyclerView;
        // Waits for more than three adapter items so that positions 0 and 2 both exist.
        AppRun.waitUntil("category rows", () -> rows.getAdapter().getItemCount() > 3);
        QuantityInputBinding first = Screens.rowBinding(rows, 0);
        first.amountEdit.setText("300");
        QuantityInputBinding third = Screens.rowBinding(rows, 2);
        // Two taps on the third row's stepper set its amount to twice its share; the second row is
        // left blank.
        third.incrementButton.performClick();
        third.incrementButton.performClick();
        List<CategoryItem> items = categoryRows(form);

        Budget saved = savedBudget(form);
        int firstId = items.get(0).category.get().getCategoryId();
        int thirdId = items.get(2).category.get().getCategoryId();
        // Only rows with an amount are saved, in row order: the blank second row is missing from
        // both the id list and the map.
        assertEquals(List.of(firstId, thirdId), saved.getCategoryIds());
        Map<Integer, Double> amounts = saved.getCategoryBudgetMap();
        assertEquals(2, amounts.size());
        assertEquals(300.0, amounts.get(firstId), 0.001);
        // E.g. a share of 100 stepped twice is stored as 200.0.
        assertEquals(2.0 * items.get(2).amountShare, amounts.get(thirdId), 0.001);
    }

    @Test
    public void pickedMonthIsTheBudgetsMonthAndDateStart() {
        BudgetBinding form = openForm();
        form.monthCard.performClick();
        AppRun.idleFor(50);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        // The month dialog's pickers are collected depth first, so index 0 is the month and index
        // 1 the year.
        collectPickers(dialog.getWindow().getDecorView(), pickers);
        // Month values are zero-based: 1 is February, which the title and the saved date text then
        // show.
        pickers.get(0).setValue(1);
        pickers.get(1).setValue(2023);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idleFor(50);
        assertEquals("February, 2023", form.titleView.getText().toString());
        form.amountEdit.setText("400");

        Budget saved = savedBudget(form);
        assertEquals(1, saved.getMonth());
        assertEquals(2023, saved.getYear());
        assertEquals("February, 2023", saved.getDate());
        // clear() zeroes every field, including the time, so this is midnight on 1 February 2023
        // in the default time zone, the value dateLong must hold.
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(2023, Calendar.FEBRUARY, 1);
        assertEquals(start.getTimeInMillis(), saved.getDateLong());
    }

    @Test
    public void editShowsSavedCategoryAmountsAndTurningCategoryWiseOffClearsThem() {
        DashboardActivity dashboard = AppRun.launchToDashboard();
        int food = Seed.expenseCategory();
        // A category-wise budget for month 5 of 2024, with total 500 and 120.0 set on one expense
        // category.
        Seed.budget(Seed.book(), 5, 2024, 500, food, 120.0);
        Screens.selectTab(dashboard, R.id.budgets);
        BudgetsFragment tab = Screens.shownTab(dashboard);
        // The test expects the list to hold two items once the seeded budget is loaded; tapping
        // row 0's icon opens the popup that holds Edit.
        AppRun.waitUntil("the budget row", () -> tab.getAdapter().getItems().size() == 2);
        BudgetItemBinding row = Screens.rowBinding(tab.getBinding().recyclerView, 0);
        row.getIconView().performClick();
        Screens.clickPopupItem(dashboard.getString(R.string.action_edit));
        BudgetBinding form = Screens.bindingOf(AppRun.start(AddBudgetActivity.class, AppRun.nextStarted()).get());

        // The edit form loads its rows asynchronously; the saved amount appears as the text of the
        // double, 120.0.
        AppRun.waitUntil("the saved category amount", () -> categoryRows(form).stream().anyMatch(
                item -> item.category.get().getCategoryId() == food && "120.0".equals(item.amount.get())));
        assertTrue(form.enabledCheckBox.isChecked());
        // Unticking removes the category rows at once, before any save.
        form.enabledCheckBox.performClick();
        assertTrue(categoryRows(form).isEmpty());

        form.addButton.performClick();
        // The update overwrites the same row: category-wise off, no ids, an empty map, and the
        // total unchanged.
        AppRun.waitUntil("the update", () -> !bg(() -> db().budgetDao().getList()).get(0).isCategoryWise());
        Budget saved = bg(() -> db().budgetDao().getList()).get(0);
        assertTrue(saved.getCategoryIds().isEmpty());
        assertTrue(saved.getCategoryBudgetMap().isEmpty());
        assertEquals(500.0, saved.getTotalAmount(), 0.001);
    }

    /**
     * Depth first in child order, so the order of the found pickers follows the dialog's layout.
     */
    private static void collectPickers(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPickers(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
