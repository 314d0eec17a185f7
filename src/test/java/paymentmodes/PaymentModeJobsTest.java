/*
 * Robolectric tests that drive the payment mode screen through its views and check the outcome in
 * the Room database. Each test launches to the dashboard and opens PaymentModeActivity, either
 * from the drawer or from the transaction form's payment mode header; both open it for result with
 * request code 122. Database checks re-read the whole DAO list and match on name, and the database
 * is closed after every test.
 */
package paymentmodes;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.dashboard.DashboardActivity;
import com.lanvevan.myexpense.expense.paymentmode.PaymentModeActivity;
import com.lanvevan.myexpense.expense.transaction.add.AddTransactionActivity;
import com.lanvevan.myexpense.room.entity.PaymentMode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import app.databinding.ExpenseFormBindingImpl;
import app.databinding.FabListBinding;
import app.databinding.PaymentModeFormBinding;
import app.databinding.PaymentModeItemBinding;
import app.util3.IntentExtras;

import static category.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppRun.*;

/** The payment modes screen, from the drawer and as the transaction form's picker. */
@RunWith(RobolectricTestRunner.class)
public class PaymentModeJobsTest {

    @After
    public void tearDown() {
        // Runs after every test, so each test's database handle is closed before the next test
        // launches the app.
        closeDb();
    }

    private static List<PaymentMode> modes() {
        // Reads the stored list again on every call, so the waitUntil conditions that call it see
        // saves made since the last poll.
        return bg(() -> db().paymentModeDao().list());
    }

    /**
     * Exact, case-sensitive match on the stored name; returns the first match, or null when there
     * is none, which tests use to check renames and deletions.
     */
    private static PaymentMode named(String name) {
        for (PaymentMode mode : modes()) {
            if (name.equals(mode.getPaymentMode())) {
                return mode;
            }
        }
        return null;
    }

    private static PaymentModeActivity openPaymentModes() {
        DashboardActivity dashboard = launchToDashboard();
        // Waits until seven payment modes are stored before opening the screen; the tests below
        // compare against this same count to show that nothing extra was saved.
        waitUntil("the default payment modes", () -> modes().size() == 7);
        ShadowActivity.IntentForResult started = openFromDrawer(dashboard, R.string.drawer_payment_modes);
        // The drawer opens the screen for result with code 122, the same code the transaction form
        // uses in pickPaymentModeForTransactionForm.
        assertEquals(122, started.requestCode);
        return start(PaymentModeActivity.class, started.intent).get();
    }

    /** Opens the edit sheet of a row through its icon, once its name is loaded. */
    private static PaymentModeFormBinding editSheet(RecyclerView list, String name, Dialog before, Dialog[] shown) {
        // waitForRow returns the row's view once a row shows the name, and that view's binding
        // gives access to the row's edit icon.
        PaymentModeItemBinding row = DataBindingUtil.getBinding(waitForRow(list, name));
        row.imageView.performClick();
        // shown is an out-parameter: the caller receives the opened dialog so it can lay out its
        // window and pass it as the previous dialog when waiting for the next one.
        shown[0] = nextDialog(before);
        PaymentModeFormBinding sheet = dialogBinding(shown[0], PaymentModeFormBinding.class);
        // The sheet fills in the stored name after it opens, so the test waits for it before
        // typing a new one.
        waitUntil("the stored name loaded", () -> name.equals(sheet.getNameEditText().getText().toString()));
        return sheet;
    }

    @Test
    public void addEditAndDeletePaymentModeFromDrawer() {
        PaymentModeActivity activity = openPaymentModes();
        RecyclerView list = activity.mBinding.recyclerView;
        waitForRow(list, "Cash");

        // add: the button opens the sheet; name, type chip and a colour swatch
        ((FabListBinding) activity.mBinding).fab.performClick();
        Dialog added = nextDialog(null);
        PaymentModeFormBinding sheet = dialogBinding(added, PaymentModeFormBinding.class);
        sheet.getNameEditText().setText("Savings box");
        sheet.chipFirst.performClick();
        // Forces layout of the sheet so the colour list has child views; getChildAt only returns
        // views that have been laid out.
        layout(added.getWindow().getDecorView());
        // The swatch at position 2 is stored as colour type 2 with colour "#8e24aa", and chipFirst
        // gives payment type 7, as asserted below.
        sheet.listView.getChildAt(2).performClick();
        sheet.applyButton.performClick();
        waitUntil("the new payment mode saved", () -> named("Savings box") != null);
        PaymentMode saved = named("Savings box");
        assertEquals(7, saved.getPaymentType());
        assertEquals(2, saved.getColorType());
        assertEquals("#8e24aa", saved.getColorOne());
        // The sheet stays open for 400 ms after a save, so the clock is advanced that far before
        // checking that it closed.
        idleFor(400);
        assertFalse("the sheet closes 400 ms after the save", added.isShowing());
        waitForRow(list, "Savings box");

        // edit through the row's icon: new name and colour
        Dialog[] shown = new Dialog[1];
        // The add sheet is passed as the previous dialog, so the wait is for a dialog opened after
        // it.
        PaymentModeFormBinding edit = editSheet(list, "Savings box", added, shown);
        edit.getNameEditText().setText("Piggy bank");
        layout(shown[0].getWindow().getDecorView());
        edit.listView.getChildAt(4).performClick();
        edit.applyButton.performClick();
        // The edit must change the same record: the old name has to disappear, not just a second
        // entry appear.
        waitUntil("the payment mode updated", () -> named("Piggy bank") != null && named("Savings box") == null);
        assertEquals(4, named("Piggy bank").getColorType());
        waitForRow(list, "Piggy bank");

        // delete from the edit sheet, after the confirmation
        Dialog editDialog = shown[0];
        PaymentModeFormBinding delete = editSheet(list, "Piggy bank", editDialog, shown);
        // The sheet's icon view starts deletion; it opens a confirmation dialog, and confirm
        // accepts it.
        delete.iconView.performClick();
        confirm(nextDialog(shown[0]));
        waitUntil("the payment mode deleted", () -> named("Piggy bank") == null);
        waitUntil("the row gone", () -> rowWithText(list, "Piggy bank") == null);
        // Back to seven: the added mode was removed again and nothing else changed.
        assertEquals(7, modes().size());
    }

    @Test
    public void pickPaymentModeForTransactionForm() {
        AddTransactionActivity form = openTransactionForm();
        ExpenseFormBindingImpl fields = findBinding(form.getWindow().getDecorView(), ExpenseFormBindingImpl.class);
        fields.paymentModeHeader.performClick();
        ShadowActivity.IntentForResult started = nextForResult(form);
        assertEquals(122, started.requestCode);
        PaymentModeActivity picker = start(PaymentModeActivity.class, started.intent).get();

        // In picker mode, tapping a row finishes the screen with result code 122 and puts the
        // chosen mode's id under the paymentModeIdKey extra.
        waitForRow(picker.mBinding.recyclerView, "Upi").performClick();
        assertTrue(picker.isFinishing());
        assertEquals(122, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(named("Upi").getId(), result.getIntExtra(IntentExtras.paymentModeIdKey.getValue(), -1));

        // Robolectric does not pass results back between activities by itself, so the picker's
        // result is handed to the form by hand.
        shadowOf(form).receiveResult(started.intent, 122, result);
        assertEquals("Upi", form.mVm.getExpenseFormState().paymentModeName.get());
        // 4 is the stored payment type of Upi, which the form copies along with the name.
        assertEquals(4, (int) form.mVm.getExpenseFormState().paymentModeType.get());
    }

    @Test
    public void emptyNameIsRefused() {
        PaymentModeActivity activity = openPaymentModes();
        ((FabListBinding) activity.mBinding).fab.performClick();
        Dialog shown = nextDialog(null);
        PaymentModeFormBinding sheet = dialogBinding(shown, PaymentModeFormBinding.class);
        // Applying with the name left empty must show the error text and keep the sheet open.
        sheet.applyButton.performClick();
        idleFor(500);
        assertEquals("Please enter valid payment mode name", String.valueOf(sheet.searchLayout.getError()));
        assertTrue(shown.isShowing());
        // Still seven, so the refused sheet saved nothing.
        assertEquals(7, modes().size());
    }

    @Test
    public void defaultCashHasNoEditIcon() {
        PaymentModeActivity activity = openPaymentModes();
        PaymentModeItemBinding cash = DataBindingUtil.getBinding(waitForRow(activity.mBinding.recyclerView, "Cash"));
        PaymentModeItemBinding card = DataBindingUtil.getBinding(waitForRow(activity.mBinding.recyclerView, "Card-XXXX"));
        // Of the defaults, Cash hides its edit icon while Card-XXXX shows it.
        assertEquals(View.GONE, cash.imageView.getVisibility());
        assertEquals(View.VISIBLE, card.imageView.getVisibility());
    }
}
