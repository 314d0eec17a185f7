/*
 * Checks the rules of the goal form and the goal detail screen under Robolectric: which inputs the
 * form refuses and how its errors clear, how a picked target date is shown and stored, that edit
 * mode updates the existing row, and how detail progress and the reached flag follow the saved
 * amount. Screens are reached from the dashboard or started with an edit Intent, and stored
 * results are read back through GoalRows.
 */
package goals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.databinding.ActivityGoalDetailBinding;
import app.databinding.GoalEditBinding;
import app.databinding.GoalItemBinding;
import app.helpers.AmountFormatter;
import app.util3.IntentExtras;
import testutil.AppRun;
import budget.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the goal screens rest on: the form's checks, the target date, progress and reaching the target. */
@RunWith(RobolectricTestRunner.class)
public class GoalRulesTest {

    @After
    public void closeDb() {
        AppRun.closeDb();
    }

    /**
     * Opens the add-goal form from the goals tab's add button, as a user would.
     */
    private static AddGoalActivity openForm() {
        DashboardActivity dashboard = AppRun.launchToDashboard();
        Screens.selectTab(dashboard, R.id.goals);
        dashboard.getBinding().addButton.performClick();
        return AppRun.start(AddGoalActivity.class, AppRun.nextStarted()).get();
    }

    /**
     * Returns the layout's error as a String, or null when none is set.
     */
    private static String error(com.google.android.material.textfield.TextInputLayout layout) {
        return layout.getError() == null ? null : layout.getError().toString();
    }

    @Test
    public void formRefusesMissingNameAndAmountsThenClearsEachFixedError() {
        AddGoalActivity add = openForm();
        GoalEditBinding form = Screens.bindingOf(add);
        // The saved amount is emptied so that all three inputs are invalid on the first save.
        form.getSavedAmountInput().setText("");
        form.getSaveButton().performClick();
        AppRun.idleFor(50);
        assertEquals("Please enter valid goal name", error(form.inputLayout));
        assertEquals("Please enter valid target amount", error(form.amountInput));
        assertEquals("Please enter valid saved amount", error(form.nameInput));

        // Filling in the name and the target clears their errors without another save, while the
        // saved-amount error stays.
        form.getGoalNameInput().setText("Bike");
        form.getTargetAmountInput().setText("5000");
        AppRun.idleFor(50);
        assertNull(error(form.inputLayout));
        assertNull(error(form.amountInput));
        assertEquals("Please enter valid saved amount", error(form.nameInput));
        // Saving with the saved amount still empty writes nothing and keeps the form open.
        form.getSaveButton().performClick();
        AppRun.idleFor(50);
        assertTrue(GoalRows.all().isEmpty());
        assertFalse(add.isFinishing());
    }

    @Test
    public void pickedTargetDateIsSavedWithTheGoal() {
        GoalEditBinding form = Screens.bindingOf(openForm());
        form.getTargetDateInput().performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A date two years ahead lies in the future on any day the test runs.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 2;
        picker.updateDate(year, Calendar.MARCH, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idleFor(50);
        // The field shows the day with two digits, then the full month name and the year.
        assertEquals("09 March " + year, form.getTargetDateInput().getText().toString());
        form.getGoalNameInput().setText("House");
        form.getTargetAmountInput().setText("90000");
        form.getSaveButton().performClick();

        AppRun.waitUntil("the goal row", () -> GoalRows.all().size() == 1);
        Goal goal = GoalRows.all().get(0);
        // The shown text is stored along with day 9, Calendar.MARCH as the month and the year, and
        // the saved amount left untouched is stored as 0.
        assertEquals("09 March " + year, goal.getTargetDate());
        assertEquals(9, goal.getTargetDateDay());
        assertEquals(Calendar.MARCH, goal.getTargetDateMonth());
        assertEquals(year, goal.getTargetDateYear());
        assertEquals(0.0, goal.getSavedAmount(), 0.001);
    }

    @Test
    public void editModeShowsTheGoalAndUpdatesTheSameRow() {
        AppRun.launchToDashboard();
        GoalRows.insert("Car", 8000, 1000);
        int id = GoalRows.all().get(0).getGoalId();
        // Edit mode is started directly, with the mode flag and the goal id under IntentExtras'
        // keys.
        Intent edit = new Intent(AppRun.app(), AddGoalActivity.class)
                .putExtra(IntentExtras.modeKey(), true).putExtra(IntentExtras.idKey(), id);
        GoalEditBinding form = Screens.bindingOf(AppRun.start(AddGoalActivity.class, edit).get());
        // The loaded amounts are shown as doubles, so 8000 appears as 8000.0.
        AppRun.waitUntil("the loaded goal", () -> "8000.0".equals(form.getTargetAmountInput().getText().toString())
                && "1000.0".equals(form.getSavedAmountInput().getText().toString()));
        assertEquals("Car", form.getGoalNameInput().getText().toString());
        form.getTargetAmountInput().setText("9000");
        form.getSaveButton().performClick();

        // Saving in edit mode changes the same row: there is still one row, with the same id and
        // the saved amount still 1000.
        AppRun.waitUntil("the update", () -> GoalRows.all().get(0).getTargetAmount() == 9000.0);
        assertEquals(1, GoalRows.all().size());
        assertEquals(id, GoalRows.all().get(0).getGoalId());
        assertEquals(1000.0, GoalRows.all().get(0).getSavedAmount(), 0.001);
    }

    @Test
    public void detailProgressFollowsSavedAmountAndReachedNeedsTheFullTarget() {
        DashboardActivity dashboard = AppRun.launchToDashboard();
        GoalRows.insert("Trip", 1000, 250);
        Screens.selectTab(dashboard, R.id.goals);
        GoalsFragment tab = Screens.shownTab(dashboard);
        // One goal gives two adapter items.
        AppRun.waitUntil("the goal row", () -> tab.getAdapter().getItems().size() == 2);
        GoalItemBinding row = Screens.rowBinding(tab.getMBinding().recyclerView, 0);
        row.cardView.performClick();
        GoalDetailActivity detail = AppRun.start(GoalDetailActivity.class, AppRun.nextStarted()).get();
        ActivityGoalDetailBinding screen = Screens.bindingOf(detail);
        // 250 of 1000 is 25 percent, and the subtitle shows both amounts through AmountFormatter.
        AppRun.waitUntil("the goal shown", () -> screen.getViewModel().progress.get() == 25);
        assertEquals("Saved " + AmountFormatter.format(250.0) + " of " + AmountFormatter.format(1000.0),
                screen.subtitleText.getText().toString());

        // An empty amount is refused with an error on the amount's layout.
        screen.amountEdit.setText("");
        screen.saveButton.performClick();
        AppRun.idleFor(50);
        assertEquals("Please enter valid amount", String.valueOf(screen.inputLayout.getError()));

        // Adding 100 makes 350 of 1000, which is 35 percent and still not reached (2).
        screen.amountEdit.setText("100");
        screen.saveButton.performClick();
        AppRun.waitUntil("progress 35", () -> screen.getViewModel().progress.get() == 35);
        assertEquals(2, GoalRows.all().get(0).getIsReached());

        // Adding 650 makes exactly 1000, which is 100 percent; reaching the full target sets the
        // flag to 1.
        screen.amountEdit.setText("650");
        screen.saveButton.performClick();
        AppRun.waitUntil("progress 100", () -> screen.getViewModel().progress.get() == 100);
        assertEquals(1000.0, GoalRows.all().get(0).getSavedAmount(), 0.001);
        AppRun.waitUntil("reached", () -> GoalRows.all().get(0).getIsReached() == 1);
    }
}
