/*
 * Backs the add/edit category bottom sheet with observable fields for data binding and a
 * horizontal color picker. Construction fills the picker with a default list and submits LoadTask,
 * which in edit mode loads the category for the current company into the fields, or in add mode
 * starts a blank Category. Picking a color rebuilds the picker list through onColorSelected.
 * SaveTask copies the fields and the selected color back into category and then inserts or updates
 * it, so it depends on LoadTask having assigned category first.
 */
package app.category.add

import android.app.Activity
import android.app.ProgressDialog
import android.text.TextUtils
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.color.ColorAdapter
import app.color.ColorItem
import app.color.ColorSelectListener
import executor.AppExecutors
import app.date.DateFormatter
import app.util3.ColorListUtils
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Category
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoryEditor(
    val activity: Activity,
    colorRecyclerView: RecyclerView,
    editMode: Boolean,
    val categoryId: Int,
    val dialog: BottomSheetDialog
) : ColorSelectListener {

    /**
     * Only LoadTask assigns this. Until it does, or in edit mode when no current company is found,
     * any read throws, and both SaveTask and CategoryDeleteListener read it.
     */
    lateinit var category: Category
    val categoryName = ObservableField("")
    /**
     * Holds the name validation message, which the callback below clears once categoryName becomes
     * non-empty.
     */
    val nameError = ObservableField("")
    val note = ObservableField("")
    val categoryType = ObservableField(1)
    val title = ObservableField("")
    val isEditMode = ObservableBoolean(false) // edit or add
    val colorAdapter = ColorAdapter(ArrayList())

    init {
        isEditMode.set(editMode)

        colorRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        colorRecyclerView.adapter = colorAdapter
        // The default list is shown before loading, so add mode has colors at once, and edit mode
        // later replaces them with the stored category's colors.
        colorAdapter.items = ColorListUtils.colorList(this)
        colorAdapter.notifyDataSetChanged()
        AppExecutors.executor.submit(LoadTask())

        categoryName.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (sender == categoryName) {
                    // This only clears the error, and an empty name never sets one here.
                    if (!TextUtils.isEmpty(categoryName.get())) {
                        nameError.set("")
                    }
                }
            }
        })
    }

    /**
     * The whole list is replaced rather than one item toggled, and ColorListUtils builds the new
     * list from the picked color and this listener.
     */
    override fun onColorSelected(color: Int) {
        val list = ColorListUtils.colorsFor(color, this)
        colorAdapter.items = list
        colorAdapter.notifyDataSetChanged()
    }

    inner class LoadTask : Runnable {
        override fun run() {
            // Inside title.run the bare set calls target title, while categoryType, categoryName
            // and note are set by name.
            title.run {
                if (isEditMode.get()) {
                    set(activity.resources.getString(R.string.edit_category))

                    val company = AppRoomDatabase.getInstance(activity).companyDao().getCurrentCompany(2)

                    company?.let {
                        category = AppRoomDatabase.getInstance(activity)
                            .categoryDao()
                            .getCategory(it.companyId, categoryId)
                        categoryType.set(category.categoryType)
                        categoryName.set(category.category)
                        note.set(category.note)
                        // set color
                        val list = ColorListUtils.colorsFor(category.colorType, this@CategoryEditor)
                        // Only the adapter change is posted to the UI thread, and the observable
                        // fields above are set from whatever thread runs this task.
                        activity.runOnUiThread {
                            colorAdapter.items = list
                            colorAdapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    // Add mode starts from a fresh Category, so the insert keeps its defaults for
                    // any field SaveTask leaves alone, such as the color when nothing is selected.
                    category = Category()
                    set(activity.resources.getString(R.string.add_category))
                }
            }
        }
    }

    inner class SaveTask(val progressDialog: ProgressDialog) : Runnable {
        override fun run() {
            val company = AppRoomDatabase.getInstance(activity)
                .companyDao()
                .getCurrentCompany(2)

            // Without a current company nothing is saved; only the progress dialog is dismissed.
            if (company == null) progressDialog.dismiss()
            company?.let {
                // initialize
                category.companyId = company.companyId
                // The !! throws only if categoryType was set to null, since it starts at 1.
                category.categoryType = categoryType.get()!!
                category.category = categoryName.get()
                category.note = note.get()
                // These flags are written with the same fixed values on every save, so an update
                // overwrites whatever was stored.
                category.isEditable = 1
                category.favorite = 2
                category.inTrash = 2
                category.isDefault = 2
                category.currentDateTime = DateFormatter.currentDateTime()

                // select color type
                for (x in colorAdapter.items) {
                    // The first selected ColorItem wins, and other entry types are skipped. With
                    // no selection, colorOne and colorType keep their previous values.
                    if (x is ColorItem) {
                        if (x.isSelected.get()) {
                            category.colorOne = x.color.get()
                            category.colorType = x.colorType.get()!!
                            break
                        }
                    }
                }

                // The write is launched but not awaited, so both dialogs below close at once,
                // possibly before the insert or update finishes.
                CoroutineScope(Dispatchers.IO).launch {
                    if (isEditMode.get()) {
                        AppRoomDatabase.getInstance(activity).categoryDao().update(category)
                    } else {
                        AppRoomDatabase.getInstance(activity).categoryDao().insert(category)
                    }
                }

                progressDialog.dismiss()
                dialog.dismiss()
            }
        }
    }
}
