/*
 * Tests the expense-book jobs, each from a fresh launch to the dashboard, checking outcomes in the
 * database read through companyDao on a background call. It covers creating a book from the
 * dashboard's book sheet, refusing a duplicate or empty name, and switching books from the sheet.
 * It also covers editing the first drawer book with a cropped gallery logo and a drawn signature,
 * and deleting the current book. The helpers book and current read the table. openSheet,
 * saveNewBook and openEdit walk the screens in the order a user would and wait for data loaded off
 * the main thread before each touch.
 */
package books;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.appstart.AppStartActivity;
import com.lanvevan.myexpense.common.signature.SignatureActivity;
import com.lanvevan.myexpense.dashboard.DashboardActivity;
import com.lanvevan.myexpense.expense.company.CompanyProfileActivity;
import com.lanvevan.myexpense.expense.company.edit.CompanyEditActivity;
import com.lanvevan.myexpense.room.entity.Company;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.databinding.ActivityCompanyEditBinding;
import app.databinding.CompanyCardBinding;
import app.databinding.CompanyItemBinding;
import app.databinding.CompanyProfileDialogBinding;
import app.databinding.DashboardBinding;
import app.databinding.ExpenseBookBinding;
import app.databinding.SignatureScreenBinding;
import app.drawer.DrawerFragment;
import app.util3.FileUtils;
import photos.PhotoSteps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppRun.app;
import static testutil.AppRun.bg;
import static testutil.AppRun.db;
import static testutil.AppRun.launchToDashboard;
import static testutil.AppRun.nextStarted;
import static testutil.AppRun.start;
import static testutil.AppRun.waitUntil;

/** The expense-book jobs, run from the app's start: create, switch, edit and delete, signature. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BooksTest {

    @After
    public void tearDown() {
        // Closes the database after every test, even a failing one.
        testutil.AppRun.closeDb();
    }

    static Company book(String name) {
        // Reads every book and keeps the first whose name matches exactly, with case and spaces
        // counted; it returns null if none matches.
        return bg(() -> db().companyDao().getList()).stream()
                .filter(c -> name.equals(c.getCompanyName())).findFirst().orElse(null);
    }

    static Company current() {
        // The book that getCurrentCompany(2) returns is what these tests call the current book.
        return bg(() -> db().companyDao().getCurrentCompany(2));
    }

    /** Opens the dashboard's book sheet through its company card and waits for its list. */
    static CompanyProfileDialogBinding openSheet(DashboardActivity dashboard) {
        ((DashboardBinding) dashboard.binding).cardView.performClick();
        // Clicking the dashboard's company card shows the sheet as the latest dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The binding is found from a view inside the sheet, not from the dialog's root.
        CompanyProfileDialogBinding binding = DataBindingUtil.findBinding(sheet.findViewById(R.id.view_details));
        // The list fills in asynchronously; the wait needs loading to be done, the adapter to have
        // items and the recycler to have laid out children, so rows can be clicked.
        waitUntil("the book list", () -> !binding.viewModel.loading.get()
                && binding.itemList.getAdapter().getItemCount() > 0 && binding.itemList.getChildCount() > 0);
        return binding;
    }

    /** Fills the new-book form (sheet "add" → CompanyProfileActivity) with [name] and saves it. */
    static ExpenseBookBinding saveNewBook(DashboardActivity dashboard, String name) {
        // The sheet's profileButton asks for CompanyProfileActivity; its intent is taken from the
        // started queue and then started here.
        openSheet(dashboard).profileButton.performClick();
        Intent intent = nextStarted();
        assertEquals(CompanyProfileActivity.class.getName(), intent.getComponent().getClassName());
        CompanyProfileActivity form = start(CompanyProfileActivity.class, intent).get();
        ExpenseBookBinding binding = DataBindingUtil.findBinding(form.findViewById(R.id.section));
        // Waits until the form's actions hold the list of book names before typing a name.
        waitUntil("the book names", () -> binding.actions.getCompanyNames() != null);
        binding.getNameInput().setText(name);
        binding.saveButton.performClick();
        // Returns the binding so callers can read the form's name error after a refused save.
        return binding;
    }

    /** Opens the drawer, taps the book row and starts the edit screen it asks for. */
    static ActivityCompanyEditBinding openEdit(DashboardActivity dashboard) {
        DashboardBinding main = (DashboardBinding) dashboard.binding;
        // The logo image opens the drawer; the DrawerFragment is then found among the dashboard's
        // fragments.
        main.logoImage.performClick();
        View drawer = dashboard.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DrawerFragment).findFirst().get().getView();
        RecyclerView drawerList = drawer.findViewById(R.id.recycler);
        // Drawer rows bind asynchronously, so the wait needs at least one child before the first
        // row is clicked.
        waitUntil("the drawer rows", () -> drawerList.getChildCount() > 0);
        CompanyItemBinding row = DataBindingUtil.findBinding(drawerList.getChildAt(0));
        row.getRoot().performClick();
        Intent intent = nextStarted();
        assertEquals(CompanyEditActivity.class.getName(), intent.getComponent().getClassName());
        // Starts the edit screen with the drawer row's own intent.
        CompanyEditActivity edit = start(CompanyEditActivity.class, intent).get();
        ActivityCompanyEditBinding binding = DataBindingUtil.findBinding(edit.findViewById(R.id.toolbar));
        // Waits until the view model has loaded the book, so the inputs and buttons act on real
        // data.
        waitUntil("the book's data", () -> edit.viewModel.getCompany().get() != null);
        return binding;
    }

    @Test
    public void createBookFromTheSheet() {
        DashboardActivity dashboard = launchToDashboard();
        saveNewBook(dashboard, "Shop");
        // A successful save starts the dashboard again.
        assertEquals(DashboardActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Two books: the one the app starts with, plus "Shop".
        assertEquals(2, bg(() -> db().companyDao().getCompanyCount()).intValue());
        assertTrue(book("Shop") != null);
        // Only the first book saved becomes current.
        assertEquals("myExpense", current().getCompanyName());
    }

    @Test
    public void aNameThatAnotherBookHasIsRefused() {
        DashboardActivity dashboard = launchToDashboard();
        // Leading and trailing spaces and capitals still match the starting book's name
        // "myExpense", so the name counts as taken.
        ExpenseBookBinding form = saveNewBook(dashboard, " MYEXPENSE ");
        assertEquals("This expense book name already present. Please enter unique expense book name",
                form.actions.getNameError().get());
        // An empty name gives a different error message than a duplicate name.
        form.getNameInput().setText("");
        form.saveButton.performClick();
        assertEquals("Please enter valid expense book name", form.actions.getNameError().get());
        // Neither refused save added a row; only the starting book remains.
        assertEquals(1, bg(() -> db().companyDao().getCompanyCount()).intValue());
    }

    @Test
    public void switchBookFromTheSheet() {
        DashboardActivity dashboard = launchToDashboard();
        Company shop = new Company();
        shop.setCompanyName("Shop");
        bg(() -> {
            // Inserts the second book straight into the database instead of going through the
            // form.
            db().companyDao().insert(shop);
            return null;
        });
        CompanyProfileDialogBinding sheet = openSheet(dashboard);
        // The sheet must show both rows before the second one can be clicked.
        waitUntil("both books", () -> sheet.itemList.getChildCount() == 2);
        // The current book is listed first; the other one second.
        CompanyCardBinding second = DataBindingUtil.findBinding(sheet.itemList.getChildAt(1));
        second.cardView.performClick();
        // The switch sets the current book and asks for the dashboard again; the database already
        // shows "Shop" before that dashboard starts.
        Intent relaunch = nextStarted();
        assertEquals("Shop", current().getCompanyName());
        DashboardActivity again = start(DashboardActivity.class, relaunch).get();
        // The restarted dashboard loads its title asynchronously, so the check waits for it.
        waitUntil("the book's title", () -> "Shop".contentEquals(((DashboardBinding) again.binding).titleText.getText()));
    }

    @Test
    public void editBookWithLogoAndSignature() throws Exception {
        DashboardActivity dashboard = launchToDashboard();
        ActivityCompanyEditBinding form = openEdit(dashboard);
        // The form's context is the CompanyEditActivity that openEdit started.
        CompanyEditActivity edit = (CompanyEditActivity) form.getRoot().getContext();
        form.nameInput.setText("Home book");
        form.detailInputs[0].setText("Asha");
        form.detailInputs[6].setText("12345678");

        // Logo: the gallery's picture, cropped.
        form.logoButton.performClick();
        // Answers the gallery request with a 30×20 picture, then completes the crop step.
        PhotoSteps.pickFromGallery(edit, PhotoSteps.galleryPicture(30, 20));
        PhotoSteps.crop(edit);
        assertTrue(edit.viewModel.getLogoBitmap().get() != null);

        // Signature: drawn on the pad, saved, and handed back under 235.
        form.signatureButton.performClick();
        // The signature request uses request code 235; the started pad activity answers it.
        Intent request = PhotoSteps.nextForResult(edit, 235);
        SignatureActivity pad = start(SignatureActivity.class, request).get();
        SignatureScreenBinding signing = DataBindingUtil.findBinding(pad.findViewById(R.id.signature_pad));
        // Down, move and up on the pad, all at one time, draw a single stroke from (5,5) to
        // (40,30), so there is a signature to save.
        long now = SystemClock.uptimeMillis();
        signing.signaturePad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        signing.signaturePad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 40, 30, 0));
        signing.signaturePad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 40, 30, 0));
        signing.saveButton.performClick();
        // Saving the signature finishes the pad asynchronously.
        waitUntil("the saved signature", () -> pad.isFinishing());
        // The pad sets result code 235, not RESULT_OK, and the same code is passed back to the
        // edit screen.
        assertEquals(235, shadowOf(pad).getResultCode());
        shadowOf(edit).receiveResult(request, 235, shadowOf(pad).getResultIntent());

        // Saving the edit starts the dashboard again, and the values are read from the current
        // book.
        form.saveButton.performClick();
        assertEquals(DashboardActivity.class.getName(), nextStarted().getComponent().getClassName());
        Company saved = current();
        assertEquals("Home book", saved.getCompanyName());
        assertEquals("Asha", saved.getOwnerName());
        assertEquals("12345678", saved.getAccountNumber());
        // The logo path sits in the app's image directory, with a "company_logo_" file-name
        // prefix.
        assertTrue(saved.getCompanyLogo().startsWith(FileUtils.getImageDirectory(app()) + "company_logo_"));
        // The logo PNG is written asynchronously, so the size check waits until the file has
        // bytes.
        waitUntil("the logo PNG", () -> new File(saved.getCompanyLogo()).length() > 0);
        // The saved logo keeps the 30×20 size of the gallery picture through the crop.
        assertArrayEquals(new int[]{30, 20}, PhotoSteps.sizeOf(saved.getCompanyLogo()));
        assertTrue(saved.getOwnerSignature().startsWith(FileUtils.getSignatureDirectory(app())));
        assertTrue(saved.getOwnerSignature().endsWith(".png"));
        // The signature is saved as a non-empty PNG in the signature directory.
        assertTrue(new File(saved.getOwnerSignature()).length() > 0);
    }

    @Test
    public void deletingTheCurrentBookMakesTheFirstOneCurrent() {
        DashboardActivity dashboard = launchToDashboard();
        Company shop = new Company();
        shop.setCompanyName("Shop");
        // Keeps the starting book, which the delete should make current again.
        Company old = current();
        bg(() -> {
            db().companyDao().insert(shop);
            // removeCurrentCompany(1) and updateCurrentCompany(id, 2) move the current flag from
            // the starting book to "Shop", so the book being deleted is the current one.
            db().companyDao().removeCurrentCompany(1);
            db().companyDao().updateCurrentCompany(book("Shop").getCompanyId(), 2);
            return null;
        });
        // The edit screen opens on the book in the first drawer row.
        ActivityCompanyEditBinding form = openEdit(dashboard);
        form.deleteButton.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Deleting needs the confirm dialog's positive button; it restarts the app through
        // AppStartActivity.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent restart = nextStarted();
        assertEquals(AppStartActivity.class.getName(), restart.getComponent().getClassName());
        assertNull(book("Shop"));
        // With "Shop" gone, the starting book is current again.
        assertEquals(old.getCompanyId(), current().getCompanyId());
    }
}
