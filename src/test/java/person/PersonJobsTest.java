/*
 * Robolectric tests for the persons screen (PersonActivity), its add/edit form (AddPersonActivity)
 * and its use as the transaction form's person picker. Tests launch to the dashboard, sometimes
 * insert persons directly through the DAO, and open the list for result with request code 119.
 * Outcomes are checked by re-reading the DAO's person list and matching names. A nested content
 * provider answers the contact lookups of the import test, and the database is closed after each
 * test.
 */
package person;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.MenuItem;
import android.view.View;

import android.widget.ListView;
import android.widget.PopupWindow;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.dashboard.DashboardActivity;
import com.lanvevan.myexpense.expense.person.PersonActivity;
import com.lanvevan.myexpense.expense.person.add.AddPersonActivity;
import com.lanvevan.myexpense.expense.transaction.add.AddTransactionActivity;
import com.lanvevan.myexpense.room.entity.Person;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.databinding.AddPersonBindingImpl;
import app.databinding.EditNameBinding;
import app.databinding.ExpenseFormBindingImpl;
import app.databinding.PermissionDialogBinding;
import app.databinding.PersonItemBinding;

import static category.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppRun.*;

/** Persons, from the drawer and as the transaction form's picker. */
@RunWith(RobolectricTestRunner.class)
public class PersonJobsTest {

    @After
    public void tearDown() {
        // Runs after every test, so each test's database handle is closed before the next test
        // launches the app.
        closeDb();
    }

    private static List<Person> persons() {
        // Reads the stored list again on every call, so polling conditions see saves made since
        // the last poll.
        return bg(() -> db().personDao().personListOnly());
    }

    /**
     * Exact, case-sensitive match on the name; returns the first match, or null when none, which
     * is how renames and deletions are checked.
     */
    private static Person named(String name) {
        for (Person person : persons()) {
            if (name.equals(person.getName())) {
                return person;
            }
        }
        return null;
    }

    private static void insertPerson(String name) {
        // Takes the company id returned for the argument 2 and stores the person under it,
        // inserting straight through the DAO rather than through the form.
        int cid = bg(() -> db().companyDao().getCurrentCompany(2)).getCompanyId();
        Person person = new Person();
        person.setCompanyId(cid);
        person.setName(name);
        bg(() -> {
            db().personDao().insert(person);
            return null;
        });
    }

    /**
     * Names are inserted after launch but before the screen opens, so the list's first load
     * already contains them.
     */
    private static PersonActivity openPersons(String... existing) {
        DashboardActivity dashboard = launchToDashboard();
        for (String name : existing) {
            insertPerson(name);
        }
        ShadowActivity.IntentForResult started = openFromDrawer(dashboard, R.string.drawer_persons);
        // The drawer opens the list for result with code 119, the same code the transaction form's
        // person header uses in pickPersonForTransactionForm.
        assertEquals(119, started.requestCode);
        return start(PersonActivity.class, started.intent).get();
    }

    private static RecyclerView list(PersonActivity activity) {
        // The persons screen's layout is bound as AddPersonBindingImpl; its list, search field and
        // add button all come from this binding.
        return findBinding(activity.getWindow().getDecorView(), AddPersonBindingImpl.class).recyclerView;
    }

    /** The list's add button opens the person form. */
    private static AddPersonActivity openForm(PersonActivity activity) {
        // On this screen saveButton is the add button; it starts AddPersonActivity, and
        // nextStarted returns that intent so the form can be built.
        findBinding(activity.getWindow().getDecorView(), AddPersonBindingImpl.class).saveButton.performClick();
        return start(AddPersonActivity.class, nextStarted()).get();
    }

    private static EditNameBinding form(AddPersonActivity activity) {
        return findBinding(activity.getWindow().getDecorView(), EditNameBinding.class);
    }

    /** Taps a row's menu icon and picks an item of the popup menu it shows. */
    private static void rowMenu(RecyclerView list, String name, int itemId) {
        PersonItemBinding row = DataBindingUtil.getBinding(waitForRow(list, name));
        row.imageView.performClick();
        // Advances the clock by 10 ms so the popup menu is shown, then takes the most recent popup
        // window recorded by the application's shadow.
        idleFor(10);
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertNotNull("row menu shown", popup);
        // The menu items sit in a ListView somewhere inside the popup's content, so findList
        // searches the view tree for it.
        ListView items = findList(popup.getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                // Clicks the entry whose MenuItem id matches, passing null as the view; if no
                // entry matches, the loop ends and the test fails below.
                items.performItemClick(null, i, items.getAdapter().getItemId(i));
                return;
            }
        }
        fail("no menu item " + itemId);
    }

    /**
     * Depth-first search that returns the first ListView in tree order (the view itself first), or
     * null when the tree has none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void addEditAndDeletePersonFromDrawer() {
        PersonActivity activity = openPersons();
        RecyclerView list = list(activity);

        AddPersonActivity add = openForm(activity);
        form(add).nameInput.setText("Ravi Kumar");
        form(add).phoneInput.setText("9876501234");
        form(add).submitButton.performClick();
        waitUntil("the person saved", () -> named("Ravi Kumar") != null);
        // The phone input is stored as the person's mobile.
        assertEquals("9876501234", named("Ravi Kumar").getMobile());
        waitUntil("the form closed", add::isFinishing);
        waitForRow(list, "Ravi Kumar");

        rowMenu(list, "Ravi Kumar", R.id.edit);
        Intent editIntent = nextStarted();
        // The edit menu starts the form with the person's id under the "personId" extra.
        assertEquals(named("Ravi Kumar").getId(), editIntent.getIntExtra("personId", -1));
        AddPersonActivity edit = start(AddPersonActivity.class, editIntent).get();
        // The form loads the stored name after it opens, so the test waits for it before typing
        // the new name.
        waitUntil("the stored name loaded", () -> "Ravi Kumar".equals(form(edit).nameInput.getText().toString()));
        form(edit).nameInput.setText("Ravi K");
        form(edit).submitButton.performClick();
        waitUntil("the person renamed", () -> named("Ravi K") != null && named("Ravi Kumar") == null);
        // Still one record, so the rename changed the existing person and did not add another.
        assertEquals(1, persons().size());
        waitForRow(list, "Ravi K");

        rowMenu(list, "Ravi K", R.id.delete);
        // Delete from the row menu asks for confirmation in a dialog first.
        confirm(nextDialog(null));
        waitUntil("the person deleted", () -> persons().isEmpty());
        waitUntil("the row gone", () -> rowWithText(list, "Ravi K") == null);
    }

    /** The device's contacts as the picker hands them back: one contact with one number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers two kinds of query: phone numbers for contact 7, and the contact row for a URI
         * whose last segment is 7. Any other query returns an empty cursor with the same columns.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The phone URI is checked first, by prefix, so phone queries, which can carry more
            // path or query text, never fall through to the contact branch.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                // The number is returned only for the exact selection "contact_id = ?" with
                // argument "7"; any other selection gets no rows.
                if ((ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?").equals(selection)
                        && "7".equals(args[0])) {
                    phones.addRow(new Object[]{"9812345678"});
                }
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            if ("7".equals(uri.getLastPathSegment())) {
                // HAS_PHONE_NUMBER is "1", and the number itself comes only from the separate
                // phone query above.
                contact.addRow(new Object[]{"7", "Asha Rao", "1"});
            }
            return contact;
        }

        @Override
        public String getType(Uri uri) {
            // Only query returns data; this method and the remaining ones return null or zero.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void importNameAndNumberFromContact() {
        // Registering the provider under the contacts authority makes contact lookups in this run
        // reach the Contacts class above.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        PersonActivity activity = openPersons();
        AddPersonActivity add = openForm(activity);
        View contactIcon = form(add).secondLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);

        // without the permission the prompt asks for it
        contactIcon.performClick();
        Dialog prompt = nextDialog(null);
        // Without READ_CONTACTS the icon shows a prompt; its left button closes it and requests
        // the permission with code 111.
        dialogBinding(prompt, PermissionDialogBinding.class).leftView.performClick();
        assertFalse(prompt.isShowing());
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        assertEquals(111, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, asked.requestedPermissions);

        // granted: the icon opens the contact picker, whose answer fills name and number
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        contactIcon.performClick();
        ShadowActivity.IntentForResult pick = nextForResult(add);
        assertEquals(118, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
        // The picked URI ends in 7, the only id the Contacts provider answers.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contact));
        // Gives the form 10 ms to query the provider and fill both fields.
        idleFor(10);
        assertEquals("Asha Rao", form(add).nameInput.getText().toString());
        assertEquals("9812345678", form(add).phoneInput.getText().toString());

        form(add).submitButton.performClick();
        waitUntil("the imported person saved", () -> named("Asha Rao") != null);
        assertEquals("9812345678", named("Asha Rao").getMobile());
    }

    @Test
    public void pickPersonForTransactionForm() {
        AddTransactionActivity form = openTransactionForm();
        insertPerson("Meena");
        ExpenseFormBindingImpl fields = findBinding(form.getWindow().getDecorView(), ExpenseFormBindingImpl.class);
        fields.personHeader.performClick();
        ShadowActivity.IntentForResult started = nextForResult(form);
        assertEquals(119, started.requestCode);
        PersonActivity picker = start(PersonActivity.class, started.intent).get();

        waitForRow(list(picker), "Meena").performClick();
        // In picker mode, a row tap finishes the screen with result code 119 and puts the id under
        // "personId".
        assertTrue(picker.isFinishing());
        assertEquals(119, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        int id = named("Meena").getId();
        assertEquals(id, result.getIntExtra("personId", -1));

        shadowOf(form).receiveResult(started.intent, 119, result);
        // After the result arrives, the form's persons, looked up by the picked id, hold the name.
        assertEquals("Meena", form.mVm.getExpenseFormState().getPersons().get(id));
    }

    @Test
    public void rowTapFromDrawerReturnsNothing() {
        PersonActivity activity = openPersons("Meena");
        waitForRow(list(activity), "Meena").performClick();
        // When opened from the drawer, a row tap leaves the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void searchKeepsNamesContainingTextCaseSensitive() {
        PersonActivity activity = openPersons("Anil Kapoor", "Sunil Rao", "Meena");
        RecyclerView list = list(activity);
        AddPersonBindingImpl screen = findBinding(activity.getWindow().getDecorView(), AddPersonBindingImpl.class);
        waitForRow(list, "Meena");

        // "nil" appears in "Anil Kapoor" and "Sunil Rao" but not in "Meena"; "NIL" then matches
        // none, which shows the filter is case-sensitive; an empty query shows all rows again.
        screen.nameInput.setText("nil");
        waitUntil("only the matches", () -> rowWithText(list, "Meena") == null);
        assertNotNull(rowWithText(list, "Anil Kapoor"));
        assertNotNull(rowWithText(list, "Sunil Rao"));

        screen.nameInput.setText("NIL");
        waitUntil("no match", () -> rowWithText(list, "Anil Kapoor") == null && rowWithText(list, "Sunil Rao") == null);

        screen.nameInput.setText("");
        waitUntil("all again", () -> rowWithText(list, "Meena") != null && rowWithText(list, "Anil Kapoor") != null);
    }

    @Test
    public void emptyOrSymbolNameIsRefused() {
        PersonActivity activity = openPersons();
        AddPersonActivity add = openForm(activity);
        // Submitting an empty name sets the error on the name layout.
        form(add).submitButton.performClick();
        idleFor(10);
        assertEquals("Please enter valid name", String.valueOf(form(add).secondLayout.getError()));

        // A name containing '@' is refused as well: the form stays open and nothing is saved,
        // though only the empty case checks the error text.
        form(add).nameInput.setText("Ravi@home");
        form(add).submitButton.performClick();
        idleFor(200);
        assertFalse(add.isFinishing());
        assertTrue(persons().isEmpty());
    }
}
