/*
 * Holds the sheet's presenter and a MenuListenerDelegate that wraps this state, so chip changes
 * can reach the presenter's paymentType.
 */
package app.paymentmode.ui

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog

class ColorPickerState(activity: Activity, colorRecyclerView: RecyclerView, isEdit: Boolean, paymentModeId: Int, dialog: BottomSheetDialog) {
    val presenter: PaymentModePresenter = PaymentModePresenter(activity, colorRecyclerView, isEdit, paymentModeId, dialog)
    val listener = MenuListenerDelegate(this)
}
