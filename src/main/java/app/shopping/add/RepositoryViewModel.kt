/*
 * Wraps an AddShoppingViewModel in a ViewModel so a factory can supply it.
 */
package app.shopping.add

import androidx.lifecycle.ViewModel

class RepositoryViewModel(val repository: AddShoppingViewModel) : ViewModel()
