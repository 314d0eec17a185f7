package goals;

import android.database.Cursor;

import com.lanvevan.myexpense.room.entity.Goal;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static testutil.AppRun.bg;
import static testutil.AppRun.db;

/** Reads and writes goal rows of the app's database for the tests. */
final class GoalRows {
    private GoalRows() {
    }

    static int book() {
        return bg(() -> db().companyDao().getCurrentCompany(2)).getCompanyId();
    }

    /** Every goal row, in id order. */
    static List<Goal> all() {
        return bg(() -> {
            List<Goal> goals = new ArrayList<>();
            try (Cursor cursor = db().query("SELECT goalId, goalCompanyId FROM goal ORDER BY goalId", null)) {
                while (cursor.moveToNext()) {
                    goals.add(db().goalDao().getGoal(cursor.getInt(1), cursor.getInt(0)));
                }
            }
            return goals;
        });
    }

    /** A goal of the current book being saved for (isReached 2, active 1), as the form writes it. */
    static void insert(String name, double target, double saved) {
        Goal goal = new Goal();
        goal.setCompanyId(book());
        goal.setName(name);
        goal.setTargetAmount(target);
        goal.setSavedAmount(saved);
        goal.setTargetDate("31 December 2030");
        goal.setIsReached(2);
        goal.setIsActivePaused(1);
        bg(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> db().goalDao().insert(goal, continuation)));
    }
}
