/*
 * Any property change on the observed field queues a new company report load task on the
 * background executor.
 */
package app.report

import androidx.databinding.Observable
import executor.AppExecutors

class ReportPropertyCallback(val viewModel: ReportViewModel) :
    Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        AppExecutors.background.submit(viewModel.host.LoadReportCompanyTask())
    }

}
