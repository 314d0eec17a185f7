/*
 * Backs the screen for adding or editing a Shopping row. The constructor fills the color adapter
 * and hooks one observer to the name and target-amount fields. It then either creates an empty
 * Shopping or, when editing, submits LoadShoppingTask, which reads the row by shoppingId and
 * copies it into the bound fields. SaveShoppingTask goes the other way: it copies the bound fields
 * and the selected color into mShopping, then inserts or updates the row. Both tasks share
 * mShopping and the date fields, so a save can only write a row once mShopping has been set.
 */
package app.shopping.add

import android.app.ProgressDialog
import androidx.databinding.ObservableField

import com.lanvevan.myexpense.expense.shopping.add.AddShoppingActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Shopping
import executor.AppExecutors
import app.date.DateFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.color.ColorAdapter
import app.color.ColorItem
import app.color.ColorSelectListener
import app.util3.ColorListUtils
import app.util3.NumberUtils

import java.util.Calendar

/**
 * isEditing chooses between loading row shoppingId and starting a new Shopping; only
 * LoadShoppingTask reads shoppingId.
 */
class AddShoppingViewModel(
    var activity: AddShoppingActivity,
    val isEditing: Boolean,
    val shoppingId: Int
) : ColorSelectListener {

    val name = ObservableField<String?>()
    val titleText = ObservableField<String?>()
    val targetAmountText = ObservableField<String?>()
    val hintText = ObservableField<String?>()
    /**
     * These defaults describe today; when editing, LoadShoppingTask overwrites them with the
     * stored date, and SaveShoppingTask copies all of them back into the row.
     */
    val date = ObservableField(DateFormatter.currentDate())
    val note = ObservableField("")
    val colorItems = ObservableField<ColorAdapter?>()

    var dateDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    var dateMonth = Calendar.getInstance().get(Calendar.MONTH)
    var dateYear = Calendar.getInstance().get(Calendar.YEAR)
    var dateTimestamp = ColorListUtils.currentTimeMillis()

    /**
     * For a new row this is set at once, but for an edit only after LoadShoppingTask's query
     * returns, which is why SaveShoppingTask checks isInitialized first.
     */
    lateinit var mShopping: Shopping
    val shoppingChangeListener: ShoppingChangeListener

    init {
        // The adapter starts empty and is filled straight away; passing this makes the view model
        // the ColorSelectListener for every built item.
        colorItems.set(ColorAdapter(ArrayList()))
        colorItems.get()!!.let { adapter ->
            adapter.items = ColorListUtils.buildColorItems(this)
            adapter.notifyDataSetChanged()
        }

        val observer = ResetOnChangeCallback(this)
        name.addOnPropertyChangedCallback(observer)
        targetAmountText.addOnPropertyChangedCallback(observer)

        if (isEditing) {
            LoadShoppingTask().let {
                AppExecutors.executor.submit(it)
            }
        } else {
            mShopping = Shopping()
        }

        shoppingChangeListener = ShoppingChangeListener(this)
    }

    // ------------------------------------------------------------------ //
    //  Color callback                                                      //
    // ------------------------------------------------------------------ //

    override fun onColorSelected(selectedType: Int) {
        // Rebuilds the whole color list around the chosen type and redraws it, so the item marked
        // selected is the one SaveShoppingTask later reads.
        colorItems.get()!!.let { adapter ->
            adapter.items = ColorListUtils.buildColorItems(selectedType, this)
            adapter.notifyDataSetChanged()
        }
    }

    // ------------------------------------------------------------------ //
    //  Save                                                                //
    // ------------------------------------------------------------------ //

    inner class SaveShoppingTask(val dialog: ProgressDialog) : Runnable {
        /**
         * Runs on the shared executor; each exit path dismisses the progress dialog it was given.
         */
        override fun run() {
            // With no current company the task returns early: nothing is saved, the dialog is
            // dismissed and the activity stays.
            val company = AppRoomDatabase.getInstance(activity)
                .companyDao()
                .getCurrentCompany(2) ?: run {
                dialog.dismiss()
                return
            }

            // Editing before LoadShoppingTask has set the row saves nothing, as above.
            if (!::mShopping.isInitialized) {
                dialog.dismiss()
                return
            }

            // Inside with, bare names such as name, dateDay, date and note resolve to the
            // Shopping's own properties, so the view model's values need
            // this@AddShoppingViewModel.
            with(mShopping) {
                companyId = company.companyId
                this.name = this@AddShoppingViewModel.name.get()
                targetAmount = NumberUtils.parseDoubleOrZero(targetAmountText.get())
                dateDay = this@AddShoppingViewModel.dateDay
                dateMonth = this@AddShoppingViewModel.dateMonth
                dateYear = this@AddShoppingViewModel.dateYear
                dateTimestamp = this@AddShoppingViewModel.dateTimestamp
                date = this@AddShoppingViewModel.date.get()
                note = this@AddShoppingViewModel.note.get()
                currentDateTime = DateFormatter.currentDateTime()

                // Takes the first ColorItem marked selected and skips other item kinds; if none is
                // selected, colorOne and colorType keep the row's earlier values.
                colorItems.get()!!.let { adapter ->
                    for (item in adapter.items) {
                        if (item is ColorItem && item.selected.get()) {
                            colorOne = item.color.get()
                            colorType = (item.colorType.get()!! as Number).toInt()
                            break
                        }
                    }
                }
            }

            // isEditing picks update or insert; run() does not wait for this IO coroutine before
            // it finishes the activity.
            CoroutineScope(Dispatchers.IO).launch {
                if (isEditing) {
                    AppRoomDatabase.getInstance(activity).shoppingDao().update(mShopping)
                } else {
                    AppRoomDatabase.getInstance(activity).shoppingDao().insert(mShopping)
                }
            }

            dialog.dismiss()
            activity.finish()
        }
    }

    // ------------------------------------------------------------------ //
    //  Load from Room                                                      //
    // ------------------------------------------------------------------ //

    inner class LoadShoppingTask : Runnable {
        /**
         * The executor thread only launches an IO coroutine; the query and field updates run
         * there, and the loaded mShopping is the object a later save updates.
         */
        override fun run() {
            CoroutineScope(Dispatchers.IO).launch {
                mShopping = AppRoomDatabase.getInstance(activity)
                    .shoppingDao()
                    .getShopping(shoppingId)

                name.set(mShopping.name)
                targetAmountText.set("${mShopping.targetAmount}")
                dateDay = mShopping.dateDay
                dateMonth = mShopping.dateMonth
                dateYear = mShopping.dateYear
                dateTimestamp = mShopping.dateTimestamp
                date.set(mShopping.date)
                note.set(mShopping.note)

                // Adapter changes go through the main dispatcher; the list is rebuilt with the
                // stored colorType, as onColorSelected does for a user's choice.
                CoroutineScope(Dispatchers.Main).launch {
                    colorItems.get()!!.let { adapter ->
                        adapter.items = ColorListUtils.buildColorItems(mShopping.colorType, this@AddShoppingViewModel)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
