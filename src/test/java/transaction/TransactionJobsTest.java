/*
 * Drives whole transaction jobs from the dashboard under Robolectric, using the Screens helpers to
 * tap views, answer the picker screens the form starts and read what each window shows. Each test
 * launches to the dashboard, reads the current company id, opens the add screen, fills the form
 * and saves. It then polls the database through AppRun.bg, and the dashboard's shown texts, until
 * the save lands. Added entries are read from getList(cid, 1), transfers from getList(cid, 2) and
 * reminders from getList(cid, 3). The database is closed after each test.
 */
package transaction;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.dashboard.DashboardActivity;
import com.lanvevan.myexpense.expense.category.CategoryActivity;
import com.lanvevan.myexpense.expense.paymentmode.PaymentModeActivity;
import com.lanvevan.myexpense.expense.person.PersonActivity;
import com.lanvevan.myexpense.expense.reminder.ReminderActivity;
import com.lanvevan.myexpense.expense.tags.TagsActivity;
import com.lanvevan.myexpense.expense.transaction.add.AddTransactionActivity;
import com.lanvevan.myexpense.room.entity.Category;
import com.lanvevan.myexpense.room.entity.PaymentMode;
import com.lanvevan.myexpense.room.entity.Person;
import com.lanvevan.myexpense.room.entity.Tag;
import com.lanvevan.myexpense.room.entity.Transaction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.databinding.AddTransactionBinding2;
import app.databinding.ExpenseFormBinding;
import app.databinding.ExpenseFormBinding2;
import app.databinding.TransactionTypeBinding;
import app.databinding.ExpenseFormBindingImpl;
import app.util3.IntentExtras;
import testutil.AppRun;

import static transaction.Screens.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testutil.AppRun.bg;
import static testutil.AppRun.db;

/**
 * The transaction jobs run from the app's start: add, transfer, reminder, edit and delete.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionJobsTest {

    /**
     * Runs after each test so the database AppRun holds is closed before the next test launches
     * the app again.
     */
    @After
    public void closeDb() {
        AppRun.closeDb();
    }

    /**
     * Covers the income path: a category other than the form's default, the second stored payment
     * mode, a new person and tag, and the first day of the current month. It then checks each
     * saved field and the home list.
     */
    @Test
    public void addIncomeFromDashboardFabShowsOnHomeList() {
        DashboardActivity dashboard = AppRun.launchToDashboard();
        // The company id scopes the person and tag inserted below and every getList query in this
        // test.
        int cid = companyId();
        AddTransactionActivity add = openAddScreen(dashboard);
        AddTransactionBinding2 screen = (AddTransactionBinding2) add.mBinding;
        // contentLayout holds the plain entry form; the transfer and reminder tests reach their
        // forms through listLayout and emptyState instead.
        ExpenseFormBindingImpl form = (ExpenseFormBindingImpl) add.mBinding.contentLayout;

        screen.getAmountInput().setText("250.5");
        form.noteInput.setText("salary bonus");
        screen.getDateInput().performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        // Setting day 1 of the current month makes the expected date computable with
        // firstOfMonth(today): a run on the 17th expects day 01 of the same month and year.
        datePicker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs pending main-looper work so the date picker's callback reaches the form before the
        // next step.
        AppRun.idleFor(0);

        String defaultName = add.mVm.getExpenseFormState().category.get();
        // Taking the first category of list(2) whose name differs from the default proves the
        // picker result replaced the default; the row is later expected to carry type 2.
        Category income = bg(() -> db().categoryDao().list(2)).stream()
                .filter(c -> !c.getCategory().equals(defaultName)).findFirst().get();
        form.categoryHeader.performClick();
        // pickerReturns first asserts that the tap started CategoryActivity, then hands back the
        // result under request code 121, so a tap that opened another screen fails here.
        pickerReturns(add, CategoryActivity.class, 121, categoryResult(income));
        PaymentMode mode = bg(() -> db().paymentModeDao().list()).get(1);
        form.paymentModeHeader.performClick();
        // Carries the same three extras that paymentModeResult builds.
        pickerReturns(add, PaymentModeActivity.class, 122, new Intent()
                .putExtra(IntentExtras.paymentModeIdKey.getValue(), mode.getId())
                .putExtra(IntentExtras.paymentModeNameKey.getValue(), mode.getPaymentMode())
                .putExtra(IntentExtras.paymentTypeKey.getValue(), mode.getPaymentType()));
        Person person = new Person();
        person.setCompanyId(cid);
        person.setName("Asha");
        // bg runs the insert off the main thread and waits for it; the lambda returns null only to
        // satisfy the callable's value.
        bg(() -> { db().personDao().insert(person); return null; });
        // The id is read back from personList rather than from the insert call; get(0) takes the
        // first person listed for the company.
        int personId = bg(() -> db().personDao().personList(cid)).get(0).getId();
        form.personHeader.performClick();
        // The person picker's extras use plain string keys, and the mobile number is a null cast
        // to String so putExtra resolves to the String overload.
        pickerReturns(add, PersonActivity.class, 119, new Intent()
                .putExtra("personId", personId).putExtra("personName", "Asha").putExtra("personMobileNo", (String) null));
        Tag tag = new Tag();
        tag.setCompanyId(cid);
        tag.setTag("work");
        // The tag insert is a suspend function, so runBlocking drives it with the continuation
        // next inside bg.
        bg(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) -> db().tagDao().insert(tag, next)));
        int tagId = bg(() -> db().tagDao().list()).get(0).getId();
        form.transactionToolbarSpread.performClick();
        pickerReturns(add, TagsActivity.class, 123, new Intent()
                .putExtra(IntentExtras.tagIdKey.getValue(), tagId).putExtra(IntentExtras.tagNameKey.getValue(), "work"));
        // Seeing both names on the window shows that the person and tag results were applied
        // before saving.
        AppRun.waitUntil("the chosen person and tag", () -> shownTexts(add).containsAll(List.of("Asha", "work")));

        screen.addButton.performClick();
        // Saving is asynchronous, so the test polls until a row exists instead of reading the list
        // right away.
        AppRun.waitUntil("the saved row", () -> !bg(() -> db().transactionDao().getList(cid, 1)).isEmpty());
        Transaction row = bg(() -> db().transactionDao().getList(cid, 1)).get(0);
        assertEquals(250.5, row.getAmount(), 0);
        assertEquals("salary bonus", row.getNote());
        // The stored date is text in dd MMMM yyyy with US month names, while getDateMonth holds
        // Calendar's zero-based month.
        assertEquals(new SimpleDateFormat("dd MMMM yyyy", Locale.US).format(firstOfMonth(today)), row.getDate());
        assertEquals(today.get(Calendar.MONTH), row.getDateMonth());
        assertEquals(2, row.getIsExpenseIncome());
        assertEquals(income.getCategory(), row.getCategory());
        assertEquals(mode.getPaymentMode(), row.getPaymentMode());
        // Persons and tags are stored as maps from id to name, so each is looked up by the id read
        // back earlier.
        assertEquals("Asha", row.getPersons().get(personId));
        assertEquals("work", row.getTags().get(tagId));
        assertTrue(add.isFinishing());
        // The home tab's row shows the category name, which is how the new row is found.
        AppRun.waitUntil("the home list row", () -> shownTexts(dashboard).contains(income.getCategory()));
    }

    /**
     * Covers a transfer from the second to the third stored payment mode, checked in the database
     * and as a from ~ to row on the home list.
     */
    @Test
    public void transferBetweenTwoPaymentModes() {
        DashboardActivity dashboard = AppRun.launchToDashboard();
        int cid = companyId();
        AddTransactionActivity add = openAddScreen(dashboard);
        AddTransactionBinding2 screen = (AddTransactionBinding2) add.mBinding;
        ExpenseFormBinding2 form = (ExpenseFormBinding2) add.mBinding.listLayout;

        // Choosing the transfer entry from the title menu flips the screen to child 1, the
        // transfer page.
        chooseTitleMenu(screen, "Add transfer");
        assertEquals(1, add.mBinding.flipper.getDisplayedChild());
        assertTrue(shownTexts(add).contains("Add transfer"));
        screen.getAmountInput().setText("1200");
        form.editText.setText("to savings");
        List<PaymentMode> modes = bg(() -> db().paymentModeDao().list());
        form.firstPaymentModeCard.performClick();
        // Both cards ask PaymentModeActivity with the same code 122, so which side a result fills
        // follows from the card tapped just before it.
        pickerReturns(add, PaymentModeActivity.class, 122, paymentModeResult(modes.get(1)));
        form.secondPaymentModeCard.performClick();
        pickerReturns(add, PaymentModeActivity.class, 122, paymentModeResult(modes.get(2)));

        screen.addButton.performClick();
        AppRun.waitUntil("the saved transfer", () -> !bg(() -> db().transactionDao().getList(cid, 2)).isEmpty());
        Transaction row = bg(() -> db().transactionDao().getList(cid, 2)).get(0);
        assertEquals(1200, row.getAmount(), 0);
        assertEquals("to savings", row.getNote());
        assertEquals(modes.get(1).getId(), row.getPaymentModeFromId());
        assertEquals(modes.get(1).getPaymentMode(), row.getPaymentModeFrom());
        assertEquals(modes.get(2).getId(), row.getPaymentModeToId());
        assertEquals(modes.get(2).getPaymentMode(), row.getPaymentModeTo());
        // The home row of a transfer joins the two mode names with " ~ ".
        String label = modes.get(1).getPaymentMode() + " ~ " + modes.get(2).getPaymentMode();
        AppRun.waitUntil("the home list row", () -> shownTexts(dashboard).contains(label));
    }

    /**
     * Covers a reminder with a time and a custom repeat, then finds it through the drawer's
     * reminder list and opens it for editing.
     */
    @Test
    public void customRepeatingReminderIsListedAndOpensForEditing() {
        DashboardActivity dashboard = AppRun.launchToDashboard();
        int cid = companyId();
        AddTransactionActivity add = openAddScreen(dashboard);
        AddTransactionBinding2 screen = (AddTransactionBinding2) add.mBinding;
        ExpenseFormBinding form = (ExpenseFormBinding) add.mBinding.emptyState;

        chooseTitleMenu(screen, "Add reminder");
        // Child 2 of the flipper is the reminder page.
        assertEquals(2, add.mBinding.flipper.getDisplayedChild());
        screen.getAmountInput().setText("499");
        // mboundView12 is the reminder's note field; it is checked later through getNote.
        form.mboundView12.setText("rent");
        Category category = bg(() -> db().categoryDao().list(1)).get(2);
        form.categoryCard.performClick();
        pickerReturns(add, CategoryActivity.class, 121, categoryResult(category));
        form.dateView.performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 9:30 shows in 12-hour form at the end of the date view's text; the whole text is kept as
        // when and compared to the stored time.
        timePicker.updateTime(9, 30);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idleFor(0);
        String when = String.valueOf(form.dateView.getText());
        assertTrue(when, when.endsWith("09:30 AM"));

        form.repeatView.performClick();
        AlertDialog frequency = (AlertDialog) ShadowDialog.getLatestDialog();
        // Entry 5 of the frequency list opens a second dialog for custom settings; entries 0 to 4
        // are the fixed choices.
        frequency.getListView().performItemClick(null, 5, 5);
        AppRun.idleFor(0);
        AlertDialog custom = (AlertDialog) ShadowDialog.getLatestDialog();
        // The custom dialog's inputs are reached through the data binding attached to its
        // editNameLayout view.
        TransactionTypeBinding repeat = DataBindingUtil.findBinding(custom.findViewById(R.id.editNameLayout));
        repeat.getNameEditText().setText("2");
        // Interval 2 with the Week unit, the first end button and a count of 4 give the summary
        // checked below.
        choosePopupEntry(repeat.getCardView(), "Week");
        repeat.firstButton.performClick();
        repeat.getAmountEditText().setText("4");
        custom.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idleFor(0);
        // The weekly repeat falls on today's weekday, formatted in US English to match the summary
        // text.
        String day = new SimpleDateFormat("EEEE", Locale.US).format(new Date());
        String repeatText = "Repeats every 2 weeks on " + day + "; for 4 times";
        assertEquals(repeatText, String.valueOf(form.repeatView.getText()));

        screen.addButton.performClick();
        AppRun.waitUntil("the saved reminder", () -> !bg(() -> db().transactionDao().getList(cid, 3)).isEmpty());
        Transaction row = bg(() -> db().transactionDao().getList(cid, 3)).get(0);
        assertEquals(499, row.getAmount(), 0);
        assertEquals("rent", row.getNote());
        assertEquals(category.getCategoryId(), row.getCategoryId());
        assertEquals(category.getCategory(), row.getCategory());
        assertEquals(when, row.getTime());
        assertEquals(repeatText, row.getRepeat());
        // repeatEveryCount and repeatEndCount hold the typed 2 and 4; repeatEvery and repeatEnd
        // hold the values stored for the Week unit and the first end button.
        assertEquals(2, row.getRepeatEvery());
        assertEquals(2, row.getRepeatEveryCount());
        assertEquals(2, row.getRepeatEnd());
        assertEquals(4, row.getRepeatEndCount());
        assertTrue(row.isReminderRunning());

        // The logo opens the drawer; idling for a second lets it open before its rows are laid out
        // and searched.
        dashboard.binding.logoImage.performClick();
        AppRun.idleFor(1000);
        // clickText climbs from the matching text up to the nearest parent with a click listener.
        clickText(dashboard, dashboard.getString(R.string.drawer_reminders));
        Intent listIntent = AppRun.nextStarted();
        assertEquals(ReminderActivity.class.getName(), listIntent.getComponent().getClassName());
        ReminderActivity reminders = AppRun.start(ReminderActivity.class, listIntent).get();
        // The reminder list shows the repeat summary, so the row is found by it.
        AppRun.waitUntil("the reminder row", () -> shownTexts(reminders).contains(repeatText));

        clickText(reminders, repeatText);
        Intent editIntent = AppRun.nextStarted();
        AddTransactionActivity edit = AppRun.start(AddTransactionActivity.class, editIntent).get();
        AppRun.waitUntil("the loaded reminder", () -> shownTexts(edit).contains("Edit reminder"));
        // Opening from the list loads the reminder back onto child 2 with its repeat, time and
        // note.
        assertEquals(2, edit.mBinding.flipper.getDisplayedChild());
        List<String> shown = shownTexts(edit);
        assertTrue(shown.toString(), shown.contains(repeatText) && shown.contains(when) && shown.contains("rent"));
    }

    /** Saves an entry of the given amount from the add screen and waits for its row. */
    private static void saveFromAddScreen(DashboardActivity dashboard, int cid, String amount) {
        // Only the amount is set, so the form's defaults fill the rest; waiting for exactly one
        // row means callers start with no entries of type 1.
        AddTransactionActivity add = openAddScreen(dashboard);
        ((AddTransactionBinding2) add.mBinding).getAmountInput().setText(amount);
        ((AddTransactionBinding2) add.mBinding).addButton.performClick();
        AppRun.waitUntil("the saved row", () -> bg(() -> db().transactionDao().getList(cid, 1)).size() == 1);
    }

    /**
     * Covers editing an entry's amount from its home row, which must update rather than add, then
     * deleting it through the confirm dialog.
     */
    @Test
    public void homeRowOpensForEditingThenDeleteRemovesIt() {
        DashboardActivity dashboard = AppRun.launchToDashboard();
        int cid = companyId();
        saveFromAddScreen(dashboard, cid, "80");
        String category = bg(() -> db().transactionDao().getList(cid, 1)).get(0).getCategory();
        AppRun.waitUntil("the home list row", () -> shownTexts(dashboard).contains(category));

        AddTransactionActivity edit = openHomeRow(dashboard, category);
        AddTransactionBinding2 screen = (AddTransactionBinding2) edit.mBinding;
        // The edit screen shows the stored amount as "80" without decimals.
        assertEquals("80", String.valueOf(screen.getAmountInput().getText()));
        assertEquals(View.VISIBLE, screen.getDeleteIcon().getVisibility());
        screen.getAmountInput().setText("95.25");
        screen.addButton.performClick();
        AppRun.waitUntil("the updated row", () -> bg(() -> db().transactionDao().getList(cid, 1)).get(0).getAmount() == 95.25);
        // A single row after saving shows the edit overwrote the entry rather than adding one.
        assertEquals(1, bg(() -> db().transactionDao().getList(cid, 1)).size());

        AddTransactionActivity again = openHomeRow(dashboard, category);
        ((AddTransactionBinding2) again.mBinding).getDeleteIcon().performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the delete.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil("the row removed", () -> bg(() -> db().transactionDao().getList(cid, 1)).isEmpty());
        assertTrue(again.isFinishing());
        // The home list refreshes until the category no longer shows.
        AppRun.waitUntil("the home list without the row", () -> !shownTexts(dashboard).contains(category));
    }

    @Test
    public void entryWhosePictureKeysHaveAGapSavesAgain() throws Exception {
        DashboardActivity dashboard = AppRun.launchToDashboard();
        int cid = companyId();
        // Saves a plain entry first so there is a row to rewrite with a picture map.
        saveFromAddScreen(dashboard, cid, "80");
        // An earlier save that skipped a missing first picture stored the second under key 1.
        Transaction saved = bg(() -> db().transactionDao().getList(cid, 1)).get(0);
        // A map holding only key 1 leaves key 0 empty; the picture file comes from galleryPicture
        // and is stored by path.
        saved.setFilesMap(new HashMap<>(Map.of(1, photos.PhotoSteps.galleryPicture(20, 20).getPath())));
        // update is a suspend function, driven the same way as the tag insert.
        bg(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) -> db().transactionDao().update(saved, next)));

        AppRun.waitUntil("the home list row", () -> shownTexts(dashboard).contains(saved.getCategory()));
        AddTransactionActivity edit = openHomeRow(dashboard, saved.getCategory());
        ((AddTransactionBinding2) edit.mBinding).getAmountInput().setText("95");
        ((AddTransactionBinding2) edit.mBinding).addButton.performClick();
        AppRun.waitUntil("the updated row", () -> bg(() -> db().transactionDao().getList(cid, 1)).get(0).getAmount() == 95.0);
        // After the edit is saved, the single picture is stored under key 0, so the gap is gone.
        assertEquals(Set.of(0), bg(() -> db().transactionDao().getList(cid, 1)).get(0).getFilesMap().keySet());
    }
}
