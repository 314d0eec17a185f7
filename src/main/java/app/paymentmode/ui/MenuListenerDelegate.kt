/*
 * One listener object serves several callback interfaces, and each callback casts the wrapped
 * target to the type it expects. Chip changes map a color chip id to a paymentType code on a
 * ColorPickerState's presenter. Popup menu clicks act on the shopping held by a
 * ShoppingItemViewModel. The future resolver and transformation callbacks only throw. Giving a
 * callback the wrong kind of target fails with ClassCastException.
 */
package app.paymentmode.ui

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.camera.core.CameraX
import androidx.camera.core.SurfaceRequest
import androidx.camera.video.Recorder
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.dialog.AlertParams
import app.dialog.AlertDialogBuilder
import app.shopping.viewmodel.DeleteConfirmListener
import app.shopping.viewmodel.ShoppingItemViewModel
import app.util3.IntentExtras
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.expense.shopping.add.AddShoppingActivity
import com.google.android.material.chip.ChipGroup

// Shared listener; each callback treats the wrapped target as the type it belongs to.
class MenuListenerDelegate(val target: Any) : ChipGroup.OnCheckedChangeListener, PopupMenu.OnMenuItemClickListener,
    CallbackToFutureAdapter.Resolver<Any?>, SurfaceRequest.TransformationInfoListener {

    /**
     * Always throws UnsupportedOperationException; the completer is never used.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        throw UnsupportedOperationException("CameraX.d(completer, cameraX)")
    }

    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val state = target as ColorPickerState
        // For example, checking the orange chip sets paymentType to 2, the presenter's starting
        // value, and the red chip sets 6. Any other id, including no chip checked, returns and
        // leaves paymentType unchanged.
        when (checkedId) {
            R.id.chip_color_filter_finance ->
                state.presenter.paymentType.set(7)

            R.id.chip_color_filter_orange ->
                state.presenter.paymentType.set(2)

            R.id.chip_color_filter_purple ->
                state.presenter.paymentType.set(5)

            R.id.chip_color_filter_red ->
                state.presenter.paymentType.set(6)

            R.id.chip_color_filter_yellow ->
                state.presenter.paymentType.set(4)

            R.id.chip_color_filter_blue ->
                state.presenter.paymentType.set(3)

            else -> return
        }
    }

    /**
     * Returns true for delete and edit and false for any other item. A null shopping does nothing,
     * but the click still counts as handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val viewModel = target as ShoppingItemViewModel
        when (item.itemId) {
            R.id.delete -> {
                val shopping = viewModel.shopping.get()
                if (shopping != null) {
                    // The builder's params are cast to AlertParams and filled in place. The view
                    // model goes to DeleteConfirmListener so that confirming can act on this
                    // shopping.
                    val builder = AlertDialogBuilder()
                    val string: String? = "Delete " + shopping.name
                    val params = builder.params as AlertParams
                    params.icon = R.drawable.ic_delete
                    params.title = string
                    params.message = "Do you really want to delete this shopping?"
                    params.positiveButton = "Delete"
                    params.listener = DeleteConfirmListener(viewModel)
                    builder.show(viewModel.activity)
                }
            }

            R.id.edit -> {
                val shopping = viewModel.shopping.get()
                if (shopping != null) {
                    val shoppingId = shopping.shoppingId
                    // Opens AddShoppingActivity with the selected-tab flag set and the clicked
                    // shopping's id.
                    viewModel.activity.startActivity(
                        Intent(
                            viewModel.activity,
                            AddShoppingActivity::class.java
                        ).putExtra(IntentExtras.IntentExtraKeys.idSelectedtab, true)
                            .putExtra(IntentExtras.IntentExtraKeys.idClickedShopping, shoppingId)
                    )
                    return true
                }
            }

            else -> return false
        }
        // Reached by delete in every case and by edit only when shopping is null.
        return true
    }

    /**
     * Always throws UnsupportedOperationException.
     */
    override fun onTransformationInfoUpdate(transformationInfo: SurfaceRequest.TransformationInfo) {
        throw UnsupportedOperationException("Recorder.m(recorder, transformationInfo)")
    }
}
