/*
 * Exercises the categories screen under Robolectric: adding, renaming and deleting a category
 * through its sheet, returning a picked category to the transaction form, filtering by type, and
 * refusing an empty name. Tests open the screen from the dashboard's drawer, and find each sheet
 * with nextDialog and its form through the binding above the name field. Results are checked
 * against the category DAO, polling because writes and list updates are asynchronous. The 18
 * default categories are the baseline every count is checked against.
 */
package category;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.dashboard.DashboardActivity;
import com.lanvevan.myexpense.expense.category.CategoryActivity;
import com.lanvevan.myexpense.room.entity.Category;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import app.databinding.ButtonGroupBindingBase;
import app.databinding.ExpenseFormBindingImpl;
import app.util3.IntentExtras;
import com.lanvevan.myexpense.expense.transaction.add.AddTransactionActivity;

import static category.Screens.*;
import static org.junit.Assert.*;
import static testutil.AppRun.*;
import static org.robolectric.Shadows.shadowOf;

/** The categories screen, from the dashboard's drawer. */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobsTest {

    @After
    public void tearDown() {
        closeDb();
    }

    private static int companyId() {
        return bg(() -> db().companyDao().getCurrentCompany(2)).getCompanyId();
    }

    /**
     * Every category row, read on the background helper.
     */
    private static List<Category> categories() {
        return bg(() -> db().categoryDao().list());
    }

    /**
     * First category whose name equals the given one, or null; used both to find a saved row and
     * to prove a delete.
     */
    private static Category named(String name) {
        for (Category category : categories()) {
            if (name.equals(category.getCategory())) {
                return category;
            }
        }
        return null;
    }

    private static CategoryActivity openCategories() {
        DashboardActivity dashboard = launchToDashboard();
        // Waits for all 18 defaults so that later counts start from a known total.
        waitUntil("the default categories", () -> categories().size() == 18);
        ShadowActivity.IntentForResult started = openFromDrawer(dashboard, R.string.drawer_categories);
        // The drawer starts the screen for a result; the test pins request code 121.
        assertEquals(121, started.requestCode);
        return start(CategoryActivity.class, started.intent).get();
    }

    @Test
    public void addEditAndDeleteCategoryFromDrawer() {
        CategoryActivity activity = openCategories();
        RecyclerView list = activity.binding.recyclerView;
        waitForRow(list, "Food and Dining");

        // add through the button and the colour sheet
        activity.binding.addButton.performClick();
        // The add button shows a sheet; passing null accepts any dialog that is showing.
        Dialog sheet = nextDialog(null);
        ButtonGroupBindingBase form = DataBindingUtil.getBinding(findFormRoot(sheet));
        ((android.widget.EditText) sheet.findViewById(R.id.nameEditText)).setText("Pets");
        form.tertiaryButton.performClick();
        // The colour list binds its children only after a layout pass; child 3 is then the colour
        // tapped.
        layout(sheet.getWindow().getDecorView());
        form.recyclerView.getChildAt(3).performClick();
        form.primaryButton.performClick();
        waitUntil("the new category saved", () -> named("Pets") != null);
        // The saved row records the sheet's choices: type 2, colour type 3 and first colour
        // #5e35b1.
        assertEquals(2, named("Pets").getCategoryType());
        assertEquals(3, named("Pets").getColorType());
        assertEquals("#5e35b1", named("Pets").getColorOne());
        waitForRow(list, "Pets");

        // edit: the row opens the sheet for it
        waitForRow(list, "Pets").performClick();
        // Each new sheet is awaited as a dialog other than the previous one, because the
        // latest-dialog record still holds the old sheet until the new one is shown.
        Dialog editSheet = nextDialog(sheet);
        ButtonGroupBindingBase editForm = DataBindingUtil.getBinding(findFormRoot(editSheet));
        android.widget.EditText name = editSheet.findViewById(R.id.nameEditText);
        // The sheet fills in the name only after the stored row loads, so the rename waits for it.
        waitUntil("the stored name loaded", () -> "Pets".equals(name.getText().toString()));
        name.setText("Pet care");
        editForm.primaryButton.performClick();
        waitUntil("the category renamed", () -> named("Pet care") != null && named("Pets") == null);
        waitForRow(list, "Pet care");

        // delete: the sheet's delete icon, then the confirmation's positive button
        waitForRow(list, "Pet care").performClick();
        Dialog deleteSheet = nextDialog(editSheet);
        ButtonGroupBindingBase deleteForm = DataBindingUtil.getBinding(findFormRoot(deleteSheet));
        waitUntil("the stored name loaded", () -> "Pet care".equals(
                ((android.widget.EditText) deleteSheet.findViewById(R.id.nameEditText)).getText().toString()));
        // The delete icon asks for confirmation first; only the positive button removes the row.
        deleteForm.imageView.performClick();
        Dialog confirm = nextDialog(deleteSheet);
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the category deleted", () -> named("Pet care") == null);
        waitUntil("the row gone", () -> rowWithText(list, "Pet care") == null);
        // Back to the default count, so the add, rename and delete left nothing else behind.
        assertEquals(18, categories().size());
    }

    @Test
    public void pickCategoryForTransactionForm() {
        AddTransactionActivity form = openTransactionForm();
        ExpenseFormBindingImpl fields = findBinding(form.getWindow().getDecorView(), ExpenseFormBindingImpl.class);
        fields.categoryHeader.performClick();
        // Tapping the category header starts the categories screen for a result with request code
        // 121.
        ShadowActivity.IntentForResult started = nextForResult(form);
        assertEquals(121, started.requestCode);
        CategoryActivity picker = start(CategoryActivity.class, started.intent).get();

        waitForRow(picker.binding.recyclerView, "Food and Dining").performClick();
        // When opened as a picker, a row tap finishes the screen with result code 121 and the
        // category id as an extra.
        assertTrue(picker.isFinishing());
        assertEquals(121, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        Category food = named("Food and Dining");
        assertEquals(food.getCategoryId(), result.getIntExtra(IntentExtras.categoryIdKey.getValue(), -1));

        // Feeding the result back fills the form's category name, id and colour from the picked
        // row.
        shadowOf(form).receiveResult(started.intent, 121, result);
        assertEquals("Food and Dining", form.mVm.getExpenseFormState().category.get());
        assertEquals(food.getCategoryId(), (int) form.mVm.getExpenseFormState().categoryId.get());
        assertEquals("#7c4dff", form.mVm.getExpenseFormState().colorOne.get());
    }

    @Test
    public void filterToggleShowsOnlyThatType() {
        CategoryActivity activity = openCategories();
        RecyclerView list = activity.binding.recyclerView;
        waitForRow(list, "Food and Dining");
        // Child 0 of the list holds the filter buttons; it is fetched again before each later tap
        // because a new layout may rebind the rows.
        View toggle = list.getChildAt(0);

        toggle.findViewById(R.id.filterIncomeButton).performClick();
        waitUntil("only income categories", () -> rowWithText(list, "Food and Dining") == null
                && rowWithText(list, "Salary") != null);
        // The income filter sets sort mode 2.
        assertEquals(2, activity.getSortMode());

        list.getChildAt(0).findViewById(R.id.filterExpenseButton).performClick();
        waitUntil("only expense categories", () -> rowWithText(list, "Salary") == null
                && rowWithText(list, "Food and Dining") != null);

        list.getChildAt(0).findViewById(R.id.filterAllButton).performClick();
        waitUntil("all categories", () -> rowWithText(list, "Salary") != null
                && rowWithText(list, "Food and Dining") != null);
    }

    @Test
    public void emptyNameIsRefused() {
        CategoryActivity activity = openCategories();
        activity.binding.addButton.performClick();
        Dialog sheet = nextDialog(null);
        ButtonGroupBindingBase form = DataBindingUtil.getBinding(findFormRoot(sheet));
        // Saving with a blank name shows the error, keeps the sheet open and writes nothing.
        form.primaryButton.performClick();
        idleFor(100);
        assertEquals("Please enter valid category name", String.valueOf(form.inputLayout.getError()));
        assertTrue(sheet.isShowing());
        assertEquals(18, categories().size());
    }

    /**
     * Walks up from the name field to the nearest ancestor that carries a binding, which is the
     * sheet's form root; returns null if none does.
     */
    static View findFormRoot(Dialog dialog) {
        View view = dialog.findViewById(R.id.nameEditText);
        while (view != null && DataBindingUtil.getBinding(view) == null) {
            view = (View) view.getParent();
        }
        return view;
    }
}
