/*
 * Click handler for the report screen's close action: each click finishes the
 * ExpenseReportActivity it was built with, so the activity beneath it in the back stack shows
 * again.
 */
package app.report;

import android.view.View;

import com.lanvevan.myexpense.expense.expenses.report.ExpenseReportActivity;

public final class ReportCloseListener implements View.OnClickListener {
    public final ExpenseReportActivity activity;

    public ReportCloseListener(ExpenseReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultFilter = ExpenseReportActivity.defaultFilter;
        this.activity.finish();
    }
}
