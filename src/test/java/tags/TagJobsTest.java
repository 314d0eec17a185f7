/*
 * Exercises tags in two places. The first is the tags screen opened from the drawer, where the
 * floating button and each row's edit icon open an edit sheet for adding, renaming and deleting.
 * The second is the same screen started for a result from the transaction form, where tapping a
 * row returns the tag's id. Database reads go through bg, and every change is awaited both in the
 * table and in the list rows, because saves run in the background and the list refreshes after
 * them.
 */
package tags;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.dashboard.DashboardActivity;
import com.lanvevan.myexpense.expense.tags.TagsActivity;
import com.lanvevan.myexpense.expense.transaction.add.AddTransactionActivity;
import com.lanvevan.myexpense.room.entity.Tag;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import app.databinding.ExpenseFormBindingImpl;
import app.databinding.ScreenWithFabBinding;
import app.databinding.TagEditBinding;
import app.databinding.TagItemBinding;
import app.util3.IntentExtras;

import static category.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppRun.*;

/** Tags, from the drawer and as the transaction form's picker. */
@RunWith(RobolectricTestRunner.class)
public class TagJobsTest {

    @After
    public void tearDown() {
        closeDb();
    }

    private static List<Tag> tags() {
        return bg(() -> db().tagDao().list());
    }

    /**
     * Returns the first stored tag whose name equals the argument, or null when none does. It
     * reads the whole table on each call.
     */
    private static Tag named(String name) {
        for (Tag tag : tags()) {
            if (name.equals(tag.getTag())) {
                return tag;
            }
        }
        return null;
    }

    private static TagsActivity openTags() {
        DashboardActivity dashboard = launchToDashboard();
        ShadowActivity.IntentForResult started = openFromDrawer(dashboard, R.string.drawer_tags);
        // The drawer must start the tags screen for a result with request code 123. The test then
        // starts that recorded intent itself.
        assertEquals(123, started.requestCode);
        return start(TagsActivity.class, started.intent).get();
    }

    private static ScreenWithFabBinding screen(TagsActivity activity) {
        return findBinding(activity.getWindow().getDecorView(), ScreenWithFabBinding.class);
    }

    /** Opens a row's tag sheet through its edit icon, once the stored name is loaded. */
    private static TagEditBinding editSheet(RecyclerView list, String name, Dialog before, Dialog[] shown) {
        TagItemBinding row = DataBindingUtil.getBinding(waitForRow(list, name));
        row.imageView.performClick();
        // The array slot passes the shown dialog back to the caller, which hands it in as the
        // earlier dialog when opening the next sheet, so the two are told apart.
        shown[0] = nextDialog(before);
        TagEditBinding sheet = dialogBinding(shown[0], TagEditBinding.class);
        // The stored name reaches the input after the sheet opens, so the caller gets the sheet
        // only once the input shows that name.
        waitUntil("the stored name loaded", () -> name.equals(sheet.getNameInput().getText().toString()));
        return sheet;
    }

    @Test
    public void addEditAndDeleteTagFromDrawer() {
        TagsActivity activity = openTags();
        RecyclerView list = screen(activity).recyclerView;

        screen(activity).fab.performClick();
        Dialog added = nextDialog(null);
        TagEditBinding sheet = dialogBinding(added, TagEditBinding.class);
        sheet.getNameInput().setText("Trip");
        sheet.actionButton.performClick();
        // Both waits are needed, because the stored row and the closing of the sheet each follow
        // the save separately.
        waitUntil("the tag saved", () -> named("Trip") != null);
        waitUntil("the sheet closed", () -> !added.isShowing());
        waitForRow(list, "Trip");

        Dialog[] shown = new Dialog[1];
        TagEditBinding edit = editSheet(list, "Trip", added, shown);
        edit.getNameInput().setText("Goa trip");
        edit.actionButton.performClick();
        // A rename keeps a single tag: the new name exists and the old one is gone, with no second
        // tag added.
        waitUntil("the tag renamed", () -> named("Goa trip") != null && named("Trip") == null);
        waitForRow(list, "Goa trip");

        Dialog editDialog = shown[0];
        TagEditBinding delete = editSheet(list, "Goa trip", editDialog, shown);
        delete.iconView.performClick();
        // Deleting asks for confirmation in a further dialog shown after the edit sheet.
        confirm(nextDialog(shown[0]));
        waitUntil("the tag deleted", () -> tags().isEmpty());
        waitUntil("the row gone", () -> rowWithText(list, "Goa trip") == null);
    }

    @Test
    public void pickTagForTransactionForm() {
        AddTransactionActivity form = openTransactionForm();
        int cid = bg(() -> db().companyDao().getCurrentCompany(2)).getCompanyId();
        Tag trip = new Tag();
        trip.setCompanyId(cid);
        trip.setTag("Trip");
        // The tag is inserted straight through the DAO for the current book. The suspend insert is
        // called from Java by passing runBlocking's continuation.
        trip.setIsEditable(1);
        bg(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> db().tagDao().insert(trip, continuation)));
        ExpenseFormBindingImpl fields = findBinding(form.getWindow().getDecorView(), ExpenseFormBindingImpl.class);
        fields.transactionToolbarSpread.performClick();
        ShadowActivity.IntentForResult started = nextForResult(form);
        assertEquals(123, started.requestCode);
        TagsActivity picker = start(TagsActivity.class, started.intent).get();

        waitForRow(screen(picker).recyclerView, "Trip").performClick();
        assertTrue(picker.isFinishing());
        // Tapping a row finishes the picker with result code 123, the same value as the request
        // code.
        assertEquals(123, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        int id = named("Trip").getId();
        assertEquals(id, result.getIntExtra(IntentExtras.tagIdKey.getValue(), -1));

        // Handing the result back to the form stores the tag's name in its form state, keyed by
        // the tag's id.
        shadowOf(form).receiveResult(started.intent, 123, result);
        assertEquals("Trip", form.mVm.getExpenseFormState().getTags().get(id));
    }

    @Test
    public void emptyNameIsRefused() {
        TagsActivity activity = openTags();
        screen(activity).fab.performClick();
        Dialog shown = nextDialog(null);
        TagEditBinding sheet = dialogBinding(shown, TagEditBinding.class);
        sheet.actionButton.performClick();
        idleFor(10);
        assertEquals("Please enter valid tag name", String.valueOf(sheet.inputLayout.getError()));
        assertTrue(shown.isShowing());
        // no save started: its progress dialog would be the latest dialog
        assertSame(shown, ShadowDialog.getLatestDialog());
    }
}
