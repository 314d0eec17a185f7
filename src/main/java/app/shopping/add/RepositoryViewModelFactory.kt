/*
 * Builds a RepositoryViewModel around the AddShoppingViewModel given at construction. It ignores
 * the requested key, class and SavedStateHandle.
 */
package app.shopping.add

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class RepositoryViewModelFactory(private val repository: AddShoppingViewModel) :
    AbstractSavedStateViewModelFactory() {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return RepositoryViewModel(repository) as T
    }
}
