/*
 * Runnable that chooses its action by an integer kind and casts its untyped target and payload to
 * match. Only kind 0 does work: it swaps a new item list into the report activity's adapter. Every
 * other kind throws UnsupportedOperationException.
 */
package app.report;

import com.lanvevan.myexpense.expense.expenses.report.ExpenseReportActivity;

import budget.analysis.items.LayoutMapAdapter;

import java.util.ArrayList;

public final class TaskDispatcher implements Runnable {
   public final int kind;
   public final Object target;
   public final Object payload;

   public TaskDispatcher(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0:
            ExpenseReportActivity activity = (ExpenseReportActivity)this.target;
            ArrayList list = (ArrayList)this.payload;
            LayoutMapAdapter adapter = activity.adapter;
            // Throws NullPointerException here, before anything is replaced, when the activity has
            // no adapter.
            adapter.getClass();
            adapter.setItems(list);
            // Needed after setItems so the attached list redraws with the new rows.
            adapter.notifyDataSetChanged();
            return;
         case 1:
            throw new UnsupportedOperationException("MetadataImageReader.a(target, listener)");
         case 2:
            throw new UnsupportedOperationException("TakePictureRequest.a(target, exception)");
         case 3:
            throw new UnsupportedOperationException("DispatchQueue.a(target, runnable)");
         default:
            throw new UnsupportedOperationException("s_2 provider: provide(value)");
      }
   }
}
