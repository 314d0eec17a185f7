/*
 * Checks the rules the add screen applies on the way to a save, each test starting from the
 * dashboard and the add screen. The tests cover how the amount is checked, which tab decides the
 * row's type when adding and when editing, how a cancelled picker leaves the default, and how the
 * fixed and custom repeat choices set the reminder's text and stored values. Windows are counted
 * through WindowManagerGlobal's private view list to see whether tapping the title opens a popup.
 */
package transaction;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.dashboard.DashboardActivity;
import com.lanvevan.myexpense.expense.category.CategoryActivity;
import com.lanvevan.myexpense.expense.transaction.add.AddTransactionActivity;
import com.lanvevan.myexpense.room.entity.Transaction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.databinding.AddTransactionBinding2;
import app.databinding.ExpenseFormBinding;
import app.databinding.ExpenseFormBindingImpl;
import app.databinding.TransactionTypeBinding;
import testutil.AppRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppRun.bg;
import static testutil.AppRun.db;
import static transaction.Screens.*;

/**
 * The rules the transaction jobs rest on: the amount check, the tab that decides the row's type,
 * the picker results the form takes, and the reminder's repeat settings.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionRulesTest {

    /**
     * Closes AppRun's database after each test before the next one launches the app.
     */
    @After
    public void closeDb() {
        AppRun.closeDb();
    }

    @Test
    public void emptyOrNonNumericAmountIsRefusedUntilANumberIsTyped() {
        DashboardActivity dashboard = AppRun.launchToDashboard();
        int cid = companyId();
        AddTransactionActivity add = openAddScreen(dashboard);
        AddTransactionBinding2 screen = (AddTransactionBinding2) add.mBinding;

        // An empty amount and a non-numeric one are both refused with the same error; no dialog
        // opens and the screen stays open.
        for (String amount : new String[] {"", "12a"}) {
            screen.getAmountInput().setText(amount);
            screen.addButton.performClick();
            // Idles briefly so the save check has run before its result is read.
            AppRun.idleFor(100);
            assertEquals("Amount can't be empty", String.valueOf(screen.nameLayout.getError()));
            assertNull(ShadowDialog.getLatestDialog());
            assertFalse(add.isFinishing());
        }
        screen.getAmountInput().setText("12");
        AppRun.idleFor(0);
        // Typing a number clears the error without saving anything.
        assertNull(screen.nameLayout.getError());
        assertTrue(bg(() -> db().transactionDao().getList(cid, 1)).isEmpty());
    }

    @Test
    public void lastChosenTabDecidesTheTypeAndEditKeepsTheLoadedType() {
        DashboardActivity dashboard = AppRun.launchToDashboard();
        int cid = companyId();
        AddTransactionActivity add = openAddScreen(dashboard);
        AddTransactionBinding2 screen = (AddTransactionBinding2) add.mBinding;
        // Choosing reminder and then transfer saves a transfer only: the last tab chosen decides
        // the type, and the form's default payment modes fill both sides.
        chooseTitleMenu(screen, "Add reminder");
        chooseTitleMenu(screen, "Add transfer");
        screen.getAmountInput().setText("40");
        screen.addButton.performClick();
        AppRun.waitUntil("the saved transfer", () -> bg(() -> db().transactionDao().getList(cid, 2)).size() == 1);
        assertTrue(bg(() -> db().transactionDao().getList(cid, 3)).isEmpty());
        Transaction transfer = bg(() -> db().transactionDao().getList(cid, 2)).get(0);
        String label = transfer.getPaymentModeFrom() + " ~ " + transfer.getPaymentModeTo();
        AppRun.waitUntil("the home list row", () -> shownTexts(dashboard).contains(label));

        clickText(dashboard, label);
        AddTransactionActivity edit = AppRun.start(AddTransactionActivity.class, AppRun.nextStarted()).get();
        AppRun.waitUntil("the loaded transfer", () -> shownTexts(edit).contains("Edit transfer"));
        AddTransactionBinding2 editScreen = (AddTransactionBinding2) edit.mBinding;
        assertEquals(1, editScreen.flipper.getDisplayedChild());
        // A popup would add a root view, so an unchanged count shows the title menu does not open
        // while editing.
        int windows = openWindows();
        editScreen.getMenuContainer().performClick();
        AppRun.idleFor(0);
        assertEquals(windows, openWindows());
        editScreen.getAmountInput().setText("45");
        editScreen.addButton.performClick();
        AppRun.waitUntil("the updated transfer", () -> bg(() -> db().transactionDao().getList(cid, 2)).get(0).getAmount() == 45);
        // Saving the edit keeps the row a transfer; nothing lands among type 1 entries.
        assertTrue(bg(() -> db().transactionDao().getList(cid, 1)).isEmpty());
    }

    @Test
    public void pickerLeftWithoutAChoiceKeepsTheDefault() {
        DashboardActivity dashboard = AppRun.launchToDashboard();
        AddTransactionActivity add = openAddScreen(dashboard);
        ExpenseFormBindingImpl form = (ExpenseFormBindingImpl) add.mBinding.contentLayout;
        Integer defaultCategory = add.mVm.getExpenseFormState().categoryId.get();

        form.categoryHeader.performClick();
        Intent asked = shadowOf(add).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), asked.getComponent().getClassName());
        // A cancelled result with null data must leave the default category id in place.
        shadowOf(add).receiveResult(asked, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(defaultCategory, add.mVm.getExpenseFormState().categoryId.get());
    }

    @Test
    public void frequencyChoicesSetTheRepeatTextAndType() {
        DashboardActivity dashboard = AppRun.launchToDashboard();
        AddTransactionActivity add = openAddScreen(dashboard);
        chooseTitleMenu((AddTransactionBinding2) add.mBinding, "Add reminder");
        ExpenseFormBinding form = (ExpenseFormBinding) add.mBinding.emptyState;
        String day = new SimpleDateFormat("EEEE", Locale.US).format(new Date());
        String[] texts = {"Does not repeat", "Every day", "Repeats weekly on " + day, "Repeats monthly", "Repeats yearly"};
        // Frequency entry i sets repeat type types[i]: entry 0 gives 5 and entries 1 to 4 give 1
        // to 4.
        int[] types = {5, 1, 2, 3, 4};
        // Walking from entry 4 down to 0 makes each step change the previous choice, so each
        // assertion sees a fresh update.
        for (int which = 4; which >= 0; which--) {
            form.repeatView.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
            AppRun.idleFor(0);
            assertEquals(texts[which], String.valueOf(form.repeatView.getText()));
            assertEquals(types[which], (int) add.mVm.getReminderFormState().getRepeatSettings().getRepeatType().get());
        }
    }

    @Test
    public void customRepeatSummaryFollowsIntervalAndEnd() {
        DashboardActivity dashboard = AppRun.launchToDashboard();
        int cid = companyId();
        AddTransactionActivity add = openAddScreen(dashboard);
        AddTransactionBinding2 screen = (AddTransactionBinding2) add.mBinding;
        chooseTitleMenu(screen, "Add reminder");
        ExpenseFormBinding form = (ExpenseFormBinding) add.mBinding.emptyState;

        AlertDialog custom = openCustomRepeat(form);
        TransactionTypeBinding repeat = DataBindingUtil.findBinding(custom.findViewById(R.id.editNameLayout));
        // Month with the second end button and the default interval gives the plain monthly
        // summary.
        choosePopupEntry(repeat.getCardView(), "Month");
        repeat.secondButton.performClick();
        custom.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idleFor(0);
        assertEquals("Repeats monthly", String.valueOf(form.repeatView.getText()));

        custom = openCustomRepeat(form);
        repeat = DataBindingUtil.findBinding(custom.findViewById(R.id.editNameLayout));
        choosePopupEntry(repeat.getCardView(), "Day");
        repeat.firstButton.performClick();
        // The negative button discards the Day choice, so the summary keeps the monthly text.
        custom.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.idleFor(0);
        assertEquals("Repeats monthly", String.valueOf(form.repeatView.getText()));

        custom = openCustomRepeat(form);
        repeat = DataBindingUtil.findBinding(custom.findViewById(R.id.editNameLayout));
        // With the interval left empty, the saved reminder stores repeatEvery 1 and
        // repeatEveryCount 0.
        repeat.getNameEditText().setText("");
        custom.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idleFor(0);
        screen.getAmountInput().setText("10");
        screen.addButton.performClick();
        AppRun.waitUntil("the saved reminder", () -> bg(() -> db().transactionDao().getList(cid, 3)).size() == 1);
        Transaction row = bg(() -> db().transactionDao().getList(cid, 3)).get(0);
        assertEquals(1, row.getRepeatEvery());
        assertEquals(0, row.getRepeatEveryCount());
    }

    private static AlertDialog openCustomRepeat(ExpenseFormBinding form) {
        // Opens the frequency list and picks entry 5; the latest dialog after idling is the custom
        // one, which is returned.
        form.repeatView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 5, 5);
        AppRun.idleFor(0);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static int openWindows() {
        // mViews is a private field, so it is read by reflection; its size is the number of root
        // views open.
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        return views.size();
    }
}
