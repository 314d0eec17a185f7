/*
 * On any property change of the observed field, creates a new CompanyLoader on the binder's host
 * activity and submits it to the shared executor.
 */
package ui.person

import androidx.databinding.Observable
import executor.AppExecutors

class PersonPropertyCallback(@JvmField val owner: PersonEmptyStateBinder) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(
        sender: Observable,
        propertyId: Int
    ) {
        val activity = owner.host
        val listLoader = activity.CompanyLoader()
        AppExecutors.executor.submit(listLoader)
    }
}
