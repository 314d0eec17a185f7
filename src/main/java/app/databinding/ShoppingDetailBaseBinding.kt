package app.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.shopping.data.ShoppingSummaryModel
import com.google.android.material.appbar.MaterialToolbar

/**
 * Base binding of the shopping list screen (activity_shopping_entry): the entries list, the
 * toolbar and the bound ShoppingSummaryModel.
 */
abstract class ShoppingDetailBaseBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val toolbar: MaterialToolbar
) : ViewDataBinding(bindingComponent, root, 3) {

    @JvmField
    var viewModel: ShoppingSummaryModel? = null

    abstract fun setViewModel(viewModel: ShoppingSummaryModel?)
}
