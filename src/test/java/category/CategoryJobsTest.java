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

import static category.Screens.*;
import static org.junit.Assert.*;
import static testutil.AppRun.*;

/** Job 1 of the issue: the categories screen, from the dashboard's drawer. */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobsTest {

    @After
    public void tearDown() {
        closeDb();
    }

    private static int companyId() {
        return bg(() -> db().companyDao().getCurrentCompany(2)).getCompanyId();
    }

    private static List<Category> categories() {
        return bg(() -> db().categoryDao().list());
    }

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
        waitUntil("the default categories", () -> categories().size() == 18);
        ShadowActivity.IntentForResult started = openFromDrawer(dashboard, R.string.drawer_categories);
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
        Dialog sheet = nextDialog(null);
        ButtonGroupBindingBase form = DataBindingUtil.getBinding(findFormRoot(sheet));
        ((android.widget.EditText) sheet.findViewById(R.id.nameEditText)).setText("Pets");
        form.tertiaryButton.performClick();
        form.primaryButton.performClick();
        waitUntil("the new category saved", () -> named("Pets") != null);
        assertEquals(2, named("Pets").getCategoryType());
        waitForRow(list, "Pets");

        // edit: the row opens the sheet for it
        waitForRow(list, "Pets").performClick();
        Dialog editSheet = nextDialog(sheet);
        ButtonGroupBindingBase editForm = DataBindingUtil.getBinding(findFormRoot(editSheet));
        android.widget.EditText name = editSheet.findViewById(R.id.nameEditText);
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
        deleteForm.imageView.performClick();
        Dialog confirm = nextDialog(deleteSheet);
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the category deleted", () -> named("Pet care") == null);
        waitUntil("the row gone", () -> rowWithText(list, "Pet care") == null);
        assertEquals(18, categories().size());
    }

    static View findFormRoot(Dialog dialog) {
        View view = dialog.findViewById(R.id.nameEditText);
        while (view != null && DataBindingUtil.getBinding(view) == null) {
            view = (View) view.getParent();
        }
        return view;
    }
}
