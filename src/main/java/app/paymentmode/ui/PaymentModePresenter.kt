/*
 * Backs the add/edit payment mode sheet with observable fields for data binding and feeds colors
 * to a ColorAdapter on a horizontal RecyclerView. On creation it shows the default colors and
 * submits LoadTask to a background executor. In edit mode LoadTask loads the current company's
 * payment mode and swaps in the colors for its color type; in add mode it creates a fresh
 * PaymentMode. SaveTask copies the fields and the first selected color into mPaymentMode, writes
 * it on an IO coroutine and posts a ShoppingListAction after 400 ms.
 */
package app.paymentmode.ui

import android.app.Activity
import android.app.ProgressDialog
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.color.ColorAdapter
import app.color.ColorItem
import app.color.ColorSelectListener
import app.date.DateFormatter
import executor.AppExecutors
import app.util3.ColorListUtils
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.PaymentMode
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentModePresenter(val activity: Activity, colorRecyclerView: RecyclerView, isEdit: Boolean, val paymentModeId: Int, val dialog: BottomSheetDialog) : ColorSelectListener {
    lateinit var mPaymentMode: PaymentMode
    val paymentModeName = ObservableField("")
    val errorText = ObservableField("")
    /**
     * The starting value 2 is the code the orange chip sets.
     */
    val paymentType = ObservableField(2)
    val title = ObservableField("")
    val isEdit = ObservableBoolean(false)
    val colorAdapter = ColorAdapter(ArrayList())

    init {
        this.isEdit.set(isEdit)
        colorRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        colorRecyclerView.adapter = colorAdapter
        // Defaults fill the list at once, so it is not empty while LoadTask runs. Passing this
        // makes the presenter the listener for color type changes.
        colorAdapter.items = ColorListUtils.defaultColors(this)
        colorAdapter.notifyDataSetChanged()
        AppExecutors.executor.submit(LoadTask())
        // Only clears the error once the name is non-empty; nothing here sets an error.
        paymentModeName.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, i: Int) {
                if (sender == paymentModeName && !TextUtils.isEmpty(paymentModeName.get())) {
                    errorText.set("")
                }
            }
        })
    }

    inner class LoadTask : Runnable {
        override fun run() {
            if (isEdit.get()) {
                title.set(activity.resources.getString(R.string.action_edit_color_category))
                val currentCompany = AppRoomDatabase.getInstance(activity).companyDao().getCurrentCompany(2)
                // In edit mode with no current company, only the title is set and mPaymentMode is
                // never assigned, so a later save or delete would throw.
                if (currentCompany != null) {
                    mPaymentMode = AppRoomDatabase.getInstance(activity).paymentModeDao().getPaymentMode(currentCompany.companyId, paymentModeId)
                    paymentType.set(mPaymentMode.paymentType)
                    paymentModeName.set(mPaymentMode.paymentMode)
                    val items = ColorListUtils.colorItemsFor(mPaymentMode.colorType, this@PaymentModePresenter)
                    // The adapter is changed on the UI thread because a RecyclerView adapter must
                    // not be updated from the executor thread.
                    activity.runOnUiThread {
                        colorAdapter.items = items
                        colorAdapter.notifyDataSetChanged()
                    }
                    return
                }
                return
            }
            // Add mode starts from a new, empty entity that SaveTask later fills and inserts.
            mPaymentMode = PaymentMode()
            title.set(activity.resources.getString(R.string.title_add_category))
        }
    }

    /**
     * Rebuilds the color list for the chosen color type and replaces the adapter's items.
     */
    override fun onColorTypeChanged(colorType: Int) {
        colorAdapter.items = ColorListUtils.colorItemsFor(colorType, this)
        colorAdapter.notifyDataSetChanged()
    }

    inner class SaveTask(val progressDialog: ProgressDialog) : Runnable {
        override fun run() {
            val currentCompany = AppRoomDatabase.getInstance(activity).companyDao().getCurrentCompany(2)
            // With no current company, nothing is saved and only the progress dialog is dismissed.
            if (currentCompany != null) {
                mPaymentMode.companyId = currentCompany.companyId
                // paymentType starts at 2, and the chip listener only ever sets non-null codes.
                mPaymentMode.paymentType = paymentType.get()!!
                mPaymentMode.paymentMode = paymentModeName.get()
                mPaymentMode.isEditable = 1
                mPaymentMode.favorite = 2
                mPaymentMode.inTrash = 2
                mPaymentMode.currentDateTime = DateFormatter.now()
                // Take the color of the first selected color entry
                for (colorItem in colorAdapter.items) {
                    if (colorItem !is ColorItem) {
                        continue
                    } else if (colorItem.selected.get()) {
                        mPaymentMode.colorOne = colorItem.colorValue.get()
                        mPaymentMode.colorType = colorItem.colorType.get()!!
                        break
                    }
                }
                // The write runs on its own coroutine and is not awaited, so this task moves on
                // before it finishes.
                CoroutineScope(Dispatchers.IO).launch {
                    val paymentModeDao = AppRoomDatabase.getInstance(activity).paymentModeDao()
                    if (isEdit.get()) {
                        paymentModeDao.update(mPaymentMode)
                    } else {
                        paymentModeDao.insert(mPaymentMode)
                    }
                }
                // The action runs 400 ms later whether or not the write has finished, and it
                // receives this SaveTask along with its progress dialog.
                Handler(Looper.getMainLooper()).postDelayed(ShoppingListAction(0, this, this@PaymentModePresenter), 400)
            } else progressDialog.dismiss()
        }
    }
}
