/*
 * Builds and shows the bottom sheet for adding or editing a payment mode. It inflates the
 * add-payment-mode layout and starts the apply button's animated icon. It then creates a
 * ColorPickerState, which wires the horizontal color list to a PaymentModePresenter. The state is
 * bound as the layout's filter variable and its presenter as the sort variable before the dialog
 * appears.
 */
package app.paymentmode.ui

import android.app.Activity
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.databinding.FilterChipsBinding
import app.util3.UiUtils
import com.lanvevan.myexpense.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class ColorPickerSheet(val activity: Activity, val isEdit: Boolean, val paymentModeId: Int) {
    fun show() {
        val binding = DataBindingUtil.inflate<FilterChipsBinding>(LayoutInflater.from(activity), R.layout.add_payment_mode_dialog, null, false)
        val dialog = BottomSheetDialog(activity)
        dialog.setContentView(binding.root)
        // Only an animated vector icon, compat or platform, is started; any other drawable stays
        // still.
        val drawable: Drawable = binding.applyButton.icon
        if (drawable is AnimatedVectorDrawableCompat) {
            drawable.start()
        } else if (drawable is AnimatedVectorDrawable) {
            drawable.start()
        }
        UiUtils.setSheetBackground(dialog)
        val recyclerView: RecyclerView = binding.listView
        // The state must exist before binding, because the layout reads both it and its presenter.
        val state = ColorPickerState(activity, recyclerView, isEdit, paymentModeId, dialog)
        binding.setFilter(state)
        binding.sort = state.presenter
        dialog.show()
    }
}
