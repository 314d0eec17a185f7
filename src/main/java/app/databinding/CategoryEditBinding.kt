/*
 * Binds a category editing form to two view models. A CategoryEditorHolder supplies the toggle
 * group's button-checked listener, and a CategoryEditor's observable fields drive the button
 * texts, toggle styling, name error, note and delete icon. setVariable, the two setters,
 * invalidateAll and onFieldChange each OR a bit into dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * masks match. Text typed into the two edit texts flows back into the CategoryEditor through the
 * inverse listeners, and the click listeners read it to save or to confirm deletion.
 */
package app.databinding

import android.app.ProgressDialog
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.ViewBindingAdapters
import app.category.add.CategoryDeleteListener
import app.category.add.CategoryEditor
import app.category.add.CategoryEditorHolder
import app.category.add.CategoryNameField
import app.dialog.AlertDialogBuilder
import app.dialog.AlertParams as AlertDialogParams
import executor.AppExecutors
import com.lanvevan.myexpense.R
import com.lanvevan.sharedcode.widgets.CustomEditText
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputLayout

/**
 * The base class receives seven of the mapped views by fixed slot index, so each index here must
 * match the slot mapBindings put that view in.
 */
class CategoryEditBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) : ButtonGroupBindingBase(
    bindingComponent, view,
    bindings[8] as MaterialButton,
    bindings[5] as TextInputLayout,
    bindings[4] as CustomImageView,
    bindings[2] as MaterialButton,
    bindings[1] as MaterialButtonToggleGroup,
    bindings[3] as MaterialButton,
    bindings[10] as RecyclerView
) {
    /**
     * Created on the first binding pass with a CategoryEditor and reused afterwards, so the
     * primary button keeps one listener object whose viewModel is swapped on each rebind.
     */
    var saveClickListener: SaveClickListener? = null
    var deleteClickListener: DeleteClickListener? = null
    /**
     * Holds the listener last added to toggleGroup so it can be removed before another is added;
     * otherwise every new holder would leave its old listener attached.
     */
    private var registeredCallbacks: CategoryNameField? = null


    /**
     * Two-way binding for the name: on each text change it copies the edit text into categoryName,
     * and that field then flags bit 0x4 through registration slot 2. It does nothing while no
     * CategoryEditor is set.
     */
    val nameEditTextandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        public override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(this@CategoryEditBinding.nameEditText)
            secondViewModel?.categoryName?.set(textString)
        }
    }
    /**
     * Same round trip for the note: valueEditText is written into note, which is observed in slot
     * 1 and flags bit 0x2.
     */
    val noteandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        public override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(this@CategoryEditBinding.valueEditText)
            secondViewModel?.note?.set(textString)
        }
    }

    /**
     * Bits: 0x1 isEditMode, 0x2 note, 0x4 categoryName, 0x8 categoryType, 0x10 title, 0x20
     * nameError, 0x40 holder set, 0x80 editor set, 0x100 full rebind. It starts as all ones, but
     * init replaces that with 0x100 through invalidateAll. It is read and written under
     * synchronized(this).
     */
    var dirtyFlags: Long = -1L

    val nameEditText: CustomEditText = bindings[6] as CustomEditText
    val valueEditText: CustomEditText = bindings[7] as CustomEditText

    /**
     * Clears the view tags and tags the root, then schedules the first full binding.
     */
    init {
        this.primaryButton.tag = null
        this.inputLayout.tag = null
        this.imageView.tag = null
        this.secondaryButton.tag = null
        this.toggleGroup.tag = null
        this.tertiaryButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        nameEditText.tag = null
        valueEditText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * mapBindings fills an 11-slot array from the view hierarchy, placing views listed in
     * viewIdMap by their id.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIdMap)
                                           )

    /**
     * Bit 0x80 appears in every CategoryEditor mask, so a new editor rereads all of its fields.
     * Property id 1 is the same id setVariable routes here.
     */
    override fun setSecondViewModel(viewModel: CategoryEditor?) {
        secondViewModel = viewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 0x80 }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Bit 0x40 only reaches the toggle group listener block, whose mask is 0x140.
     */
    override fun setFirstViewModel(viewModel: CategoryEditorHolder?) {
        firstViewModel = viewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 0x40 }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Each observable is read once and registered in a fixed slot, so later changes call
     * onFieldChange with that slot. The values are then applied. Masks combine a field bit with
     * 0x80 and 0x100; for example, 0x184 rewrites the name when categoryName changes, when a new
     * editor is set, or on a full rebind.
     */
    public override fun executeBindings() {

        var callbacks: CategoryNameField? = null
        var nameError: String? = null
        var note: String? = null
        var name: String? = null
        var localizeString: String? = null
        var strokeColor = 0
        var backgroundTint = 0
        var strokeColor2 = 0
        var backgroundTint2 = 0
        var visibility = 0
        var categoryDeleteListener: DeleteClickListener? = null
        var categorySaveListener: SaveClickListener? = null
        var elevation = 0f
        var elevation2 = 0f
        var dirtyFlags: Long

        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val currentViewModel = firstViewModel
        val currentViewModel3 = secondViewModel

        // Mask 0x140: only a new holder or a full rebind reads the callbacks.
        if (dirtyFlags and 0x140L != 0L && currentViewModel != null) {
            callbacks = currentViewModel.callbacks
        }

        // 0x1bf is every bit except 0x40, so a holder-only change skips all CategoryEditor reads.
        if (dirtyFlags and 0x1bfL != 0L) {
            if (dirtyFlags and 0x181L != 0L) {
                // updateRegistration replaces whatever slot 0 observed before, so the current
                // editor's field is watched and the previous one's is dropped.
                val editMode: ObservableBoolean? = currentViewModel3?.isEditMode
                updateRegistration(0, editMode)
                // A null editor or field counts as not editing, which hides the delete icon.
                val isEditMode = editMode?.get() ?: false
                dirtyFlags = if (isEditMode) {
                    dirtyFlags or 0x100000L
                } else {
                    dirtyFlags or 0x80000L
                }
                if (!isEditMode) {
                    // 8 is View.GONE; otherwise the value stays 0, View.VISIBLE.
                    visibility = 8
                }
            }
            if (dirtyFlags and 0x182L != 0L) {
                val noteField = currentViewModel3?.note
                updateRegistration(1, noteField)
                note = noteField?.get()
            }
            // Listener objects get a view model only when an editor exists. With none they stay
            // null here, and the buttons receive null click listeners below.
            if (dirtyFlags and 0x180L != 0L && currentViewModel3 != null) {
                categorySaveListener = saveClickListener ?: SaveClickListener().also { saveClickListener = it }
                categorySaveListener.viewModel = currentViewModel3
                categoryDeleteListener =
                    deleteClickListener ?: DeleteClickListener().also { deleteClickListener = it }
                categoryDeleteListener.viewModel = currentViewModel3
            }
            if (dirtyFlags and 0x184L != 0L) {
                val categoryName = currentViewModel3?.categoryName
                updateRegistration(2, categoryName)
                name = categoryName?.get()
            }
            val typeFlags = dirtyFlags and 0x188L
            if (typeFlags != 0L) {
                val categoryTypeField = currentViewModel3?.categoryType
                updateRegistration(3, categoryTypeField)
                // safeUnbox turns a null type into 0, which selects neither button. Type 1 styles
                // secondaryButton as selected, type 2 styles tertiaryButton, and any other value
                // leaves both unselected.
                val categoryType2 = ViewDataBinding.safeUnbox(categoryTypeField?.get())
                val categoryType = categoryType2 == 1
                val categoryType3 = categoryType2 == 2
                if (typeFlags != 0L) {
                    dirtyFlags =
                        if (categoryType) dirtyFlags or 4263936L else dirtyFlags or 2131968L
                }
                if (dirtyFlags and 0x188L != 0L) {
                    dirtyFlags =
                        if (categoryType3) dirtyFlags or 279552L else dirtyFlags or 139776L
                }
                // Colors are resolved through each button's own resources. A selected button gets
                // the selected stroke, fill and elevation; an unselected one gets the unselected
                // stroke, a transparent fill and the unselected elevation.
                strokeColor =
                    if (categoryType) {
                        ViewDataBinding.getColorFromResource(this.secondaryButton, R.color.toggleStrokeSelected)
                    } else {
                        ViewDataBinding.getColorFromResource(this.secondaryButton, R.color.toggleStrokeUnselected)
                    }
                backgroundTint =
                    if (categoryType) {
                        ViewDataBinding.getColorFromResource(this.secondaryButton, R.color.toggleFillSelected)
                    } else {
                        ViewDataBinding.getColorFromResource(this.secondaryButton, android.R.color.transparent)
                    }
                elevation2 =
                    if (categoryType) {
                        this.secondaryButton.resources.getDimension(R.dimen.toggleElevationSelected)
                    } else {
                        this.secondaryButton.resources.getDimension(R.dimen.toggleElevationUnselected)
                    }
                strokeColor2 = ViewDataBinding.getColorFromResource(
                    this.tertiaryButton,
                    if (categoryType3) R.color.toggleStrokeSelected else R.color.toggleStrokeUnselected
                                                                    )
                backgroundTint2 = if (categoryType3) {
                    ViewDataBinding.getColorFromResource(this.tertiaryButton, R.color.toggleFillSelected)
                } else {
                    ViewDataBinding.getColorFromResource(this.tertiaryButton, android.R.color.transparent)
                }
                elevation = this.tertiaryButton.resources.getDimension(if (categoryType3) R.dimen.toggleElevationSelected else R.dimen.toggleElevationUnselected)
            }
            if (dirtyFlags and 0x190L != 0L) {
                val buttonText = currentViewModel3?.title
                updateRegistration(4, buttonText)
                localizeString = buttonText?.get()
            }
            if (dirtyFlags and 0x1a0L != 0L) {
                val nameErrorField = currentViewModel3?.nameError
                updateRegistration(5, nameErrorField)
                nameError = nameErrorField?.get()
            }
        }
        if (dirtyFlags and 0x180L != 0L) {
            // With no editor these calls pass null, clearing any click handlers from an earlier
            // binding.
            this.primaryButton.setOnClickListener(categorySaveListener)
            this.imageView.setOnClickListener(categoryDeleteListener)
        }
        if (dirtyFlags and 0x190L != 0L) {
            TextViewBindingAdapter.setText(this.primaryButton, localizeString)
        }
        if (dirtyFlags and 0x1a0L != 0L) {
            // This shows nameError on the input layout, including the message SaveClickListener
            // sets for an empty name.
            ViewBindingAdapters.setError(this.inputLayout, nameError)
        }
        if (dirtyFlags and 0x181L != 0L) {
            this.imageView.visibility = visibility
        }
        if (dirtyFlags and 0x188L != 0L) {
            // Tint and elevation are applied only on API 21 and above, while stroke colors are set
            // on every version.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.secondaryButton.backgroundTintList = Converters.convertColorToColorStateList(backgroundTint)
                this.secondaryButton.elevation = elevation2
                this.tertiaryButton.backgroundTintList = Converters.convertColorToColorStateList(backgroundTint2)
                this.tertiaryButton.elevation = elevation
            }
            this.secondaryButton.strokeColor = Converters.convertColorToColorStateList(strokeColor)
            this.tertiaryButton.strokeColor = Converters.convertColorToColorStateList(strokeColor2)
        }
        if (dirtyFlags and 0x140L != 0L) {
            // The old listener is removed before the new one is added, so successive holders never
            // stack listeners. If the new holder's callbacks are null, the group is left with
            // none.
            registeredCallbacks?.let { this.toggleGroup.removeOnButtonCheckedListener(it) }
            registeredCallbacks = callbacks
            if (callbacks != null) {
                this.toggleGroup.addOnButtonCheckedListener(callbacks)
            }
        }
        if (dirtyFlags and 0x184L != 0L) {
             TextViewBindingAdapter.setText(this.nameEditText,
                 name)
        }
        // The text watchers are installed only on a full rebind (0x100), which invalidateAll sets
        // at construction, so edits sync back from the first binding pass onward.
        if (dirtyFlags and 0x100L != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, null as TextViewBindingAdapter.BeforeTextChanged?,
                null as TextViewBindingAdapter.OnTextChanged?,
                null as TextViewBindingAdapter.AfterTextChanged?,
                this.nameEditTextandroidTextAttrChanged as InverseBindingListener?)
            TextViewBindingAdapter.setTextWatcher(
                this.valueEditText,
                null as TextViewBindingAdapter.BeforeTextChanged?,
                null as TextViewBindingAdapter.OnTextChanged?,
                null as TextViewBindingAdapter.AfterTextChanged?,
                this.noteandroidTextAttrChanged as InverseBindingListener?
                                               )
        }
        if (dirtyFlags and 0x182L != 0L) {
            TextViewBindingAdapter.setText(
                this.valueEditText,
                note
                                          )
        }
    }

    /**
     * Returns true while any change bit is set and not yet consumed by executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * This assigns rather than ORs. Every mask includes 0x100, so the next pass rewrites every
     * view and reinstalls the watchers.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x100
        }
        super.requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 isEditMode, 1 note, 2 categoryName,
     * 3 categoryType, 4 title, 5 nameError. Other slots return false. A true result lets the
     * library schedule a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false
                            }
                            return onChangeViewModelNameError(
                                `object` as ObservableField<*>?, fieldId
                                                                 )
                        }
                        return onChangeViewModelButtonText(`object` as ObservableField<*>?, fieldId)
                    }
                    return onChangeViewModelCategoryType(`object` as ObservableField<*>?, fieldId)
                }
                return onChangeViewModelCategoryName(`object` as ObservableField<*>?, fieldId)
            }
            return onChangeViewModelNote(`object` as ObservableField<*>?, fieldId)
        }
        return onChangeViewModelIsEditMode(`object` as ObservableBoolean?, fieldId)
    }

    /**
     * Only changeType 0, a whole-value change, sets a bit; other change types return false and
     * cause no rebind.
     */
    private fun onChangeViewModelIsEditMode(field: ObservableBoolean?, changeType: Int): Boolean {
        return when (changeType) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                }
                true
            }
            else -> false
        }
    }

    /**
     * Bit 0x2 makes the next pass rewrite valueEditText.
     */
    private fun onChangeViewModelNote(field: ObservableField<*>?, changeType: Int): Boolean {
        return when (changeType) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                }
                true
            }
            else -> false
        }
    }

    /**
     * Bit 0x4 makes the next pass rewrite nameEditText.
     */
    private fun onChangeViewModelCategoryName(field: ObservableField<*>?, changeType: Int): Boolean {
        return when (changeType) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = (dirtyFlags or 0x4L)
                }
                true
            }
            else -> false
        }
    }

    /**
     * Bit 0x8 makes the next pass restyle both toggle buttons.
     */
    private fun onChangeViewModelCategoryType(field: ObservableField<*>?, changeType: Int): Boolean {
        return when (changeType) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = (dirtyFlags or 0x8L)
                }
                true
            }
            else -> false
        }
    }

    /**
     * Bit 0x10 makes the next pass rewrite the primary button's text from title.
     */
    private fun onChangeViewModelButtonText(field: ObservableField<*>?, changeType: Int): Boolean {
        return when (changeType) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = (dirtyFlags or 0x10L)
                }
                true
            }
            else -> false
        }
    }

    /**
     * Bit 0x20 makes the next pass update the input layout's error.
     */
    private fun onChangeViewModelNameError(field: ObservableField<*>?, changeType: Int): Boolean {
        return when (changeType) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = (dirtyFlags or 0x20L)
                }
                true
            }
            else -> false
        }
    }

    /**
     * Id 2 is the holder and id 1 the editor. Unknown ids return false so the caller knows this
     * binding does not use them.
     */
    override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        if (2 == variableId) {
            setFirstViewModel(variableValue as CategoryEditorHolder?)
            return true
        }
        if (1 != variableId) {
            return false
        }
        setSecondViewModel(variableValue as CategoryEditor?)
        return true
    }


    /**
     * Confirms deletion of the bound category with an alert whose positive button runs
     * CategoryDeleteListener for the same view model.
     */
    class DeleteClickListener : View.OnClickListener {

        var viewModel: CategoryEditor? = null

        override fun onClick(view: View) {

            // executeBindings attaches this listener only after assigning it a non-null viewModel.
            val categoryViewModel = viewModel!!
            // Outside edit mode a click does nothing, and the icon is also hidden then.
            if (categoryViewModel.isEditMode.get()) {
                val title: String = categoryViewModel.category.category
                val builder = AlertDialogBuilder()
                val params = builder.params as AlertDialogParams
                params.iconRes = R.drawable.ic_delete
                params.title = title
                params.message = "Do you really want to delete this category?"
                params.positiveText = "Delete"
                params.positiveListener = CategoryDeleteListener(categoryViewModel)
                builder.show(categoryViewModel.activity)
            }

        }
    }

    /**
     * Validates the name, then starts the save in the background behind a progress dialog.
     */
    class SaveClickListener : View.OnClickListener {

        var viewModel: CategoryEditor? = null

        override fun onClick(view: View) {

            val categoryViewModel = viewModel!!
            // TextUtils.isEmpty treats null and "" alike, so both take the error branch.
            if (!TextUtils.isEmpty(categoryViewModel.categoryName.get())) {

                // The dialog can be dismissed neither by an outside touch nor by back. It is
                // handed to SaveTask together with the save work.
                val pd = ProgressDialog(categoryViewModel.activity).apply {
                    setMessage("Please wait...")
                    setCanceledOnTouchOutside(false)
                    setCancelable(false)
                }

                pd.show()
                // The save runs on the shared executor, off the main thread.
                AppExecutors.executor.submit(categoryViewModel.SaveTask(pd))

            } else {

                // Setting nameError flags bit 0x20, and the next binding pass shows this message
                // on the input layout.
                categoryViewModel.nameError.set("Please enter valid category name")

            }

        }
    }

    companion object {
        // Views that are bound by id only, mapped to their binding index
        val viewIdMap = SparseIntArray()

        /**
         * Only these two views are placed by id; their slot numbers index the bindings array.
         */
        init {
            viewIdMap.put(R.id.nameEditText, 9)
            viewIdMap.put(R.id.recyclerView, 10)
        }
    }
}
