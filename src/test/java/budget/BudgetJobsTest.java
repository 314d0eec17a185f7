/*
 * Tests the budget jobs from a fresh launch: creating a category-wise budget, listing budgets with
 * what was spent, opening the analysis screen, and editing and deleting through a row's menu. Most
 * tests seed books, categories, budgets and expenses with Seed, then open the budgets tab and wait
 * for the adapter. The waits are needed because lists and sums load asynchronously. Saves are
 * checked in the database through budgetDao, read on a background call.
 */
package budget;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.dashboard.DashboardActivity;
import com.lanvevan.myexpense.expense.budgets.BudgetsFragment;
import com.lanvevan.myexpense.expense.budgets.add.AddBudgetActivity;
import com.lanvevan.myexpense.expense.budgets.analysis.BudgetAnalysisActivity;
import com.lanvevan.myexpense.room.entity.Budget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.budget.BudgetDetailViewModel;
import app.databinding.BudgetBinding;
import app.databinding.BudgetItemBinding;
import app.databinding.QuantityInputBinding;
import app.helpers.AmountFormatter;
import budget.add.CategoryItem;
import budget.analysis.items.BudgetSummaryItem;
import budget.analysis.items.CategoryBudgetItem;
import testutil.AppRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testutil.AppRun.bg;
import static testutil.AppRun.db;

/** The budget jobs run from the app's start: create, list with spending, analysis, edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class BudgetJobsTest {

    @After
    public void closeDb() {
        // Closes the database after every test, even a failing one.
        AppRun.closeDb();
    }

    private static AddBudgetActivity openAddBudget(DashboardActivity dashboard) {
        // On the budgets tab, the dashboard's add button starts AddBudgetActivity; its intent is
        // taken from the started queue.
        Screens.selectTab(dashboard, R.id.budgets);
        dashboard.getBinding().addButton.performClick();
        Intent intent = AppRun.nextStarted();
        return AppRun.start(AddBudgetActivity.class, intent).get();
    }

    private static BudgetsFragment openBudgetsTab(DashboardActivity dashboard, int rows) {
        Screens.selectTab(dashboard, R.id.budgets);
        BudgetsFragment tab = Screens.shownTab(dashboard);
        // The adapter holds one more item than there are budgets, so the wait is for rows + 1
        // items.
        AppRun.waitUntil("budget rows", () -> tab.getAdapter().getItems().size() == rows + 1);
        return tab;
    }

    @Test
    public void createBudgetWithCategoryAmountFromDashboardFab() {
        AddBudgetActivity add = openAddBudget(AppRun.launchToDashboard());
        BudgetBinding form = Screens.bindingOf(add);
        form.amountEdit.setText("2000");
        form.enabledCheckBox.performClick();
        RecyclerView rows = form.recyclerView;
        // The category rows load asynchronously; more than one item must be present before the
        // first row is used.
        AppRun.waitUntil("category rows", () -> rows.getAdapter().getItemCount() > 1);
        QuantityInputBinding first = Screens.rowBinding(rows, 0);
        // Incrementing the first category gives it an amount share; its model item is kept to
        // compare with the saved budget.
        first.incrementButton.performClick();
        CategoryItem item = (CategoryItem) form.getItem().getCategoryAdapter().getItems().get(0);
        form.addButton.performClick();

        // The save runs off the main thread, so the test waits for the first budget row.
        AppRun.waitUntil("the budget row", () -> !bg(() -> db().budgetDao().getList()).isEmpty());
        Budget saved = bg(() -> db().budgetDao().getList()).get(0);
        assertEquals(2000.0, saved.getTotalAmount(), 0.001);
        assertTrue(saved.isCategoryWise());
        int categoryId = item.category.get().getCategoryId();
        // Only the incremented category is saved, and its map entry equals that item's
        // amountShare.
        assertEquals(List.of(categoryId), saved.getCategoryIds());
        assertEquals(item.amountShare, saved.getCategoryBudgetMap().get(categoryId), 0.001);
        // The budget takes the month the form held, and the add screen finishes after saving.
        assertEquals(form.getItem().month, saved.getMonth());
        assertTrue(add.isFinishing());
    }

    @Test
    public void budgetsTabShowsSpentAgainstEachBudgetNewestMonthFirst() {
        DashboardActivity dashboard = AppRun.launchToDashboard();
        // Seeds budgets for months 2 and 5 of 2024, with totals 300 and 500.
        int book = Seed.book();
        Seed.budget(book, 2, 2024, 300, null);
        Seed.budget(book, 5, 2024, 500, null);
        // Of the five expenses, only the two month-5 2024 rows with last argument 1 count as
        // spent: 120 + 30 = 150. The 900 row (last argument 2), April and 2023 are left out.
        Seed.expense(book, 5, 2024, 0, 120, 1);
        Seed.expense(book, 5, 2024, 0, 30, 1);
        Seed.expense(book, 5, 2024, 0, 900, 2);
        Seed.expense(book, 4, 2024, 0, 70, 1);
        Seed.expense(book, 5, 2023, 0, 55, 1);

        BudgetsFragment tab = openBudgetsTab(dashboard, 2);
        // The month-5 budget comes first and month 2 second, newest month first.
        BudgetDetailViewModel june = (BudgetDetailViewModel) tab.getAdapter().getItems().get(0);
        BudgetDetailViewModel march = (BudgetDetailViewModel) tab.getAdapter().getItems().get(1);
        assertEquals(5, june.getBudgetField().get().getMonth());
        // getSpentPercentField holds what is left: 500 − 150 = 350. For month 2, with nothing
        // spent, it holds the full 300.
        AppRun.waitUntil("the spending", () -> Double.valueOf(350.0).equals(june.getSpentPercentField().get()));
        assertEquals(150.0, june.getTotalSpentField().get(), 0.001);
        AppRun.waitUntil("the empty month", () -> Double.valueOf(300.0).equals(march.getSpentPercentField().get()));

        BudgetItemBinding row = Screens.rowBinding(tab.getBinding().recyclerView, 0);
        // The row's title shows "Left " and the amount left, and its progress bar is set to the
        // 150 spent.
        assertEquals("Left " + AmountFormatter.format(350.0), row.titleText.getText().toString());
        assertEquals(150f, row.progressBar.getProgress(), 0.001f);
    }

    @Test
    public void budgetRowOpensCategoryAnalysis() {
        DashboardActivity dashboard = AppRun.launchToDashboard();
        int book = Seed.book();
        int food = Seed.expenseCategory();
        // A 500 budget for month 5 2024 that gives the seeded category a limit of 100.
        Seed.budget(book, 5, 2024, 500, food, 100.0);
        // 130 is spent in that category and 40 in category 0.
        Seed.expense(book, 5, 2024, food, 130, 1);
        Seed.expense(book, 5, 2024, 0, 40, 1);

        BudgetsFragment tab = openBudgetsTab(dashboard, 1);
        BudgetItemBinding row = Screens.rowBinding(tab.getBinding().recyclerView, 0);
        row.actionButton.performClick();
        Intent intent = AppRun.nextStarted();
        BudgetAnalysisActivity analysis = AppRun.start(BudgetAnalysisActivity.class, intent).get();
        // The analysis screen builds five items asynchronously; the summary is item 1 and the
        // category row is item 3.
        AppRun.waitUntil("analysis rows", () -> analysis.getAdapter().getItems().size() == 5);

        BudgetSummaryItem summary = (BudgetSummaryItem) analysis.getAdapter().getItems().get(1);
        CategoryBudgetItem category = (CategoryBudgetItem) analysis.getAdapter().getItems().get(3);
        AppRun.waitUntil("category spending", () -> category.summaryText.get() != null);
        // The summary counts both expenses: 130 + 40 = 170. The category row counts only its own
        // 130 against the limit of 100.
        assertEquals(170.0, summary.spentAmount.get(), 0.001);
        assertEquals(130.0, category.spentAmount.get(), 0.001);
        assertEquals(100f, category.budgetLimit.get(), 0.001f);
        // 130 − 100 = 30 over the limit, so the summary text reports 30 more than the limit.
        assertEquals("You spent " + AmountFormatter.format(30.0) + " more than the limit.",
                category.summaryText.get().toString());
    }

    @Test
    public void budgetRowMenuEditsThenDeletesTheBudget() {
        DashboardActivity dashboard = AppRun.launchToDashboard();
        int book = Seed.book();
        Seed.budget(book, 5, 2024, 500, null);
        BudgetsFragment tab = openBudgetsTab(dashboard, 1);

        BudgetItemBinding row = Screens.rowBinding(tab.getBinding().recyclerView, 0);
        // The row's icon opens a popup; its Edit item starts AddBudgetActivity for this budget.
        row.getIconView().performClick();
        Screens.clickPopupItem(dashboard.getString(R.string.action_edit));
        AddBudgetActivity edit = AppRun.start(AddBudgetActivity.class, AppRun.nextStarted()).get();
        BudgetBinding form = Screens.bindingOf(edit);
        // The form is filled asynchronously; the stored 500 shows as "500.0".
        AppRun.waitUntil("the loaded budget", () -> "500.0".equals(form.amountEdit.getText().toString()));
        form.amountEdit.setText("800");
        form.addButton.performClick();
        // The update is written off the main thread, so the test waits for the first row to read
        // 800.
        AppRun.waitUntil("the update", () -> bg(() -> db().budgetDao().getList()).get(0).getTotalAmount() == 800.0);
        assertEquals(1, bg(() -> db().budgetDao().getList()).size());
        // Editing changed the same row, keeping one budget and month 5, rather than adding a
        // second budget.
        assertEquals(5, bg(() -> db().budgetDao().getList()).get(0).getMonth());

        BudgetItemBinding updated = Screens.rowBinding(tab.getBinding().recyclerView, 0);
        updated.getIconView().performClick();
        // Delete is picked from the same row menu and then confirmed in a dialog.
        Screens.clickPopupItem(dashboard.getString(R.string.action_delete));
        Screens.confirmLatestDialog();
        AppRun.waitUntil("the delete", () -> bg(() -> db().budgetDao().getList()).isEmpty());
        // Once the row is gone, the adapter goes back to its single extra item.
        AppRun.waitUntil("the emptied list", () -> tab.getAdapter().getItems().size() == 1);
    }
}
