package app.report;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.imagecapture.TakePictureRequest;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.lifecycle.DispatchQueue;

import com.lanvevan.myexpense.expense.expenses.report.ExpenseReportActivity;

import budget.analysis.items.LayoutMapAdapter;

import f2.s_2;

import java.util.ArrayList;

/**
 * kind picks the action, and target and payload are cast to the types that case expects. A
 * mismatched pair throws ClassCastException, and any kind outside 0 to 3 takes the default branch.
 */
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
            adapter.getClass();
            // Swaps in the list reference, then redraws; this must run on the main thread.
            adapter.items = list;
            adapter.notifyDataSetChanged();
            return;
         case 1:
            MetadataImageReader.a((MetadataImageReader)this.target, (ImageReaderProxy.OnImageAvailableListener)this.payload);
            return;
         case 2:
            TakePictureRequest.a((TakePictureRequest)this.target, (ImageCaptureException)this.payload);
            return;
         case 3:
            DispatchQueue.a((DispatchQueue)this.target, (Runnable)this.payload);
            return;
         default:
            s_2 provider = (s_2)this.target;
            p2.b providedValue = (p2.b)this.payload;
            // The value may be given only once. b must still equal s_2.d, otherwise
            // IllegalStateException is thrown.
            if (provider.b != s_2.d) {
               throw new IllegalStateException("provide() can be called only once.");
            } else {
               p2.a_2.a_3 callback;
               synchronized(provider) {
                  callback = provider.a;
                  provider.a = null;
                  provider.b = providedValue;
               }

               // Called after the lock is released, so the callback never runs while the provider
               // is held.
               callback.b(providedValue);
            }
      }
   }
}
