/*
 * Writes budget and transaction rows straight through the app's DAOs for tests that need existing
 * data. Each DAO call runs on the background helper, and the current book's id and a default
 * category id are read back the same way.
 */
package budget;

import com.lanvevan.myexpense.room.entity.Budget;
import com.lanvevan.myexpense.room.entity.Category;
import com.lanvevan.myexpense.room.entity.Transaction;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static testutil.AppRun.bg;
import static testutil.AppRun.db;

/** Rows other screens would have written, put straight into the app's database. */
final class Seed {
    private Seed() {
    }

    /** The current book's id. */
    static int book() {
        return bg(() -> db().companyDao().getCurrentCompany(2)).getCompanyId();
    }

    /** The id of one of the book's seeded expense categories. */
    static int expenseCategory() {
        // Default categories are written after launch, so this waits until the list is non-empty
        // and then takes its first entry.
        testutil.AppRun.waitUntil("default categories", () -> !bg(() -> db().categoryDao().list(1)).isEmpty());
        Category category = bg(() -> db().categoryDao().list(1)).get(0);
        return category.getCategoryId();
    }

    static void budget(int book, int month, int year, double total, Integer categoryId, double... categoryAmount) {
        Budget budget = new Budget();
        budget.setCompanyId(book);
        budget.setMonth(month);
        budget.setYear(year);
        // DateFormatSymbols months are zero-based like the month field, so month 5 gives June's
        // name in the default locale, e.g. "June, 2024" in English.
        budget.setDate(new DateFormatSymbols().getMonths()[month] + ", " + year);
        budget.setTotalAmount(total);
        Map<Integer, Double> map = new HashMap<>();
        // Only the first categoryAmount is used, and one must be given when categoryId is set. A
        // null categoryId gives a budget that is not category-wise, with no ids and an empty map.
        if (categoryId != null) {
            map.put(categoryId, categoryAmount[0]);
        }
        budget.setCategoryWise(categoryId != null);
        budget.setCategoryIds(categoryId != null ? List.of(categoryId) : List.of());
        budget.setCategoryBudgetMap(map);
        bg(() -> {
            db().budgetDao().insert(budget);
            return null;
        });
    }

    /** An entry of the expense tab (type 1); flag 1 is an expense, 2 an income. */
    static void expense(int book, int month, int year, int categoryId, double amount, int flag) {
        Transaction transaction = new Transaction();
        transaction.setCompanyId(book);
        transaction.setTransactionType(1);
        transaction.setDateMonth(month);
        transaction.setDateYear(year);
        transaction.setCategoryId(categoryId);
        transaction.setAmount(amount);
        transaction.setIsExpenseIncome(flag);
        // The DAO insert is a suspend function; runBlocking supplies its continuation so Java can
        // call it, and the insert finishes before bg returns.
        bg(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> db().transactionDao().insert(transaction, continuation)));
    }
}
