/*
 * Binds a goal-entry form to an AddShoppingViewModel in both directions. ObservableField values
 * flow into the edit texts, two layout hints and the color RecyclerView, and text watchers copy
 * user edits back into those fields. Each observed field owns one bit in mDirtyFlags:
 * onFieldChange and setViewModel set bits, and executeBindings takes and clears them under the
 * lock, then updates only the views whose bits were set. Two nested click listeners are created
 * once and reused, and each holds the current view model. One opens a date picker; the other
 * validates and saves on a background executor, and its error texts come back into fields this
 * binding shows as hints.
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
import app.shopping.add.AddShoppingViewModel
import app.shopping.add.RepositoryViewModel
import app.validation.AmountValidator
import com.lanvevan.myexpense.R
import com.lanvevan.sharedcode.widgets.CustomEditText
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import executor.AppExecutors
import binding.ViewBindingAdapters
import app.color.ColorAdapter
import java.util.Calendar

class GoalFormBinding : ListFormBinding {
    /**
     * On each text change, copies nameEditText's current string into viewModel.name. If there is
     * no view model, the edit is dropped.
     */
    val nameWatcher = object : InverseBindingListener {

        override fun onChange() {
            val nameEditViewandroidTextAttrChanged = TextViewBindingAdapter.getTextString(nameEditText)
            val viewModelName = viewModel
            val viewModelNameGet = if (viewModelName != null) {
                viewModelName.name
            } else {
                null
            }
            if (viewModelNameGet != null) {
                viewModelNameGet.set(nameEditViewandroidTextAttrChanged)
            }
        }
    }
    /**
     * Copies targetEditText's text into viewModel.targetAmountText, which SaveGoalClickListener
     * later checks with AmountValidator. If there is no view model, the edit is dropped.
     */
    val targetWatcher = object : InverseBindingListener {

        override fun onChange() {
            // Inverse of viewModel.targetAmountText.get()
            //         is viewModel.targetAmountText.set((java.lang.String) callbackArg_0)

            val targetEditViewandroidTextAttrChanged = TextViewBindingAdapter.getTextString(targetEditText)
            val viewModelTargetAmountText = viewModel
            val viewModelTargetAmountTextGet = if (viewModelTargetAmountText != null) {
                viewModelTargetAmountText.targetAmountText
            } else {
                null
            }
            if (viewModelTargetAmountTextGet != null) {
                viewModelTargetAmountTextGet.set(targetEditViewandroidTextAttrChanged)
            }
        }
    }
    /**
     * Copies amountEditText's text into viewModel.note, the same field that executeBindings writes
     * back into amountEditText under bit 0x10.
     */
    val amountWatcher = object : InverseBindingListener {

        override fun onChange() {
            // Inverse of viewModel.note.get()
            //         is viewModel.note.set((java.lang.String) callbackArg_0)

            val amountEditViewandroidTextAttrChanged = TextViewBindingAdapter.getTextString(amountEditText)
            val viewModelNote = viewModel
            val viewModelNoteGet = if (viewModelNote != null) {
                viewModelNote.note
            } else {
                null
            }
            if (viewModelNoteGet != null) {
                viewModelNoteGet.set(amountEditViewandroidTextAttrChanged)
            }
        }
    }
    /**
     * Bit map shared by every method below: 0x1 targetAmountText, 0x2 name, 0x4 colorItems, 0x8
     * titleText, 0x10 note, 0x20 hintText, 0x40 date, 0x100 a new view model, 0x200 a full
     * invalidate. It starts with every bit set (-1L), but the constructor's invalidateAll replaces
     * that with 0x200.
     */
    var mDirtyFlags = 0xffffffff.toInt().toLong()


    val nameEditText: TextInputEditText
    val targetEditText: TextInputEditText
    val dateEditText: TextInputEditText
    val amountEditText: CustomEditText
    val saveButton: FloatingActionButton
    /**
     * Both listeners start null and are created lazily in executeBindings, then kept across
     * rebinds. Later passes only swap the view model inside them through setValue.
     */
    var datePickerListener: DatePickerClickListener? = null
    var saveListener: SaveGoalClickListener? = null


    /**
     * mapBindings walks the inflated tree into a 12-slot array. Tagged views land at their tag
     * index, and the views listed in sViewsWithIds land at the index mapped to their id.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds))

    /**
     * Slots 1, 7, 3 and 9 are handed to the superclass, and the remaining views used here are kept
     * in this class's fields.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, bindings[1] as TextInputLayout, bindings[7] as RecyclerView, bindings[3] as TextInputLayout, bindings[9] as MaterialToolbar) {
        (bindings[0] as CoordinatorLayout).tag = null
        // Each view's lookup tag is cleared once the view is held in a field.
        nameEditText = bindings[2] as TextInputEditText
        nameEditText.tag = null
        targetEditText = bindings[4] as TextInputEditText
        targetEditText.tag = null
        dateEditText = bindings[5] as TextInputEditText
        dateEditText.tag = null
        amountEditText = bindings[6] as CustomEditText
        amountEditText.tag = null
        saveButton = bindings[8] as FloatingActionButton
        saveButton.tag = null
        nameLayout.tag = null
        itemList.tag = null
        emailLayout.tag = null
        // setRootTag records this binding on the root view. invalidateAll must come last so that
        // the first executeBindings pass runs with bit 0x200, which attaches the text watchers.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Replaces all pending bits with 0x200 instead of OR-ing it in. Every field mask in
     * executeBindings includes 0x200, so the next pass re-reads every field and also attaches the
     * watchers.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    /**
     * Any nonzero bit means executeBindings still has views to update.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Layout variable ids: 1 is the AddShoppingViewModel and 2 a RepositoryViewModel. Any other id
     * returns false, telling the caller this layout does not declare it. A value of the wrong type
     * throws ClassCastException at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (2 == variableId) {
            // accepted, but this layout binds nothing to it
            variable as RepositoryViewModel?
        }
        else if (1 == variableId) {
            setViewModel(variable as AddShoppingViewModel?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateRegistration: 0
     * targetAmountText, 1 name, 2 colorItems, 3 titleText, 4 note, 5 hintText, 6 date. A true
     * return marks the change as handled so a rebind follows; unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeVMTargetAmountText(`object` as ObservableField<*>?, fieldId)
            }
            1 -> {
                return onChangeVMName(`object` as ObservableField<*>?, fieldId)
            }
            2 -> {
                return onChangeVMColorItems(`object` as ObservableField<*>?, fieldId)
            }
            3 -> {
                return onChangeVMTitleText(`object` as ObservableField<*>?, fieldId)
            }
            4 -> {
                return onChangeVMNote(`object` as ObservableField<*>?, fieldId)
            }
            5 -> {
                return onChangeVMHintText(`object` as ObservableField<*>?, fieldId)
            }
            6 -> {
                return onChangeVMDate(`object` as ObservableField<*>?, fieldId)
            }
        }
        return false
    }
    /**
     * Only fieldId 0, a change reported for the whole field, sets bit 0x1. Any other id is ignored
     * and schedules nothing; the six handlers below follow the same rule for their own bits.
     */
    private fun onChangeVMTargetAmountText(VMTargetAmountText: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeVMName(VMName: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeVMColorItems(VMColorItems: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeVMTitleText(VMTitleText: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeVMNote(VMNote: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeVMHintText(VMHintText: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 6 is the last one; its bit 0x40 drives the text of dateEditText.
     */
    private fun onChangeVMDate(VMDate: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    /**
     * Snapshot-and-clear under the lock means changes that arrive during this pass set fresh bits
     * for another pass instead of being lost.
     */
    override fun executeBindings(){
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Locals start null, so a block skipped for lack of its bit leaves its value unused; the
        // write phase tests the same mask before reading it.
        var viewModelDate : ObservableField<String?>? = null
        var viewModelColorItems : ObservableField<ColorAdapter?>? = null
        var viewModelNote: ObservableField<String?>? = null
        var viewModelName :ObservableField<String?>?= null
        var datePickerListenerAndViewModelAndVi: DatePickerClickListener? = null
        var colorItemsViewModelColorItemsGet: ColorAdapter? = null
        var viewModelHintTextGet: String? = null
        var viewModelTitleTextGet: String? = null
        var viewModelTitleText: ObservableField<String?>? = null
        var viewModelDateGet: String? = null
        var viewModelNoteGet :String?= null
        var viewModelHintText: ObservableField<String?>? =null
        var viewModelNameGet:String? = null
        var viewModelTargetAmountText: ObservableField<String?>? = null
        var viewModelTargetAmountTextGet: String? = null
        var saveListenerAndViewModelAndVi: SaveGoalClickListener? = null
        // The property is read once so every block works on the same view model, even if
        // setViewModel runs while this pass is in progress.
        val viewModel = viewModel
        // 0x37f covers field bits 0x1–0x40 plus 0x100 and 0x200, so no read happens unless at
        // least one of them is set.
        if ((dirtyFlags and 0x37fL) != 0L) {
            // Each mask is 0x300 plus the field's own bit. After setViewModel the flags are 0x100,
            // so every block re-reads and re-registers its field. If only name changed, the flags
            // are 0x2 and only the 0x302 block runs.
            if ((dirtyFlags and 0x301L) != 0L) {
                    viewModelTargetAmountText = viewModel?.targetAmountText;

                // updateRegistration moves slot 0's observer onto this field, off any previous
                // view model's field. As a result, onFieldChange hears only the current object.
                updateRegistration(0, viewModelTargetAmountText)
                viewModelTargetAmountTextGet = viewModelTargetAmountText?.get();
            }
            if ((dirtyFlags and 0x300L) != 0L) {
                if (viewModel != null) {
                datePickerListenerAndViewModelAndVi = datePickerListener
                if (datePickerListenerAndViewModelAndVi == null) {
                    datePickerListenerAndViewModelAndVi = DatePickerClickListener()
                    datePickerListener = datePickerListenerAndViewModelAndVi
                }
                datePickerListenerAndViewModelAndVi.setValue(viewModel)

                saveListenerAndViewModelAndVi =  saveListener
                if (saveListenerAndViewModelAndVi == null) {
                    saveListenerAndViewModelAndVi = SaveGoalClickListener()
                    saveListener = saveListenerAndViewModelAndVi
                    }
                saveListenerAndViewModelAndVi.setValue(viewModel)
                }
            }
            if ((dirtyFlags and 0x302L) != 0L) {
                viewModelName = viewModel?.name
                updateRegistration(1, viewModelName)
                viewModelNameGet = viewModelName?.get()
            }
            if ((dirtyFlags and 0x304L) != 0L) {
                    viewModelColorItems = viewModel?.colorItems;

                updateRegistration(2, viewModelColorItems)
                colorItemsViewModelColorItemsGet = viewModelColorItems?.get()
            }
            if ((dirtyFlags and 0x308L) != 0L) {
                    viewModelTitleText = viewModel?.titleText;

                updateRegistration(3, viewModelTitleText)
                viewModelTitleTextGet = viewModelTitleText?.get();
            }
            if ((dirtyFlags and 0x310L) != 0L) {
                viewModelNote = viewModel?.note
                updateRegistration(4, viewModelNote)
                viewModelNoteGet = viewModelNote?.get()

            }
            if ((dirtyFlags and 0x320L) != 0L) {
                    viewModelHintText = viewModel?.hintText;

                updateRegistration(5, viewModelHintText)
                viewModelHintTextGet = viewModelHintText?.get();

            }
            if ((dirtyFlags and 0x340L) != 0L) {
                    viewModelDate = viewModel?.date;

                updateRegistration(6, viewModelDate)
                viewModelDateGet = viewModelDate?.get();
            }
        }
        // Write phase: each view is touched only when its own bit, 0x100 or 0x200 is set, and it
        // uses the values gathered above.
        if ((dirtyFlags and 0x302L) != 0L) {

                TextViewBindingAdapter.setText(nameEditText, viewModelNameGet);
        }
        // Watchers are attached only on a full invalidate, which the constructor triggers. They
        // are not attached again when the view model is swapped.
        if ((dirtyFlags and 0x200L) != 0L) {

                TextViewBindingAdapter.setTextWatcher(nameEditText, null, null, null, nameWatcher);
                TextViewBindingAdapter.setTextWatcher(targetEditText, null, null, null, targetWatcher);
                TextViewBindingAdapter.setTextWatcher(amountEditText, null, null, null, amountWatcher);
        }
        if ((dirtyFlags and 0x301L) != 0L) {

                TextViewBindingAdapter.setText(targetEditText, viewModelTargetAmountTextGet);
        }
        // The same cached listener objects are set again on every view-model change; only their
        // inner view model differs.
        if ((dirtyFlags and 0x300L) != 0L) {

                this.dateEditText.setOnClickListener(datePickerListenerAndViewModelAndVi);
                this.saveButton.setOnClickListener(saveListenerAndViewModelAndVi);
        }
        if ((dirtyFlags and 0x340L) != 0L) {

                TextViewBindingAdapter.setText(dateEditText, viewModelDateGet);
        }
        if ((dirtyFlags and 0x310L) != 0L) {

                TextViewBindingAdapter.setText(amountEditText, viewModelNoteGet);
        }
        // titleText becomes nameLayout's hint and hintText becomes emailLayout's hint. This is
        // where SaveGoalClickListener's error messages show up.
        if ((dirtyFlags and 0x308L) != 0L) {
                ViewBindingAdapters.setHint(this.nameLayout, viewModelTitleTextGet);
        }
        if ((dirtyFlags and 0x304L) != 0L) {

                // The color adapter read from colorItems is installed on itemList each time bit
                // 0x4, 0x100 or 0x200 is set.
                ViewBindingAdapters.setAdapter(this.itemList, colorItemsViewModelColorItemsGet);
        }
        if ((dirtyFlags and 0x320L) != 0L) {

                ViewBindingAdapters.setHint(this.emailLayout, viewModelHintTextGet);
        }
    }
    /**
     * Sets bit 0x100 so the next pass re-reads every field and refreshes both listeners. Property
     * id 1 matches the id accepted by setVariable, and requestRebind schedules the pass.
     */
    override fun setViewModel(viewModel: AddShoppingViewModel?) {
            this.viewModel = viewModel
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            notifyPropertyChanged(1)
            super.requestRebind()
    }

    /**
     * Views with no bound expression are found by id and placed at these slots of the 12-slot
     * array. Slot 9 is passed to the superclass as the MaterialToolbar.
     */
    companion object {
        val sViewsWithIds: SparseIntArray
       init {
            val sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.addShoppingLayout, 9)
            sViewsWithIds.put(R.id.itemList, 10)
            sViewsWithIds.put(R.id.dateLayout, 11)
            this.sViewsWithIds = sViewsWithIds
       }
    }

    /**
     * Click handler for saveButton. setValue must have received a non-null view model before the
     * first click, because onClick reads the lateinit property. A null argument keeps the previous
     * view model.
     */
    class SaveGoalClickListener : View.OnClickListener{
        lateinit var viewModel: AddShoppingViewModel

        fun setValue( viewModel: AddShoppingViewModel?): SaveGoalClickListener{
            viewModel?.let {
                this.viewModel = viewModel
            }
            return this
        }
        /**
         * Both checks run before any branch. For example, an empty name with an invalid target
         * skips the save and sets both messages in one click.
         */
        override fun onClick(view: View) {
                val nameEmpty = TextUtils.isEmpty(viewModel.name.get())
                val targetValid = AmountValidator.isValid(viewModel.targetAmountText.get())
                if (!nameEmpty && targetValid) {
                    // The progress dialog can be dismissed neither by touching outside it nor with
                    // back, and it is handed to SaveShoppingTask.
                    val progressDialog = ProgressDialog(viewModel.activity)
                    progressDialog.setMessage("Please wait...")
                    progressDialog.setCanceledOnTouchOutside(false)
                    progressDialog.setCancelable(false)
                    progressDialog.show()
                    val task = viewModel.SaveShoppingTask(progressDialog)
                    // The save runs off the main thread on the shared executor, and the return
                    // skips the error messages.
                    AppExecutors.executor.submit(task)
                    return
                }
                // These sets reach onFieldChange slots 3 and 5 as bits 0x8 and 0x20, so the next
                // pass shows the messages as the hints of nameLayout and emailLayout.
                if (nameEmpty) {
                    viewModel.titleText.set("Please enter valid goal name")
                }
                if (!targetValid) {
                    viewModel.hintText.set("Please enter valid target amount")
                }
        }
    }
    /**
     * Click handler for dateEditText, with the same setValue rule: a view model must be set before
     * the first click.
     */
    class DatePickerClickListener : View.OnClickListener{
        lateinit var viewModel: AddShoppingViewModel

        fun setValue( viewModel: AddShoppingViewModel?): DatePickerClickListener{
            viewModel?.let {
                this.viewModel = viewModel
            }
            return this
        }

        override fun onClick(view: View?) {
                var c = Calendar.getInstance()
                // The dialog opens at the view model's stored year, month and day, and the picked
                // date is delivered to shoppingChangeListener.
                val datePickerDialog =  DatePickerDialog(viewModel.activity, viewModel.shoppingChangeListener, viewModel.dateYear, viewModel.dateMonth, viewModel.dateDay)
                // minDate is the current time, so days before today cannot be picked.
                datePickerDialog.datePicker.minDate = System.currentTimeMillis()
                datePickerDialog.show()
        }
    }
}
