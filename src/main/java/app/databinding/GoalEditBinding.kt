/*
 * Binds a goal edit screen's views to a GoalFormModel and keeps the two in step in both
 * directions. Observable fields of the model are registered by local id, and any change sets a bit
 * in mDirtyFlags. executeBindings later reads only the fields whose bits are set and writes them
 * into the text inputs, error layouts and lists. Text the user types flows back into the same
 * fields through the four InverseBindingListener watchers. Clicks on save or on the date input go
 * through cached listener objects that hold the current model: save either starts a background
 * save behind a progress dialog or sets error messages.
 */
package app.databinding

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.color.ColorAdapter
import binding.ViewBindingAdapters
import com.lanvevan.myexpense.R
import executor.AppExecutors
import app.goals.add.GoalCategoryList
import app.goals.add.GoalFormModel
import app.goals.add.GoalViewModel
import app.validation.AmountValidator
import com.lanvevan.sharedcode.widgets.CustomEditText
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar

/**
 * Slot numbers in the bindings array are fixed. Slot 0 is the root CoordinatorLayout, and slots 1,
 * 3, 4, 6, 10 and 12 go to the superclass views. The remaining used slots are taken in init below,
 * so any other layout for this class would break these casts.
 */
public class GoalEditBinding private constructor(
  bindingComponent: DataBindingComponent?,
  view: View,
  bindings: Array<Any?>
) : SettingsBinding(bindingComponent, view, bindings[1] as TextInputLayout,
    bindings[10] as RecyclerView, bindings[3] as RecyclerView, bindings[6] as TextInputLayout,
    bindings[4] as TextInputLayout, bindings[12] as MaterialToolbar) {
  /**
   * Set once in init from their bindings slots. The views that SettingsBinding owns (inputLayout,
   * categoryList, expenseList, nameInput, amountInput) are reached through the superclass instead.
   */
  public val saveButton: FloatingActionButton
  public val goalNameInput: TextInputEditText
  public val targetAmountInput: TextInputEditText
  public val savedAmountInput: TextInputEditText
  public val targetDateInput: TextInputEditText
  public val noteInput: CustomEditText
  /**
   * Created on the first rebind that has a view model and reused after that. executeBindings only
   * changes which model they point at, so the views keep the same listener instances.
   */
  public var saveListener: SaveClickListener? = null
  public var datePickerListener: DatePickerClickListener? = null
  /**
   * Each watcher reads the view's current text and writes it into the matching ObservableField;
   * with no view model the edit is dropped. Setting the field fires onFieldChange, which sets its
   * dirty bit, and the next rebind writes the same text back, which the text adapter leaves alone
   * when the contents have not changed.
   */
  public val goalNameWatcher: InverseBindingListener = object : InverseBindingListener {
    public override fun onChange() {
      // Pushes the edited text back into viewModel.nameField
      val text = TextViewBindingAdapter.getTextString(goalNameInput)
      val model = viewModel
      if (model != null) {
        val viewModelNameField = model.nameField
        if (viewModelNameField != null) {
          viewModelNameField.set(text)
        }
      }
    }
  }
  public val targetAmountWatcher: InverseBindingListener = object : InverseBindingListener {
    public override fun onChange() {
      // Pushes the edited text back into viewModel.targetAmountField
      val text = TextViewBindingAdapter.getTextString(targetAmountInput)
      val model = viewModel
      if (model != null) {
        val viewModelTargetAmountField = model.targetAmountField
        if (viewModelTargetAmountField != null) {
          viewModelTargetAmountField.set(text)
        }
      }
    }
  }
  public val savedAmountWatcher: InverseBindingListener = object : InverseBindingListener {
    public override fun onChange() {
      // Pushes the edited text back into viewModel.savedAmountField
      val text = TextViewBindingAdapter.getTextString(savedAmountInput)
      val model = viewModel
      if (model != null) {
        val viewModelSavedAmountField = model.savedAmountField
        if (viewModelSavedAmountField != null) {
          viewModelSavedAmountField.set(text)
        }
      }
    }
  }
  public val noteWatcher: InverseBindingListener = object : InverseBindingListener {
    public override fun onChange() {
      // Pushes the edited text back into viewModel.noteField
      val text = TextViewBindingAdapter.getTextString(noteInput)
      val model = viewModel
      if (model != null) {
        val viewModelNoteField = model.noteField
        if (viewModelNoteField != null) {
          viewModelNoteField.set(text)
        }
      }
    }
  }
  /**
   * Set of pending work: bits 0x1 to 0x200 match local field ids 0 to 9, 0x800 marks a new view
   * model and 0x1000 marks a full rebind. It starts at -1 (all bits set), but init's invalidateAll
   * replaces that with 0x1000.
   */
  public var mDirtyFlags: Long = -1
  /**
   * mapBindings walks the view tree into a 15-slot array and uses sViewsWithIds to place the views
   * it finds by id.
   */
  public constructor(view: View, bindingComponent: DataBindingComponent?) :
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15,
      null, sViewsWithIds)) {
  }

  /**
   * Tags are cleared once the views are picked up. setRootTag then ties the root view to this
   * binding, and invalidateAll schedules the first full bind.
   */
  init {
    (bindings[0] as CoordinatorLayout).setTag(null)
    this.saveButton = bindings[11] as FloatingActionButton
    this.saveButton.setTag(null)
    this.goalNameInput = bindings[2] as TextInputEditText
    this.goalNameInput.setTag(null)
    this.targetAmountInput = bindings[5] as TextInputEditText
    this.targetAmountInput.setTag(null)
    this.savedAmountInput = bindings[7] as TextInputEditText
    this.savedAmountInput.setTag(null)
    this.targetDateInput = bindings[8] as TextInputEditText
    this.targetDateInput.setTag(null)
    this.noteInput = bindings[9] as CustomEditText
    this.noteInput.setTag(null)
    inputLayout.setTag(null)
    categoryList.setTag(null)
    expenseList.setTag(null)
    nameInput.setTag(null)
    amountInput.setTag(null)
    setRootTag(view)
    invalidateAll()
  }

  /**
   * 0x1000 is part of every mask that executeBindings tests. A full invalidation therefore
   * re-reads all fields, and it also installs the text watchers, which happens only on this bit.
   */
  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1000L
    }
    requestRebind()
  }

  /**
   * True while any dirty bit is still waiting for executeBindings to clear it.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  /**
   * Id 1 sets the view model and returns true, and id 2 is accepted without being stored. Any
   * other id returns false, telling the caller this layout lacks that variable. A value of the
   * wrong type throws ClassCastException, while a null model under id 1 is allowed and clears the
   * bound values on the next rebind.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (2 == variableId) {
      // only type-checked; this binding does not use it
      variable as GoalViewModel?
    }
    else if (1 == variableId) {
      setViewModel(variable as GoalFormModel?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Sets bit 0x800, which every field mask in executeBindings includes. Swapping the model
   * therefore re-reads all ten fields, re-registers them against the new model and re-points the
   * click listeners.
   */
  public override fun setViewModel(ViewModel: GoalFormModel?) {
    this.viewModel = ViewModel
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x0800L
    }
    notifyPropertyChanged(1)
    super.requestRebind()
  }

  /**
   * Called when a registered observable changes. localFieldId is the slot given to
   * updateRegistration in executeBindings, so a change to nameField arrives as 1 and goes to
   * onChangeViewModelNameField. Unknown slots return false, meaning no rebind is needed.
   */
  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int
  ): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelTargetAmountField(`object` as ObservableField<String>?, fieldId)
      }
      1 -> {
        return onChangeViewModelNameField(`object` as ObservableField<String>?, fieldId)
      }
      2 -> {
        return onChangeViewModelItemsField(`object` as ObservableField<ColorAdapter>?, fieldId)
      }
      3 -> {
        return onChangeViewModelNameError(`object` as ObservableField<String>?, fieldId)
      }
      4 -> {
        return onChangeViewModelSavedAmountError(`object` as ObservableField<String>?, fieldId)
      }
      5 -> {
        return onChangeViewModelNoteField(`object` as ObservableField<String>?, fieldId)
      }
      6 -> {
        return onChangeViewModelSavedAmountField(`object` as ObservableField<String>?, fieldId)
      }
      7 -> {
        return onChangeViewModelTargetAmountError(`object` as ObservableField<String>?, fieldId)
      }
      8 -> {
        return onChangeViewModelCategoriesField(`object` as ObservableField<GoalCategoryList>?,
            fieldId)
      }
      9 -> {
        return onChangeViewModelTargetDateField(`object` as ObservableField<String>?, fieldId)
      }
    }
    return false
  }

  /**
   * Each of these handlers reacts only to fieldId 0, the whole-value change of an ObservableField,
   * and sets one dirty bit; other fieldIds return false. Here slot 0 sets 0x1, so the next rebind
   * runs just the 0x1801 branches and refreshes targetAmountInput.
   */
  private fun onChangeViewModelTargetAmountField(
    ViewModelTargetAmountField: ObservableField<String>?,
    fieldId: Int
  ): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x0001L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelNameField(ViewModelNameField: ObservableField<String>?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x0002L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelItemsField(ViewModelItemsField: ObservableField<ColorAdapter>?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x0004L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelNameError(ViewModelNameError: ObservableField<String>?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x0008L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelSavedAmountError(
    ViewModelSavedAmountError: ObservableField<String>?,
    fieldId: Int
  ): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x0010L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelNoteField(ViewModelNoteField: ObservableField<String>?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x0020L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelSavedAmountField(
    ViewModelSavedAmountField: ObservableField<String>?,
    fieldId: Int
  ): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x0040L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelTargetAmountError(
    ViewModelTargetAmountError: ObservableField<String>?,
    fieldId: Int
  ): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x0080L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelCategoriesField(
    ViewModelCategoriesField: ObservableField<GoalCategoryList>?,
    fieldId: Int
  ): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x0100L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelTargetDateField(
    ViewModelTargetDateField: ObservableField<String>?,
    fieldId: Int
  ): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x0200L
        }
        return true
      }
    }
    return false
  }

  /**
   * Every read of the model is guarded by a mask made of its own bit plus 0x800 and 0x1000. For
   * example, flags of 0x0020 after a note edit pass only the 0x1820 tests. Only noteField is
   * re-read and only noteInput is rewritten, while the other locals stay null and their views are
   * not touched.
   */
  public override fun executeBindings() {
    var dirtyFlags = 0L
    // Flags are copied and reset under the lock, so changes arriving during the bind set fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val viewModel = this.viewModel
    var viewModelTargetAmountFieldGet: String? = null
    var viewModelNameFieldGet: String? = null
    var viewModelItemsFieldGet: ColorAdapter? = null
    var viewModelNameErrorGet: String? = null
    var viewModelSavedAmountErrorGet: String? = null
    var viewModelSaveClickListener: SaveClickListener? = null
    var viewModelDateClickListener: DatePickerClickListener? = null
    var viewModelNoteFieldGet: String? = null
    var viewModelSavedAmountFieldGet: String? = null
    var viewModelTargetAmountErrorGet: String? = null
    var viewModelCategoriesFieldGet: GoalCategoryList? = null
    var viewModelTargetDateFieldGet: String? = null

    // 0x1bff covers every bit that feeds a read: the ten field bits, 0x800 and 0x1000.
    if ((dirtyFlags and 0x1bffL) != 0L) {


        if ((dirtyFlags and 0x1801L) != 0L) {

                // read viewModel.targetAmountField
                val viewModelTargetAmountField = if (viewModel != null) viewModel.targetAmountField else null
                // Registering in slot 0 subscribes to this field and replaces any earlier
                // observable in that slot. With no model the field is null, the slot is
                // unsubscribed and the view later gets null text.
                updateRegistration(0, viewModelTargetAmountField)

                if (viewModelTargetAmountField != null) {
                    viewModelTargetAmountFieldGet = viewModelTargetAmountField.get()
                }
        }
        if ((dirtyFlags and 0x1802L) != 0L) {

                // read viewModel.nameField
                val viewModelNameField = if (viewModel != null) viewModel.nameField else null
                updateRegistration(1, viewModelNameField)

                if (viewModelNameField != null) {
                    viewModelNameFieldGet = viewModelNameField.get()
                }
        }
        if ((dirtyFlags and 0x1804L) != 0L) {

                // read viewModel.itemsField
                val viewModelItemsField = if (viewModel != null) viewModel.itemsField else null
                updateRegistration(2, viewModelItemsField)

                if (viewModelItemsField != null) {
                    viewModelItemsFieldGet = viewModelItemsField.get()
                }
        }
        if ((dirtyFlags and 0x1808L) != 0L) {

                // read viewModel.nameError
                val viewModelNameError = if (viewModel != null) viewModel.nameError else null
                updateRegistration(3, viewModelNameError)

                if (viewModelNameError != null) {
                    viewModelNameErrorGet = viewModelNameError.get()
                }
        }
        if ((dirtyFlags and 0x1810L) != 0L) {

                // read viewModel.savedAmountError
                val viewModelSavedAmountError = if (viewModel != null) viewModel.savedAmountError else null
                updateRegistration(4, viewModelSavedAmountError)

                if (viewModelSavedAmountError != null) {
                    viewModelSavedAmountErrorGet = viewModelSavedAmountError.get()
                }
        }
        // Needs a model as well as the model or full-rebind bit. Without a model both listener
        // locals stay null, so the setOnClickListener calls further down remove the click
        // handling.
        if ((dirtyFlags and 0x1800L) != 0L && viewModel != null) {

                // reuse the cached click listeners, pointing them at the current view model
                var saveClick = saveListener
                if (saveClick == null) {

                    saveClick = SaveClickListener()
                    saveListener = saveClick
                }
                saveClick.value = viewModel
                viewModelSaveClickListener = saveClick

                var dateClick = datePickerListener
                if (dateClick == null) {

                    dateClick = DatePickerClickListener()
                    datePickerListener = dateClick
                }
                dateClick.value = viewModel
                viewModelDateClickListener = dateClick
        }
        if ((dirtyFlags and 0x1820L) != 0L) {

                // read viewModel.noteField
                val viewModelNoteField = if (viewModel != null) viewModel.noteField else null
                updateRegistration(5, viewModelNoteField)

                if (viewModelNoteField != null) {
                    viewModelNoteFieldGet = viewModelNoteField.get()
                }
        }
        if ((dirtyFlags and 0x1840L) != 0L) {

                // read viewModel.savedAmountField
                val viewModelSavedAmountField = if (viewModel != null) viewModel.savedAmountField else null
                updateRegistration(6, viewModelSavedAmountField)

                if (viewModelSavedAmountField != null) {
                    viewModelSavedAmountFieldGet = viewModelSavedAmountField.get()
                }
        }
        if ((dirtyFlags and 0x1880L) != 0L) {

                // read viewModel.targetAmountError
                val viewModelTargetAmountError = if (viewModel != null) viewModel.targetAmountError else null
                updateRegistration(7, viewModelTargetAmountError)

                if (viewModelTargetAmountError != null) {
                    viewModelTargetAmountErrorGet = viewModelTargetAmountError.get()
                }
        }
        if ((dirtyFlags and 0x1900L) != 0L) {

                // read viewModel.categoriesField
                val viewModelCategoriesField = if (viewModel != null) viewModel.categoriesField else null
                updateRegistration(8, viewModelCategoriesField)

                if (viewModelCategoriesField != null) {
                    viewModelCategoriesFieldGet = viewModelCategoriesField.get()
                }
        }
        if ((dirtyFlags and 0x1a00L) != 0L) {

                // read viewModel.targetDateField
                val viewModelTargetDateField = if (viewModel != null) viewModel.targetDateField else null
                updateRegistration(9, viewModelTargetDateField)

                if (viewModelTargetDateField != null) {
                    viewModelTargetDateFieldGet = viewModelTargetDateField.get()
                }
        }
    }
    if ((dirtyFlags and 0x1800L) != 0L) {

        this.saveButton.setOnClickListener(viewModelSaveClickListener)
        this.targetDateInput.setOnClickListener(viewModelDateClickListener)
    }
    if ((dirtyFlags and 0x1802L) != 0L) {

        TextViewBindingAdapter.setText(this.goalNameInput, viewModelNameFieldGet)
    }
    // Watchers are attached only on a full rebind. The same watcher objects serve every model
    // because they read viewModel at the moment of each edit.
    if ((dirtyFlags and 0x1000L) != 0L) {

        TextViewBindingAdapter.setTextWatcher(this.goalNameInput, null, null, null,
            goalNameWatcher)
        TextViewBindingAdapter.setTextWatcher(this.targetAmountInput, null, null, null,
            targetAmountWatcher)
        TextViewBindingAdapter.setTextWatcher(this.savedAmountInput, null, null, null,
            savedAmountWatcher)
        TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, noteWatcher)
    }
    if ((dirtyFlags and 0x1801L) != 0L) {

        TextViewBindingAdapter.setText(this.targetAmountInput, viewModelTargetAmountFieldGet)
    }
    if ((dirtyFlags and 0x1840L) != 0L) {

        TextViewBindingAdapter.setText(this.savedAmountInput, viewModelSavedAmountFieldGet)
    }
    if ((dirtyFlags and 0x1a00L) != 0L) {

        TextViewBindingAdapter.setText(this.targetDateInput, viewModelTargetDateFieldGet)
    }
    if ((dirtyFlags and 0x1820L) != 0L) {

        TextViewBindingAdapter.setText(this.noteInput, viewModelNoteFieldGet)
    }
    // Errors go to the superclass layouts as paired below: nameError shows on inputLayout,
    // savedAmountError on nameInput and targetAmountError on amountInput.
    if ((dirtyFlags and 0x1808L) != 0L) {

        ViewBindingAdapters.setError(inputLayout, viewModelNameErrorGet)
    }
    // categoryList receives the ColorAdapter held in itemsField, and expenseList below receives
    // the GoalCategoryList held in categoriesField.
    if ((dirtyFlags and 0x1804L) != 0L) {

        ViewBindingAdapters.setAdapter(categoryList, viewModelItemsFieldGet)
    }
    if ((dirtyFlags and 0x1900L) != 0L) {

        ViewBindingAdapters.setAdapter(expenseList, viewModelCategoriesFieldGet)
    }
    if ((dirtyFlags and 0x1810L) != 0L) {

        ViewBindingAdapters.setError(nameInput, viewModelSavedAmountErrorGet)
    }
    if ((dirtyFlags and 0x1880L) != 0L) {

        ViewBindingAdapters.setError(amountInput, viewModelTargetAmountErrorGet)
    }
  }
  /**
   * Maps view ids to bindings slots for mapBindings. The toolbar lands in slot 12, which the
   * constructor hands to the superclass; slots 13 and 14 are filled, but this class does not keep
   * them.
   */
  public companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray()
    init {
        sViewsWithIds.put(R.id.toolBar, 12)
        sViewsWithIds.put(2131362509, 13)
        sViewsWithIds.put(2131362290, 14)
    }
  }
  /**
   * Holds the model that executeBindings sets before attaching this listener to saveButton.
   */
  public class SaveClickListener : View.OnClickListener {
    public var value: GoalFormModel? = null
    public override fun onClick(view: View) {
      // value!! throws if onClick runs before a model has been bound.
      val model = value!!
      val nameEmpty = TextUtils.isEmpty(model.nameField.get())
      val targetAmountValid = AmountValidator.isValidAmount(model.targetAmountField.get())
      val savedAmountValid = AmountValidator.isValidAmount(model.savedAmountField.get())
      // Example: with name "Trip" and both amounts accepted by AmountValidator, a progress dialog
      // is shown and model.Done is submitted to AppExecutors.executor. With an empty name, a valid
      // target and an invalid saved amount, no dialog appears, and only nameError and
      // savedAmountError receive messages.
      if (!nameEmpty && targetAmountValid && savedAmountValid) {
        val dialog = ProgressDialog(model.context)
        dialog.setMessage("Please wait...")
        // Turning off both cancel paths means neither the back button nor a tap outside closes the
        // dialog while the save runs.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        // the save runs in the background; the task is handed the dialog to close
        val task = model.Done(dialog)
        AppExecutors.executor.submit(task)
        return
      }
      // Each failing check sets its own message, so several errors can show at once. The
      // registered error fields push them into the layouts on the next rebind.
      if (nameEmpty) {
        model.nameError.set("Please enter valid goal name")
      }
      if (!targetAmountValid) {
        model.targetAmountError.set("Please enter valid target amount")
      }
      if (!savedAmountValid) {
        model.savedAmountError.set("Please enter valid saved amount")
      }
    }
  }
  /**
   * Follows the same pattern as SaveClickListener: executeBindings sets value, and value!! throws
   * if no model was bound.
   */
  public class DatePickerClickListener : View.OnClickListener {
    public var value: GoalFormModel? = null
    public override fun onClick(view: View) {
      val model = value!!
      Calendar.getInstance()
      // The picker opens on the model's targetYear, targetMonth and targetDay, and model.handler
      // receives the date the user picks.
      val dialog = DatePickerDialog(model.context, model.handler, model.targetYear,
          model.targetMonth, model.targetDay)
      // only dates from now on can be picked
      dialog.datePicker.minDate = System.currentTimeMillis()
      dialog.show()
    }
  }
}
