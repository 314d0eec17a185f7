/*
 * Holds the state of the add or edit goal form as observable fields for data binding, together
 * with the adapters for goal suggestions and colors. On construction it fills the suggestion list
 * with nothing selected and fills the color list. It also attaches one GoalFieldWatcher to the
 * name and both amount fields. It then either starts a fresh Goal or, when editing, loads the
 * stored one through FromUpdate, which fills the fields later. Done copies the fields and the
 * chosen color into goal and writes it to the database.
 */
package app.goals.add

import android.app.ProgressDialog
import androidx.databinding.ObservableField
import recycler.ListItem
import app.color.ColorAdapter
import app.color.ColorItem
import app.color.ColorSelectListener
import executor.AppExecutors
import app.util3.ColorListUtils
import app.util3.NumberUtils
import com.lanvevan.myexpense.expense.goals.add.AddGoalActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Goal
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoalFormModel(
    var activity: AddGoalActivity,
    val isUpdate: Boolean,
    val goalId: Int
) : ColorSelectListener {

    // ── UI fields ─────────────────────────────────────────────────────────
    val nameField        = ObservableField<String>()
    val nameError        = ObservableField<String>()
    val selectedType     = ObservableField<Int>(0)
    val targetAmountField = ObservableField<String>()
    val targetAmountError = ObservableField<String>()
    /**
     * Saved amount starts as the text "0", so an untouched field still parses as a number.
     */
    val savedAmountField  = ObservableField<String>("0")
    val savedAmountError  = ObservableField<String>()
    val targetDateField   = ObservableField<String>(app.date.DateFormatter.currentDate())
    val noteField        = ObservableField<String>("")

    val itemsField       = ObservableField<ColorAdapter>()
    val categoriesField  = ObservableField<GoalCategoryList>()

    /**
     * Target date parts default to today; Calendar.MONTH is zero-based, so a January date is
     * stored with month 0.
     */
    var targetDay  = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    var targetMonth = Calendar.getInstance().get(Calendar.MONTH)
    var targetYear  = Calendar.getInstance().get(Calendar.YEAR)
    var targetTimestamp = ColorListUtils.now()

    /**
     * Set in init for a new goal, or on a background coroutine by FromUpdate when editing; reading
     * it before then throws UninitializedPropertyAccessException.
     */
    lateinit var goal: Goal  // goal being edited or created

    init {
        categoriesField.set(GoalCategoryList(ArrayList()))
        // 0 is passed as the selected id, which is none of the ids 1 to 9 used by
        // populateCategories.
        populateCategories(0)

        itemsField.set(ColorAdapter(ArrayList()))
        val colors = ColorListUtils.colorItems(this)
        // The adapter was set on the line above, so the !! cannot fail here.
        val colorAdapter = itemsField.get()!!
        colorAdapter.items = colors
        colorAdapter.notifyDataSetChanged()

        // Watch for changes
        val watcher = GoalFieldWatcher(this)
        nameField.addOnPropertyChangedCallback(watcher)
        targetAmountField.addOnPropertyChangedCallback(watcher)
        savedAmountField.addOnPropertyChangedCallback(watcher)

        // Load existing goal if update
        if (isUpdate) {
            // Loading runs off the main thread, so the fields keep their defaults until FromUpdate
            // posts the stored values back.
            AppExecutors.executor.submit(FromUpdate())
        } else {
            goal = Goal()
        }
    }

    /**
     * Kotlin runs property initialisers and init blocks in source order, so handler and
     * selectedTypeName are still unset while the init block above runs.
     */
    val handler = GoalFormHandler(this)

    /** Name of the picked goal suggestion; picking one puts it in the name field. */
    val selectedTypeName = ObservableField<String>().apply {
        // ObservableField only notifies when the value changes, so each new suggestion name is
        // copied once into nameField, which in turn lets the watcher clear the name error.
        addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                nameField.set(get())
            }
        })
    }

    /** A goal suggestion was picked: redraw the suggestions with it selected. */
    fun onTypeSelected(typeId: Int) {
        populateCategories(typeId)
    }

    /** The form's screen, as the Context dialogs are built with. */
    val context: android.content.Context
        get() = activity

    /**
     * Replaces the whole item list with nine new items that all carry the same selected id; for
     * example, onTypeSelected(3) gives every item selectedState 3, and only the item with typeId 3
     * matches it.
     */
    fun populateCategories(selectedState: Int) {
        val categoryList = categoriesField.get()!!
        val listItems = ArrayList<ListItem>()
        listItems.add(GoalCategoryItem(1, "New Vehicle", this, selectedState))
        listItems.add(GoalCategoryItem(2, "New Home", this, selectedState))
        listItems.add(GoalCategoryItem(3, "Holiday Trip", this, selectedState))
        listItems.add(GoalCategoryItem(4, "Education", this, selectedState))
        listItems.add(GoalCategoryItem(5, "Emergency Fund", this, selectedState))
        listItems.add(GoalCategoryItem(6, "Health Care", this, selectedState))
        listItems.add(GoalCategoryItem(7, "Party", this, selectedState))
        listItems.add(GoalCategoryItem(8, "Kids Spoiling", this, selectedState))
        listItems.add(GoalCategoryItem(9, "Charity", this, selectedState))
        categoryList.items = listItems
        categoryList.notifyDataSetChanged()
    }

    /**
     * Called back through ColorSelectListener; replaces every color item with those built for the
     * given color type.
     */
    override fun refreshItems(colorType: Int) {
        val colors = ColorListUtils.colorItemsFor(colorType, this)
        val colorAdapter = itemsField.get()!!
        colorAdapter.items = colors
        colorAdapter.notifyDataSetChanged()
    }

    /**
     * Saves the form. If there is no current company, nothing is saved, the dialog is dismissed
     * and the activity stays open.
     */
    inner class Done(val progressDialog: ProgressDialog) : Runnable {
        override fun run() {
            val db = AppRoomDatabase.getInstance(activity)
            // Nothing is saved without a current company, because the goal needs that company's
            // id.
            val company = db.companyDao().getCurrentCompany(2)
            if (company != null) {
                goal.setCompanyId(company.getCompanyId())
                goal.setName(nameField.get())
                goal.setTargetAmount(NumberUtils.parseDoubleOrZero(targetAmountField.get()))
                goal.setSavedAmount(NumberUtils.parseDoubleOrZero(savedAmountField.get()))
                goal.setTargetDateDay(targetDay)
                goal.setTargetDateMonth(targetMonth)
                goal.setTargetDateYear(targetYear)
                goal.setTargetDateTimestamp(targetTimestamp)
                goal.setTargetDate(targetDateField.get())
                goal.setIsReached(2)
                goal.setIsActivePaused(1)
                goal.setNote(noteField.get())

                // Apply selected color
                val selectedColor = itemsField.get()!!.items
                    .filterIsInstance<ColorItem>()
                    .firstOrNull { it.selected.get() == true }
                // With no selected color item the goal keeps the colors it already had: the stored
                // ones when editing, or those of a new Goal().
                if (selectedColor != null) {
                    goal.setColorOne(selectedColor.colorOne.get())
                    goal.setColorType(selectedColor.colorType.get()!!)
                }

                // The write is launched on the IO dispatcher and not awaited, so the dialog is
                // dismissed and the activity finished right after it starts.
                CoroutineScope(Dispatchers.IO).launch {
                    // An edit updates the goal loaded by FromUpdate, which keeps the stored id;
                    // otherwise the new goal is inserted.
                    if (isUpdate) AppRoomDatabase.getInstance(activity).goalDao().update(goal)
                    else AppRoomDatabase.getInstance(activity).goalDao().insert(goal)
                }

                progressDialog.dismiss()
                activity.finish()
            } else progressDialog.dismiss()
        }
    }

    inner class FromUpdate : Runnable {
        override fun run() {
            CoroutineScope(Dispatchers.IO).launch {
                // The loaded goal replaces the one Done will later fill and update.
                goal = AppRoomDatabase.getInstance(activity).goalDao().getGoal(goalId)

                // The form's values and adapter change on the main thread, where the binding
                // runs. They are replaced with the stored goal; amounts show as Double text,
                // for example 500.0, and the colors are rebuilt for the stored color type.
                CoroutineScope(Dispatchers.Main).launch {
                    nameField.set(goal.getName())
                    targetAmountField.set(goal.getTargetAmount().toString())
                    savedAmountField.set(goal.getSavedAmount().toString())
                    targetDay  = goal.getTargetDateDay()
                    targetMonth = goal.getTargetDateMonth()
                    targetYear  = goal.getTargetDateYear()
                    targetTimestamp = goal.getTargetDateTimestamp()
                    targetDateField.set(goal.getTargetDate())
                    noteField.set(goal.getNote())
                    // this@GoalFormModel is needed because inside launch `this` is the
                    // CoroutineScope, not the listener.
                    val colors = ColorListUtils.colorItemsFor(goal.getColorType(), this@GoalFormModel)
                    val colorAdapter = itemsField.get()!!
                    colorAdapter.items = colors
                    colorAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
