/*
 * Click handler that sets the owning ReportViewModel's loading flag to true on each click.
 */
package app.report;

import android.view.View;

public final class CancelClickListener implements android.view.View.OnClickListener {
   public final ReportViewModel owner;

   public CancelClickListener(ReportViewModel owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      this.owner.loading.set(true);
   }
}
