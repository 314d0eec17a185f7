/*
 * Runs the shopping list and shopping entry screens from the dashboard under Robolectric, checking
 * both what the views show and what Room stores. Each test launches to the dashboard, switches to
 * the Shopping tab, and starts each next screen from the intent the previous click produced, so
 * navigation uses the app's own intents and extras. Data is seeded and read back directly on
 * AppRun.bg: insertList and insertEntry call the DAOs, while count() and entry() run raw SQL
 * against the shopping and shoppingentry tables. The helpers at the end find the tab's fragment
 * and wait for rows whose totals are bound. They also drive a row's popup menu through its
 * listener and confirm the latest alert dialog.
 */
package shopping;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GoalFormBinding;
import app.databinding.ShoppingDetailBinding;
import app.databinding.ShoppingEntryBinding;
import app.databinding.ShoppingEntryBinding2;
import app.databinding.ShoppingItemBinding;
import app.menu.MenuActions;
import app.paymentmode.ui.MenuListenerDelegate;
import app.util3.CurrencyFormatter;

import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.dashboard.DashboardActivity;
import com.lanvevan.myexpense.expense.person.PersonActivity;
import com.lanvevan.myexpense.expense.shopping.ShoppingFragment;
import com.lanvevan.myexpense.expense.shopping.add.AddShoppingActivity;
import com.lanvevan.myexpense.expense.shopping.entry.ShoppingEntryActivity;
import com.lanvevan.myexpense.expense.shopping.entry.add.AddShoppingEntryActivity;
import com.lanvevan.myexpense.room.entity.Shopping;
import com.lanvevan.myexpense.room.entity.ShoppingEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppRun.bg;
import static testutil.AppRun.db;
import static testutil.AppRun.launchToDashboard;
import static testutil.AppRun.nextStarted;
import static testutil.AppRun.start;
import static testutil.AppRun.waitUntil;

/** The shopping jobs run from the app's start: lists (J18) and their entries (J19). */
@RunWith(RobolectricTestRunner.class)
public class ShoppingJobsTest {

    /**
     * Screens of the previous test stay alive and their background work may reopen the database
     * singleton on that test's files after its @After; drop such an instance before starting.
     */
    @Before
    public void freshDb() {
        testutil.AppRun.closeDb();
    }

    @After
    public void closeDb() {
        // Closing after each test as well as before it leaves no open instance for whatever test
        // runs next.
        testutil.AppRun.closeDb();
    }

    /** J18: the Shopping tab's FAB opens the list form; the saved list shows on the tab. */
    @Test
    public void dashboardFabAddsListShownOnShoppingTab() {
        DashboardActivity dashboard = launchToDashboard();
        dashboard.findViewById(R.id.shopping).performClick();
        // Checks the action MenuActions holds after the tab click before the dashboard's add
        // button is pressed.
        assertEquals(5, MenuActions.getSelectedAction());
        dashboard.binding.addButton.performClick();
        AddShoppingActivity add = start(AddShoppingActivity.class, nextStarted()).get();
        GoalFormBinding form = binding(add);
        form.getNameEditText().setText("Groceries");
        form.getTargetEditText().setText("500");
        form.getSaveButton().performClick();
        // Saving runs in the background, so the test polls the table until exactly one row has the
        // name and target.
        waitUntil("the list row", () -> count("SELECT * FROM shopping WHERE shoppingName = 'Groceries'"
                + " AND shoppingTargetAmount = 500") == 1);

        ShoppingItemBinding row = listRow(dashboard);
        assertEquals("Groceries", row.label.getText().toString());
        // A new list has no entries, so its spent amount shows as a formatted zero.
        assertEquals(CurrencyFormatter.formatCurrency(0), row.getAmountView().getText().toString());
    }

    /** J19: a list row opens its entries; the FAB adds an entry with a picked person, no photo. */
    @Test
    public void listRowOpensEntriesWhoseFabAddsEntryWithPerson() {
        DashboardActivity dashboard = launchToDashboard();
        // The list is seeded after the dashboard is up; its id is read back by name for the later
        // entry checks.
        int list = insertList("Party", 300);
        dashboard.findViewById(R.id.shopping).performClick();
        listRow(dashboard).getCardView().performClick();
        ShoppingEntryActivity entries = start(ShoppingEntryActivity.class, nextStarted()).get();
        ShoppingDetailBinding detail = binding(entries);
        // The entries screen loads the list asynchronously; its name appearing in the header shows
        // the load has finished.
        waitUntil("the list's name", () -> "Party".equals(detail.getNameView().getText().toString()));

        detail.getAddButton().performClick();
        AddShoppingEntryActivity add = start(AddShoppingEntryActivity.class, nextStarted()).get();
        ShoppingEntryBinding form = binding(add);
        form.nameField.setText("Cake");
        form.amountField.setText("120");
        // The person picker is not run: after checking which screen was asked for, the form is
        // handed a result directly with personId 7 and personName Ann.
        form.getPersonView().performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(PersonActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(add).receiveResult(pick.intent, 119,
                new Intent().putExtra("personId", 7).putExtra("personName", "Ann"));
        form.saveButton.performClick();

        waitUntil("the entry row", () -> count("SELECT * FROM shoppingentry WHERE shoppingEntryItemName = 'Cake'"
                + " AND shoppingEntryAmount = 120 AND shoppingEntryShoppingId = " + list) == 1);
        // The saved entry maps person 7 to Ann and holds no files, since no photo was attached.
        ShoppingEntry saved = entry("Cake");
        assertEquals("Ann", saved.getPersons().get(7));
        assertEquals(0, saved.getFilesMap().size());
        // Spent 120 of the 300 budget: the subtitle shows 120 and the detail view the remaining
        // 180.
        waitUntil("the totals", () -> CurrencyFormatter.formatCurrency(120).equals(detail.getSubtitleView().getText().toString())
                && CurrencyFormatter.formatCurrency(180).equals(detail.getDetailView().getText().toString()));
    }

    /** J18 edit: the row menu's edit opens the form filled from the list; save updates that row. */
    @Test
    public void rowMenuEditUpdatesList() {
        DashboardActivity dashboard = launchToDashboard();
        int list = insertList("Party", 300);
        dashboard.findViewById(R.id.shopping).performClick();
        ShoppingItemBinding row = listRow(dashboard);
        // The row icon is clicked first, then the edit item is invoked through rowMenu, since the
        // popup itself is not clicked through.
        row.icon.performClick();
        rowMenu(row, R.id.edit);
        AddShoppingActivity edit = start(AddShoppingActivity.class, nextStarted()).get();
        GoalFormBinding form = binding(edit);
        // The form loads the list asynchronously; the target shows "300.0", the double's text,
        // once it is filled.
        waitUntil("the loaded list", () -> "300.0".equals(form.getTargetEditText().getText().toString()));
        assertEquals("Party", form.getNameEditText().getText().toString());
        form.getTargetEditText().setText("450");
        form.getSaveButton().performClick();
        waitUntil("the updated row", () -> count("SELECT * FROM shopping WHERE shoppingId = " + list
                + " AND shoppingName = 'Party' AND shoppingTargetAmount = 450") == 1);
        // Still one list in all: editing updates the row in place rather than inserting another.
        assertEquals(1, count("SELECT * FROM shopping"));
    }

    /** J18 delete: confirming the row menu's delete removes the list and its entries, not others'. */
    @Test
    public void rowMenuDeleteRemovesListWithItsEntries() {
        DashboardActivity dashboard = launchToDashboard();
        int party = insertList("Party", 300);
        int week = insertList("Week", 100);
        insertEntry(party, "Cake", 120);
        insertEntry(party, "Candles", 10);
        insertEntry(week, "Milk", 20);
        dashboard.findViewById(R.id.shopping).performClick();
        ShoppingItemBinding row = listRow(dashboard);
        // The first row the tab shows is Party, so the delete acts on Party, not Week.
        assertEquals("Party", row.label.getText().toString());
        rowMenu(row, R.id.delete);
        // Confirming the dialog must delete Party and both its entries, while Week and its Milk
        // entry stay.
        confirm();
        waitUntil("the list and its entries gone", () -> count("SELECT * FROM shopping WHERE shoppingId = " + party) == 0
                && count("SELECT * FROM shoppingentry WHERE shoppingEntryShoppingId = " + party) == 0);
        assertEquals(1, count("SELECT * FROM shopping WHERE shoppingId = " + week));
        assertEquals(1, count("SELECT * FROM shoppingentry WHERE shoppingEntryShoppingId = " + week));
    }

    /** Spent is the sum of the list's entries and remaining the budget less spent; no entries leaves remaining 0. */
    @Test
    public void tabShowsSpentAndRemainingPerList() {
        DashboardActivity dashboard = launchToDashboard();
        int party = insertList("Party", 500);
        insertList("Empty", 100);
        insertEntry(party, "Cake", 120);
        insertEntry(party, "Candles", 80);
        dashboard.findViewById(R.id.shopping).performClick();
        ShoppingItemBinding row = listRow(dashboard);
        // Party spends 120 + 80 = 200 of its 500, so the amount view shows 200 and the date view
        // the remaining 300.
        assertEquals(CurrencyFormatter.formatCurrency(200), row.getAmountView().getText().toString());
        assertEquals(CurrencyFormatter.formatCurrency(300), row.getDateView().getText().toString());
        // The second child is the Empty list with a 100 budget; both of its views must show 0.
        ShoppingItemBinding empty = DataBindingUtil.getBinding(shoppingTab(dashboard).mBinding.recyclerView.getChildAt(1));
        waitUntil("the empty list's totals", () -> CurrencyFormatter.formatCurrency(0).equals(empty.getDateView().getText().toString()));
        assertEquals(CurrencyFormatter.formatCurrency(0), empty.getAmountView().getText().toString());
    }

    /** J19 edit and delete: an entry row opens the filled form; save updates it, delete removes it; totals follow. */
    @Test
    public void entryRowEditsThenDeletesEntry() {
        DashboardActivity dashboard = launchToDashboard();
        int list = insertList("Week", 200);
        insertEntry(list, "Milk", 50);
        insertEntry(list, "Eggs", 30);
        dashboard.findViewById(R.id.shopping).performClick();
        listRow(dashboard).getCardView().performClick();
        ShoppingEntryActivity entries = start(ShoppingEntryActivity.class, nextStarted()).get();
        ShoppingDetailBinding detail = binding(entries);
        // Milk 50 plus Eggs 30 gives 80 spent before any edit.
        waitUntil("the totals", () -> CurrencyFormatter.formatCurrency(80).equals(detail.getSubtitleView().getText().toString()));

        // Clicking an entry row's amount opens the edit form for that entry.
        entryRow(entries, "Milk").cardAmount.performClick();
        AddShoppingEntryActivity edit = start(AddShoppingEntryActivity.class, nextStarted()).get();
        ShoppingEntryBinding form = binding(edit);
        // "50.0" is the loaded double's text, so seeing it means the entry has loaded into the
        // form.
        waitUntil("the loaded entry", () -> "50.0".equals(form.amountField.getText().toString()));
        assertEquals("Milk", form.nameField.getText().toString());
        form.amountField.setText("70");
        form.saveButton.performClick();
        waitUntil("the updated entry", () -> entry("Milk").getAmount() == 70);
        // Still two entries: the edit changed Milk in place.
        assertEquals(2, count("SELECT * FROM shoppingentry"));
        // With Milk now 70, spent is 70 + 30 = 100 and remaining 200 - 100 = 100.
        waitUntil("the totals after edit", () -> CurrencyFormatter.formatCurrency(100).equals(detail.getSubtitleView().getText().toString())
                && CurrencyFormatter.formatCurrency(100).equals(detail.getDetailView().getText().toString()));

        entryRow(entries, "Eggs").cardAmount.performClick();
        ShoppingEntryBinding eggs = binding(start(AddShoppingEntryActivity.class, nextStarted()).get());
        waitUntil("the loaded entry", () -> "Eggs".equals(eggs.nameField.getText().toString()));
        eggs.deleteButton.performClick();
        confirm();
        waitUntil("the deleted entry", () -> count("SELECT * FROM shoppingentry WHERE shoppingEntryItemName = 'Eggs'") == 0);
        // With Eggs removed, spent is 70 and remaining 200 - 70 = 130.
        waitUntil("the totals after delete", () -> CurrencyFormatter.formatCurrency(70).equals(detail.getSubtitleView().getText().toString())
                && CurrencyFormatter.formatCurrency(130).equals(detail.getDetailView().getText().toString()));
    }

    /** Both forms refuse an empty name or an invalid amount, say so, and save nothing. */
    @Test
    public void formsRefuseEmptyNameAndInvalidAmount() {
        DashboardActivity dashboard = launchToDashboard();
        dashboard.findViewById(R.id.shopping).performClick();
        dashboard.binding.addButton.performClick();
        AddShoppingActivity add = start(AddShoppingActivity.class, nextStarted()).get();
        GoalFormBinding listForm = binding(add);
        // The name is left empty and the target is not a number, so both fields fail validation.
        listForm.getTargetEditText().setText("abc");
        listForm.getSaveButton().performClick();
        // Idling the main looper applies the validation's view updates before they are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The list form reports its errors through the layouts' hints, and it stays open.
        assertEquals("Please enter valid goal name", String.valueOf(listForm.nameLayout.getHint()));
        assertEquals("Please enter valid target amount", String.valueOf(listForm.emailLayout.getHint()));
        assertFalse(add.isFinishing());

        // The entry form is started straight from an intent carrying the list id, without going
        // through the entries screen.
        int list = insertList("Week", 200);
        ShoppingEntryBinding entryForm = binding(start(AddShoppingEntryActivity.class,
                new Intent(add, AddShoppingEntryActivity.class).putExtra(app.util3.IntentExtras.shoppingIdKey, list)).get());
        entryForm.amountField.setText("");
        entryForm.saveButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Unlike the list form, the entry form reports through the layouts' error text.
        assertEquals("Please enter valid item name", String.valueOf(entryForm.getItemNameLayout().getError()));
        assertEquals("Please enter valid amount", String.valueOf(entryForm.getAmountLayout().getError()));
        // Only the list the test inserted exists, and no entry was stored by the refused form.
        assertEquals(1, count("SELECT * FROM shopping"));
        assertEquals(0, count("SELECT * FROM shoppingentry"));
    }

    /** Both forms, recreated as by a rotation, work on the new screen: a picked person shows there, save closes it. */
    @Test
    public void formsRecreatedByRotationShowPicksAndCloseOnSave() {
        DashboardActivity dashboard = launchToDashboard();
        dashboard.findViewById(R.id.shopping).performClick();
        dashboard.binding.addButton.performClick();
        // recreate() rebuilds the activity before the test touches it, as a configuration change
        // would; the binding is read from the new instance.
        AddShoppingActivity add = start(AddShoppingActivity.class, nextStarted()).recreate().get();
        GoalFormBinding listForm = binding(add);
        listForm.getNameEditText().setText("Party");
        listForm.getTargetEditText().setText("300");
        listForm.getSaveButton().performClick();
        // The recreated form's save must still close the screen.
        waitUntil("the list form closing", add::isFinishing);

        int list = insertList("Week", 200);
        AddShoppingEntryActivity entry = start(AddShoppingEntryActivity.class,
                new Intent(add, AddShoppingEntryActivity.class).putExtra(app.util3.IntentExtras.shoppingIdKey, list)).recreate().get();
        ShoppingEntryBinding form = binding(entry);
        form.getPersonView().performClick();
        ShadowActivity.IntentForResult pick = shadowOf(entry).getNextStartedActivityForResult();
        shadowOf(entry).receiveResult(pick.intent, 119, new Intent().putExtra("personId", 7).putExtra("personName", "Ann"));
        // The picked person must show in the recreated form's person list as its one item.
        assertEquals(1, form.getPersonRecyclerView().getAdapter().getItemCount());
        form.nameField.setText("Cake");
        form.amountField.setText("120");
        form.saveButton.performClick();
        waitUntil("the entry form closing", entry::isFinishing);
    }

    /**
     * The binding of the activity's content root, the first child of android.R.id.content. It is
     * generic so each caller gets its own binding type without a cast; DataBindingUtil returns
     * null when that view has no binding.
     */
    static <T extends ViewDataBinding> T binding(Activity activity) {
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return DataBindingUtil.getBinding(root);
    }

    static ShoppingFragment shoppingTab(DashboardActivity dashboard) {
        // The Shopping tab is the primary navigation fragment of the nav host's child manager; the
        // wait covers the navigation after the tab click.
        Fragment host = dashboard.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        waitUntil("the Shopping tab", () -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof ShoppingFragment);
        return (ShoppingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The first list row the Shopping tab shows, once its totals are bound. */
    static ShoppingItemBinding listRow(DashboardActivity dashboard) {
        // Polls the first child until it is bound as a ShoppingItemBinding whose amount text is
        // non-empty and not the text "null". The one-slot array lets the lambda hand the row back.
        RecyclerView rows = shoppingTab(dashboard).mBinding.recyclerView;
        ShoppingItemBinding[] row = new ShoppingItemBinding[1];
        waitUntil("a list row", () -> {
            View first = rows.getChildAt(0);
            ViewDataBinding b = first == null ? null : DataBindingUtil.getBinding(first);
            row[0] = b instanceof ShoppingItemBinding ? (ShoppingItemBinding) b : null;
            return row[0] != null && row[0].getAmountView().getText().length() > 0
                    && !"null".contentEquals(row[0].getAmountView().getText());
        });
        return row[0];
    }

    static int companyId() {
        // Reads the current company on AppRun.bg; every seeded list and entry is stamped with its
        // id.
        return bg(() -> db().companyDao().getCurrentCompany(2)).getCompanyId();
    }

    static int insertList(String name, double target) {
        Shopping list = new Shopping();
        list.setCompanyId(companyId());
        list.setName(name);
        list.setTargetAmount(target);
        // The suspending DAO insert is called from Java through BuildersKt.runBlocking, which
        // supplies the continuation c as the last argument; bg waits until it is done.
        bg(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> db().shoppingDao().insert(list, c)));
        // The id is read back by name, so list names must be unique within a test. With no match,
        // getInt after moveToFirst on an empty cursor fails.
        return bg(() -> {
            try (Cursor cursor = db().query("SELECT shoppingId FROM shopping WHERE shoppingName = ?", new Object[]{name})) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        });
    }

    static void insertEntry(int list, String item, double amount) {
        ShoppingEntry entry = new ShoppingEntry();
        entry.setCompanyId(companyId());
        entry.setShoppingId(list);
        entry.setItemName(item);
        entry.setAmount(amount);
        entry.setPersons(new HashMap<>());
        // The entry starts with empty person and file maps, as an entry saved with no picks would
        // have.
        entry.setFilesMap(new HashMap<>());
        bg(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> db().shoppingEntryDao().insert(entry, c)));
    }

    static ShoppingEntry entry(String item) {
        return bg(() -> {
            // Looks the entry's id up by item name, then loads the whole entity through the DAO
            // for the current company, so its maps come back as the app reads them.
            try (Cursor cursor = db().query("SELECT shoppingEntryId FROM shoppingentry WHERE shoppingEntryItemName = ?", new Object[]{item})) {
                cursor.moveToFirst();
                return db().shoppingEntryDao().getShoppingEntry(companyId(), cursor.getInt(0));
            }
        });
    }

    static int count(String sql) {
        // Counts the rows a raw query returns, on AppRun.bg; the tests wait for these counts to
        // reach 0 or 1.
        return bg(() -> {
            try (Cursor cursor = db().query(sql, null)) {
                return cursor.getCount();
            }
        });
    }

    /** Picks a row menu item through the listener the row's menu registers. */
    static void rowMenu(ShoppingItemBinding row, int item) {
        // A PopupMenu is inflated only to get real MenuItem objects carrying the edit and delete
        // ids. The chosen item goes straight to a MenuListenerDelegate for the row's view model,
        // with no popup shown.
        PopupMenu menu = new PopupMenu(row.getRoot().getContext(), row.icon);
        menu.getMenuInflater().inflate(R.menu.menu_edit_delete, menu.getMenu());
        new MenuListenerDelegate(row.itemViewModel).onMenuItemClick(menu.getMenu().findItem(item));
    }

    /** The entry screen's row that shows the item. */
    static ShoppingEntryBinding2 entryRow(ShoppingEntryActivity entries, String item) {
        RecyclerView rows = ((ShoppingDetailBinding) binding(entries)).recyclerView;
        ShoppingEntryBinding2[] row = new ShoppingEntryBinding2[1];
        // Unlike listRow, scans every bound child and matches the item name against each row's
        // emptyText view, polling until a row is found.
        waitUntil("the row of " + item, () -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                ViewDataBinding b = DataBindingUtil.getBinding(rows.getChildAt(i));
                if (b instanceof ShoppingEntryBinding2 && item.contentEquals(((ShoppingEntryBinding2) b).emptyText.getText())) {
                    row[0] = (ShoppingEntryBinding2) b;
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    static void confirm() {
        // Presses the positive button of the most recent dialog, which must be an AlertDialog for
        // the cast to succeed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
