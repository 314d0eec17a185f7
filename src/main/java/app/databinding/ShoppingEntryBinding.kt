/*
 * Binds the add/edit shopping-entry screen to an AddShoppingEntryRepository view model. Each
 * observable field of the view model has a local id from 0 to 7 and a dirty bit. A change to a
 * field sets its bit in mDirtyFlags, and executeBindings later copies only the flagged values into
 * the views. The three inverse listeners carry text the user types back into the same observable
 * fields. Four nested click listeners hold the current view model and drive saving, date picking,
 * person choice and deletion.
 */
package app.databinding

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.color.ColorAdapter
import binding.ViewBindingAdapters as BindingAdapters
import executor.AppExecutors
import app.dialog.AlertParams as DialogParams
import app.report2.AddShoppingEntryRepository
import app.report2.ReportLoadTrigger as DeleteEntryCallback
import app.report2.GridClickListener
import app.report2.ShoppingEntryListener
import app.dialog.AlertDialogBuilder as ConfirmDialogBuilder
import app.validation.AmountValidator as InputValidator
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.expense.person.PersonActivity
import com.lanvevan.myexpense.room.entity.ShoppingEntry
import com.lanvevan.sharedcode.widgets.CustomEditText
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar

/**
 * The 17-slot bindings array from mapBindings is split here: the superclass gets the layouts,
 * lists, card and toolbar at fixed indices, and the init block at the end claims the rest. An
 * index that does not match the view's real type fails with a ClassCastException while the binding
 * is being built.
 */
class ShoppingEntryBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : AddTransactionBinding(
    bindingComponent,
    root,
    bindings[5] as TextInputLayout?,
    bindings[14] as RecyclerView?,
    bindings[3] as TextInputLayout?,
    bindings[7] as TextInputLayout?,
    bindings[9] as MaterialCardView?,
    bindings[16] as RecyclerView?,
    bindings[10] as RecyclerView?,
    bindings[12] as MaterialToolbar?
) {
    /**
     * Public entry point: mapBindings walks the root's tagged views and the ids in sViewsWithIds
     * to fill an array of 17 slots, indices 0 to 16.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds)
    )

    // Bits 0x1-0x80 mark changed observable fields, 0x200 a new view model, 0x400 a full rebind.
    @JvmField
    var mDirtyFlags = -1L

    /**
     * The listener instances are cached in these fields so each rebind reuses the same object and
     * only swaps its value, rather than allocating a new listener every pass.
     */
    @JvmField
    var mViewModelSaveEntry: SaveClickListener? = null
    @JvmField
    var mViewModelSelectDateAddShoppingEntryRepositoryDateLayoutAppReportAddShoppingEntryRepositoryDateClickListener: DateClickListener? = null
    @JvmField
    var mViewModelPersonAddShoppingEntryRepositoryPersonClickListener: PersonClickListener? = null
    @JvmField
    var mViewModelDelete: DeleteClickListener? = null

    /**
     * The text watcher set up in executeBindings calls this on each edit of nameField; it writes
     * the new text into the view model's itemName field. With no view model or no field, the text
     * stays only in the view.
     */
    @JvmField
    val nameFieldTextAttrChanged: InverseBindingListener = InverseBindingListener {
        // The text is read from the view at call time, not captured, so it is always the current
        // contents.
        val viewModelItemNameJava = TextViewBindingAdapter.getTextString(nameField)
        // Setting the field fires onFieldChange with local id 2, which marks bit 0x4, so the next
        // executeBindings writes the same text back into nameField.
        viewModel?.let { monkeyViewModel ->
            monkeyViewModel.itemName
                ?.let { viewModelItemNameJavaItemName ->
                    viewModelItemNameJavaItemName.set(viewModelItemNameJava)
                }
        }
    }

    /**
     * Same round trip as nameFieldTextAttrChanged, for amountField and the amount field; setting
     * it marks bit 0x2.
     */
    @JvmField
    val amountFieldTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val viewModelAmountJava = TextViewBindingAdapter.getTextString(amountField)
        viewModel?.let { monkeyViewModel ->
            monkeyViewModel.amount
                ?.let { viewModelAmountJavaAmount ->
                    viewModelAmountJavaAmount.set(viewModelAmountJava)
                }
        }
    }

    /**
     * Same round trip for noteField and the note field; setting it marks bit 0x40.
     */
    @JvmField
    val noteFieldTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val viewModelNoteJava = TextViewBindingAdapter.getTextString(noteField)
        viewModel?.let { monkeyViewModel ->
            monkeyViewModel.note
                ?.let { viewModelNoteJavaNote ->
                    viewModelNoteJavaNote.set(viewModelNoteJava)
                }
        }
    }

    /**
     * Assigned in the init block rather than at declaration, so it holds a value only once that
     * block has run.
     */
    @JvmField
    val deleteButton: CustomImageView
    @JvmField
    val saveButton: FloatingActionButton
    @JvmField
    val amountField: TextInputEditText = bindings[6] as TextInputEditText
    @JvmField
    val nameField: TextInputEditText = bindings[4] as TextInputEditText
    @JvmField
    val noteField: CustomEditText = bindings[8] as CustomEditText
    @JvmField
    val dateField: TextInputEditText = bindings[2] as TextInputEditText

    /**
     * True while any bit is set, including the 0x400 bit that invalidateAll leaves before the
     * first bind.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return false
    }

    /**
     * Replaces every bit with the full-rebind bit 0x400. Each mask in executeBindings contains
     * 0x400, so every section runs on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 1024 }
        requestRebind()
    }

    /**
     * The data binding runtime calls this with the local id given to updateRegistration in
     * executeBindings. Ids 0 to 7 map to rowsHolder, amount, itemName, deleteSourceFiles, price,
     * quantity, note and date. A true result asks for a rebind; unknown ids return false.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // The casts assume each id keeps the type registered for it in executeBindings; reusing an
        // id for another type would throw here.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelRowsHolder(`object` as ObservableField<ColorAdapter?>?, fieldId)
            }
            1 -> {
                return onChangeViewModelAmount(`object` as ObservableField<String?>?, fieldId)
            }
            2 -> {
                return onChangeViewModelItemName(`object` as ObservableField<String?>?, fieldId)
            }
            3 -> {
                return onChangeViewModelDeleteSourceFiles(`object` as ObservableBoolean?, fieldId)
            }
            4 -> {
                return onChangeViewModelPrice(`object` as ObservableField<String?>?, fieldId)
            }
            5 -> {
                return onChangeViewModelQuantity(`object` as ObservableField<String?>?, fieldId)
            }
            6 -> {
                return onChangeViewModelNote(`object` as ObservableField<String?>?, fieldId)
            }
            7 -> {
                return onChangeViewModelDate(`object` as ObservableField<String?>?, fieldId)
            }
        }
        return false
    }

    /**
     * Each of these handlers follows one pattern: it reacts only to fieldId 0, a change of the
     * whole observable, and sets a single bit. rowsHolder uses 0x1, amount 0x2, itemName 0x4,
     * deleteSourceFiles 0x8, price 0x10, quantity 0x20, note 0x40 and date 0x80.
     */
    private fun onChangeViewModelRowsHolder(
        ViewModelRowsHolder: ObservableField<ColorAdapter?>?,
        fieldId: Int
    ): Boolean {
        // Any other fieldId is ignored and reported as unhandled, so no rebind is requested for
        // it.
        if (fieldId != 0) {
            return false
        }
        // The OR runs under the same lock that executeBindings uses to read and clear the flags,
        // so a bit set during a bind is not lost.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        return true
    }

    private fun onChangeViewModelAmount(
        ViewModelAmount: ObservableField<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
        return true
    }

    private fun onChangeViewModelItemName(
        ViewModelItemName: ObservableField<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        return true
    }

    private fun onChangeViewModelDeleteSourceFiles(
        ViewModelDeleteSourceFiles: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
        return true
    }

    private fun onChangeViewModelPrice(
        ViewModelPrice: ObservableField<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
        return true
    }

    private fun onChangeViewModelQuantity(
        ViewModelQuantity: ObservableField<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
        return true
    }

    private fun onChangeViewModelNote(
        ViewModelNote: ObservableField<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
        return true
    }

    private fun onChangeViewModelDate(
        ViewModelDate: ObservableField<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
        return true
    }

    /**
     * Variable id 1 is the view model and id 2 a GridClickListener; any other id returns false so
     * the caller knows it was not taken.
     */
    override fun setVariable(variableId: Int, `variable`: Any?): Boolean {
        var variableSet = true
        if (2 == variableId) {
            // Only the type is checked; the value is not used by any binding.
            `variable` as GridClickListener?
        } else if (1 == variableId) {
            // A value of the wrong type throws a ClassCastException here rather than being
            // ignored.
            setViewModel(`variable` as AddShoppingEntryRepository?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Storing a new view model, even the same one again, marks 0x200. That reruns every section of
     * executeBindings, re-registers all eight fields against the new object and rewires the click
     * listeners.
     */
    override fun setViewModel(ViewModel: AddShoppingEntryRepository?) {
        this.viewModel = ViewModel
        // Set before requestRebind so the pass that runs sees the new bit.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
        // Property id 1 matches the variable id accepted in setVariable.
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Works in two steps. It first reads values from the view model for each flagged bit, then
     * writes to the views only where the same bit is set. Example: a change to the note field
     * alone leaves 0x40, which passes the 0x6ff guard, reads only note, and updates only
     * noteField.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        // The flags are copied and cleared in one locked step. A field change arriving mid-pass
        // then sets a fresh bit and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelSaveEntry: SaveClickListener? = null
        var viewModelRowsHolderColorAdapter: ColorAdapter? = null
        var monkey: Int = 0
        var viewModelAmount: String? = null
        val monkeyViewModel: AddShoppingEntryRepository? = viewModel
        var viewModelItemName: String? = null
        var viewModelSelectDateAddShoppingEntryRepositoryDateLayoutAppReportAddShoppingEntryRepositoryDateClickListener: DateClickListener? = null
        var viewModelDelete: DeleteClickListener? = null
        var viewModelDeleteSourceFiles: Boolean = false
        var viewModelPrice: String? = null
        var viewModelPersonAddShoppingEntryRepositoryPersonClickListener: PersonClickListener? = null
        var viewModelQuantity: String? = null
        var viewModelNote: String? = null
        var viewModelDate: String? = null
        var viewModelDateLayout: ShoppingEntryListener? = null
        // 0x6ff covers the eight field bits plus 0x200 and 0x400; when none is set, there is
        // nothing to read.
        if ((dirtyFlags and 0x6ffL) != 0L) {
            if ((dirtyFlags and 0x601L) != 0L) {
                val viewModelRowsHolder = monkeyViewModel?.rowsHolder
                updateRegistration(0, viewModelRowsHolder)
                viewModelRowsHolderColorAdapter = viewModelRowsHolder?.get()
            }
            if ((dirtyFlags and 0x602L) != 0L) {
                val viewModelAmountField = monkeyViewModel?.amount
                updateRegistration(1, viewModelAmountField)
                viewModelAmount = viewModelAmountField?.get()
            }
            if ((dirtyFlags and 0x604L) != 0L) {
                val viewModelItemNameField = monkeyViewModel?.itemName
                updateRegistration(2, viewModelItemNameField)
                viewModelItemName = viewModelItemNameField?.get()
            }
            // Listeners depend only on which view model is bound, so they are refreshed only on
            // 0x200 or 0x400.
            if ((dirtyFlags and 0x600L) != 0L) {
                // With a view model, the cached listener objects get it as their value. With none,
                // the locals stay null, so the views below lose their click listeners.
                if (monkeyViewModel != null) {
                    viewModelSaveEntry = mViewModelSaveEntry
                    if (viewModelSaveEntry == null) {
                        viewModelSaveEntry = SaveClickListener()
                        mViewModelSaveEntry = viewModelSaveEntry
                    }
                    viewModelSaveEntry.value = monkeyViewModel
                    viewModelSelectDateAddShoppingEntryRepositoryDateLayoutAppReportAddShoppingEntryRepositoryDateClickListener =
                        mViewModelSelectDateAddShoppingEntryRepositoryDateLayoutAppReportAddShoppingEntryRepositoryDateClickListener
                    if (viewModelSelectDateAddShoppingEntryRepositoryDateLayoutAppReportAddShoppingEntryRepositoryDateClickListener == null) {
                        viewModelSelectDateAddShoppingEntryRepositoryDateLayoutAppReportAddShoppingEntryRepositoryDateClickListener =
                            DateClickListener()
                        mViewModelSelectDateAddShoppingEntryRepositoryDateLayoutAppReportAddShoppingEntryRepositoryDateClickListener =
                            viewModelSelectDateAddShoppingEntryRepositoryDateLayoutAppReportAddShoppingEntryRepositoryDateClickListener
                    }
                    viewModelSelectDateAddShoppingEntryRepositoryDateLayoutAppReportAddShoppingEntryRepositoryDateClickListener.value =
                        monkeyViewModel
                    viewModelDateLayout = monkeyViewModel.shoppingEntryListener
                    viewModelPersonAddShoppingEntryRepositoryPersonClickListener =
                        mViewModelPersonAddShoppingEntryRepositoryPersonClickListener
                    if (viewModelPersonAddShoppingEntryRepositoryPersonClickListener == null) {
                        viewModelPersonAddShoppingEntryRepositoryPersonClickListener =
                            PersonClickListener()
                        mViewModelPersonAddShoppingEntryRepositoryPersonClickListener =
                            viewModelPersonAddShoppingEntryRepositoryPersonClickListener
                    }
                    viewModelPersonAddShoppingEntryRepositoryPersonClickListener.value =
                        monkeyViewModel
                    viewModelDelete = mViewModelDelete
                    if (viewModelDelete == null) {
                        viewModelDelete = DeleteClickListener()
                        mViewModelDelete = viewModelDelete
                    }
                    viewModelDelete.value = monkeyViewModel
                } else {
                    viewModelSaveEntry = null
                    viewModelSelectDateAddShoppingEntryRepositoryDateLayoutAppReportAddShoppingEntryRepositoryDateClickListener =
                        null
                    viewModelDateLayout = null
                    viewModelPersonAddShoppingEntryRepositoryPersonClickListener = null
                    viewModelDelete = null
                }
            }
            // A missing view model or field counts as false, which leaves monkey at 8.
            if ((dirtyFlags and 0x608L) != 0L) {
                val viewModelDeleteSourceFilesField = monkeyViewModel?.deleteSourceFiles
                updateRegistration(3, viewModelDeleteSourceFilesField)
                viewModelDeleteSourceFiles = viewModelDeleteSourceFilesField?.get() ?: false
                if ((dirtyFlags and 0x608L) != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelDeleteSourceFiles) 0x1000L else 0x800L
                }
                // The value becomes deleteButton's visibility: false gives 8, View.GONE, and true
                // gives 0, View.VISIBLE. An entry with deleteSourceFiles set therefore shows the
                // delete button.
                monkey = if (!viewModelDeleteSourceFiles) {
                    8
                } else {
                    0
                }
            }
            if ((dirtyFlags and 0x610L) != 0L) {
                val viewModelPriceField = monkeyViewModel?.price
                updateRegistration(4, viewModelPriceField)
                viewModelPrice = viewModelPriceField?.get()
            }
            if ((dirtyFlags and 0x620L) != 0L) {
                val viewModelQuantityField = monkeyViewModel?.quantity
                updateRegistration(5, viewModelQuantityField)
                viewModelQuantity = viewModelQuantityField?.get()
            }
            if ((dirtyFlags and 0x640L) != 0L) {
                val viewModelNoteField = monkeyViewModel?.note
                updateRegistration(6, viewModelNoteField)
                viewModelNote = viewModelNoteField?.get()
            }
            if ((dirtyFlags and 0x680L) != 0L) {
                val viewModelDateField = monkeyViewModel?.date
                updateRegistration(7, viewModelDateField)
                viewModelDate = viewModelDateField?.get()
            }
        }
        // The quantity field supplies the error text shown on amountLayout; SaveClickListener
        // writes its amount message there.
        if ((dirtyFlags and 0x620L) != 0L) {
            BindingAdapters.setError(amountLayout, viewModelQuantity)
        }
        // Passing null listeners here, as happens with no view model, clears any earlier click
        // handling on these views.
        if ((dirtyFlags and 0x600L) != 0L) {
            deleteButton.setOnClickListener(viewModelDelete)
            saveButton.setOnClickListener(viewModelSaveEntry)
            dateField.setOnClickListener(
                viewModelSelectDateAddShoppingEntryRepositoryDateLayoutAppReportAddShoppingEntryRepositoryDateClickListener
            )
            // The end icon of the date layout uses the view model's shoppingEntryListener
            // directly, not a cached wrapper.
            endIconLayout.setEndIconOnClickListener(viewModelDateLayout)
            personView.setOnClickListener(viewModelPersonAddShoppingEntryRepositoryPersonClickListener)
        }
        if ((dirtyFlags and 0x608L) != 0L) {
            deleteButton.visibility = monkey
        }
        if ((dirtyFlags and 0x680L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(dateField, viewModelDate)
        }
        if ((dirtyFlags and 0x604L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameField, viewModelItemName)
        }
        // Text watchers are attached only on the full rebind, so each field gets one watcher, not
        // one per pass.
        if ((dirtyFlags and 0x400L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(
                nameField,
                null,
                null,
                null,
                nameFieldTextAttrChanged
            )
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(
                amountField,
                null,
                null,
                null,
                amountFieldTextAttrChanged
            )
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(
                noteField,
                null,
                null,
                null,
                noteFieldTextAttrChanged
            )
        }
        if ((dirtyFlags and 0x602L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(amountField, viewModelAmount)
        }
        if ((dirtyFlags and 0x640L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(noteField, viewModelNote)
        }
        // The price field supplies the error text shown on itemNameLayout; SaveClickListener
        // writes its item-name message there.
        if ((dirtyFlags and 0x610L) != 0L) {
            BindingAdapters.setError(itemNameLayout, viewModelPrice)
        }
        // The list adapter is replaced whenever rowsHolder changes or a new view model is bound.
        if ((dirtyFlags and 0x601L) != 0L) {
            BindingAdapters.setAdapter(recyclerView, viewModelRowsHolderColorAdapter)
        }
    }

    /**
     * Handles the save button. It needs value to be set, which executeBindings does whenever a
     * view model is bound.
     */
    class SaveClickListener : View.OnClickListener {
        @JvmField
        var value: AddShoppingEntryRepository? = null

        override fun onClick(view: View) {
            // A click that arrives with no view model ever assigned throws a NullPointerException.
            val viewModel = value!!
            val empty = TextUtils.isEmpty(viewModel.itemName.get())
            val validAmount = InputValidator.isValidAmount(viewModel.amount.get())
            // Both checks must pass. An empty item name fails even when the amount is valid.
            if (!empty && validAmount) {
                val dialog = ProgressDialog(viewModel.activity)
                dialog.setMessage("Please wait...")
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                // The progress dialog cannot be cancelled by back or by an outside touch, so the
                // user waits until something dismisses it.
                dialog.show()
                // The dialog is handed to the task, and the task runs on the shared executor
                // rather than the UI thread.
                val saveTask = viewModel.DoneTask(dialog)
                AppExecutors.executor.submit(saveTask)
                return
            }
            // Both errors can be set by the same click. An empty name with an amount that
            // isValidAmount rejects writes both messages. Neither message is cleared here once the
            // input becomes valid.
            if (empty) {
                viewModel.price.set("Please enter valid item name")
            }
            if (!validAmount) {
                viewModel.quantity.set("Please enter valid amount")
            }
        }
    }

    /**
     * Opens a date picker for the date field.
     */
    class DateClickListener : View.OnClickListener {
        @JvmField
        var value: AddShoppingEntryRepository? = null

        override fun onClick(view: View) {
            val viewModel = value!!
            Calendar.getInstance()
            // The picker starts at the view model's year, month and day. The chosen date goes to
            // viewModel.dateSetListener, not back into this class.
            DatePickerDialog(
                viewModel.activity,
                viewModel.dateSetListener,
                viewModel.year,
                viewModel.month,
                viewModel.day
            ).show()
        }
    }

    /**
     * Opens the person picker screen from the view model's activity.
     */
    class PersonClickListener : View.OnClickListener {
        @JvmField
        var value: AddShoppingEntryRepository? = null

        override fun onClick(view: View) {
            val activity = value!!.activity
            // The extra tells PersonActivity that it was opened by an item click.
            val intent = Intent(activity, PersonActivity::class.java)
            intent.putExtra("isItemClick", true)
            // Started for a result, so the chosen person comes back to the activity's
            // onActivityResult with request code 119.
            activity.startActivityForResult(intent, 119)
        }
    }

    /**
     * Asks for confirmation before deleting the bound shopping entry.
     */
    class DeleteClickListener : View.OnClickListener {
        @JvmField
        var value: AddShoppingEntryRepository? = null

        override fun onClick(view: View) {
            val viewModel = value!!
            val shoppingEntry: ShoppingEntry = viewModel.shoppingEntry
            val itemName: String = shoppingEntry.itemName
            val builder = ConfirmDialogBuilder()
            // The cast assumes the builder's params object is an AlertParams.
            val params = builder.params as DialogParams
            params.iconRes = R.drawable.ic_delete
            params.title = itemName
            params.message = "Do you really want to delete this item from shopping list?"
            params.positiveText = "Delete"
            // Nothing is deleted here. The delete is left to this callback, built from the view
            // model, when the dialog's positive button is chosen.
            params.callback = DeleteEntryCallback(viewModel)
            builder.show(viewModel.activity)
        }
    }

    /**
     * The slots 12 to 16 here are filled by view id alone, since these views have no binding
     * expression.
     */
    companion object {
        // Views that have an id but no binding expression, with their index in the bindings array.
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.customDrawing, 12)
            sViewsWithIds.put(R.id.button, 13)
            sViewsWithIds.put(R.id.colorPalette, 14)
            sViewsWithIds.put(R.id.deleteFiles, 15)
            sViewsWithIds.put(R.id.person, 16)
        }
    }

    /**
     * Runs after every property initializer above, so all fields hold views by now. deleteButton
     * and saveButton must be assigned before invalidateAll, because executeBindings uses them.
     */
    init {
        amountLayout.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        // Clearing each tag removes the marker that mapBindings used to find the view, so the
        // views do not keep binding tags.
        deleteButton = bindings[1] as CustomImageView
        deleteButton.setTag(null)
        saveButton = bindings[11] as FloatingActionButton
        saveButton.setTag(null)
        dateField.setTag(null)
        nameField.setTag(null)
        amountField.setTag(null)
        noteField.setTag(null)
        itemNameLayout.setTag(null)
        endIconLayout.setTag(null)
        personView.setTag(null)
        recyclerView.setTag(null)
        // Links the root view to this binding so the binding can be looked up from the root later.
        setRootTag(root)
        // Sets 0x400 and schedules the first bind, which reads every field, wires all listeners
        // and attaches the text watchers.
        invalidateAll()
    }
}
