/*
 * Drives the savings-goal screens from the dashboard under Robolectric and checks the goal rows
 * they leave in the database, read through GoalRows. Each test launches to the dashboard, opens
 * the goals tab or its add button, and starts the next activity from the Intent the app has just
 * started. Waits poll until the database or a screen reaches the expected state, and the database
 * is closed after each test so the next launch starts afresh.
 */
package goals;

import android.content.Intent;

import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.dashboard.DashboardActivity;
import com.lanvevan.myexpense.expense.goals.GoalsFragment;
import com.lanvevan.myexpense.expense.goals.add.AddGoalActivity;
import com.lanvevan.myexpense.expense.goals.detail.GoalDetailActivity;
import com.lanvevan.myexpense.room.entity.Goal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.databinding.ActivityGoalDetailBinding;
import app.databinding.GoalEditBinding;
import app.databinding.GoalItemBinding;
import app.databinding.SelectableCardBinding;
import app.goals.CompanyRow;
import testutil.AppRun;
import budget.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testutil.AppRun.bg;
import static testutil.AppRun.db;

/** The savings-goal jobs run from the app's start: create, list with progress, detail save and delete. */
@RunWith(RobolectricTestRunner.class)
public class GoalJobsTest {

    @After
    public void closeDb() {
        AppRun.closeDb();
    }

    /**
     * The adapter holds one item more than the number of goals, so two goals count as loaded once
     * it has three items.
     */
    static GoalsFragment openGoalsTab(DashboardActivity dashboard, int rows) {
        Screens.selectTab(dashboard, R.id.goals);
        GoalsFragment tab = Screens.shownTab(dashboard);
        AppRun.waitUntil("goal rows", () -> tab.getAdapter().getItems().size() == rows + 1);
        return tab;
    }

    @Test
    public void createGoalFromSuggestionOnDashboardFab() {
        DashboardActivity dashboard = AppRun.launchToDashboard();
        Screens.selectTab(dashboard, R.id.goals);
        // With the goals tab selected, the dashboard's add button starts AddGoalActivity.
        dashboard.getBinding().addButton.performClick();
        AddGoalActivity add = AppRun.start(AddGoalActivity.class, AppRun.nextStarted()).get();
        GoalEditBinding form = Screens.bindingOf(add);
        // Clicking the suggestion card at index 2 fills in the name Holiday Trip.
        SelectableCardBinding holiday = Screens.rowBinding(form.expenseList, 2);
        holiday.getCard().performClick();
        AppRun.idleFor(50);
        assertEquals("Holiday Trip", form.getGoalNameInput().getText().toString());
        form.getTargetAmountInput().setText("10000");
        form.getSavedAmountInput().setText("2500");
        form.getSaveButton().performClick();

        AppRun.waitUntil("the goal row", () -> GoalRows.all().size() == 1);
        Goal goal = GoalRows.all().get(0);
        assertEquals("Holiday Trip", goal.getName());
        assertEquals(10000.0, goal.getTargetAmount(), 0.001);
        assertEquals(2500.0, goal.getSavedAmount(), 0.001);
        assertEquals(GoalRows.book(), goal.getCompanyId());
        // 2500 of 10000 is short of the target, so the goal is saved as not reached (2), in the
        // current book, and the form closes.
        assertEquals(2, goal.getIsReached());
        assertTrue(add.isFinishing());
    }

    @Test
    public void goalFormRecreatedByRotationClosesOnSave() {
        DashboardActivity dashboard = AppRun.launchToDashboard();
        Screens.selectTab(dashboard, R.id.goals);
        dashboard.getBinding().addButton.performClick();
        // The form is recreated, as on rotation, before any input; saving must still write the row
        // and close the form.
        AddGoalActivity add = AppRun.start(AddGoalActivity.class, AppRun.nextStarted()).recreate().get();
        GoalEditBinding form = Screens.bindingOf(add);
        form.getGoalNameInput().setText("Car");
        form.getTargetAmountInput().setText("8000");
        form.getSavedAmountInput().setText("100");
        form.getSaveButton().performClick();
        AppRun.waitUntil("the goal row", () -> GoalRows.all().size() == 1);
        AppRun.waitUntil("the form closing", add::isFinishing);
    }

    @Test
    public void goalsTabShowsEachGoalWithItsProgress() {
        DashboardActivity dashboard = AppRun.launchToDashboard();
        GoalRows.insert("Car", 8000, 2000);
        GoalRows.insert("Trip", 1000, 250);
        GoalsFragment tab = openGoalsTab(dashboard, 2);

        List<?> rows = tab.getAdapter().getItems();
        // Rows follow insertion order; a CompanyRow takes its maximum from the target and its
        // progress from the saved amount, and the bound progress bar of the next row shows the
        // same numbers.
        CompanyRow car = (CompanyRow) rows.get(0);
        assertEquals("Car", car.goal.get().getName());
        assertEquals(8000f, car.maxProgress.get(), 0.001f);
        assertEquals(2000f, car.progress.get(), 0.001f);
        GoalItemBinding trip = Screens.rowBinding(tab.getMBinding().recyclerView, 1);
        assertEquals("Trip", trip.nameText.getText().toString());
        assertEquals(250f, trip.progressBar.getProgress(), 0.001f);
        assertEquals(1000f, trip.progressBar.getMax(), 0.001f);
    }

    @Test
    public void goalDetailAddsToSavedAmountMarksReachedAndDeletes() {
        DashboardActivity dashboard = AppRun.launchToDashboard();
        // Trip is inserted first, so row index 1 is Car, the goal the detail screen opens.
        GoalRows.insert("Trip", 5000, 100);
        GoalRows.insert("Car", 1000, 800);
        GoalsFragment tab = openGoalsTab(dashboard, 2);
        GoalItemBinding row = Screens.rowBinding(tab.getMBinding().recyclerView, 1);
        row.cardView.performClick();
        GoalDetailActivity detail = AppRun.start(GoalDetailActivity.class, AppRun.nextStarted()).get();
        ActivityGoalDetailBinding screen = Screens.bindingOf(detail);
        AppRun.waitUntil("the goal shown", () -> "Car".equals(screen.titleText.getText().toString()));

        // Car (id 2) is reached; Trip (id 1) stays being saved for.
        screen.amountEdit.setText("300");
        screen.saveButton.performClick();
        // The entered amount is added to the saved one: 800 + 300 = 1100, past Car's target of
        // 1000, so Car becomes reached (1) while Trip stays at 2.
        AppRun.waitUntil("the saved amount", () -> GoalRows.all().get(1).getSavedAmount() == 1100.0);
        AppRun.waitUntil("the reached flag", () -> GoalRows.all().get(1).getIsReached() == 1);
        assertEquals(2, GoalRows.all().get(0).getIsReached());

        // Delete asks for confirmation; once it is confirmed, one goal is left and the detail
        // screen closes.
        screen.deleteButton.performClick();
        Screens.confirmLatestDialog();
        AppRun.waitUntil("the delete", () -> GoalRows.all().size() == 1);
        AppRun.waitUntil("the detail closing", detail::isFinishing);
    }
}
