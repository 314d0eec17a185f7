/*
 * Binds the add-transaction form to an AddTransactionViewModel. It maps the inflated views,
 * watches nine observable fields of the model, and copies their values into texts, colours, text
 * sizes, drawables and click listeners. The model and each observable own one bit in mDirtyFlags.
 * Change callbacks set bits under a lock, and executeBindings takes and clears the whole mask,
 * then refreshes only the views whose bits are set. Click listeners live in fields and are reused
 * across rebinds, each holding the current model. The note field is two-way: user edits flow back
 * into viewModel.note through descriptionInverseListener.
 */
package app.databinding

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import androidx.activity.ComponentActivity
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.expense.viewmodel.AddTransactionViewModel
import app.expense.viewmodel.ItemListener as EndIconClickListener
import app.expense.viewmodel.RepeatChoiceListener
import app.expense.viewmodel.TimeSetListener
import app.util3.ColorUtils
import app.util3.IntentExtras
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.expense.category.CategoryActivity
import com.lanvevan.myexpense.expense.paymentmode.PaymentModeActivity
import com.lanvevan.myexpense.expense.person.PersonActivity
import com.lanvevan.myexpense.expense.tags.TagsActivity
import com.lanvevan.sharedcode.widgets.CustomEditText
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout

/**
 * The slot indices passed to the parent pick shared views out of the array filled by mapBindings.
 * A slot that holds a different view type fails with a ClassCastException while the binding is
 * being built.
 */
class ExpenseFormBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : DetailScreenBinding(
    bindingComponent,
    root,
    bindings[6] as CustomImageView,
    bindings[5] as CustomTextView,
    bindings[1] as MaterialCardView,
    bindings[17] as RecyclerView,
    bindings[3] as CustomImageView,
    bindings[7] as TextInputLayout,
    bindings[11] as CustomTextView,
    bindings[9] as MaterialCardView,
    bindings[15] as MaterialCardView,
    bindings[23] as RecyclerView,
    bindings[13] as CustomTextView,
    bindings[4] as CustomTextView,
    bindings[2] as ConstraintLayout,
    bindings[10] as CustomTextView,
    bindings[22] as RecyclerView,
    bindings[14] as MaterialCardView,
    bindings[12] as CustomTextView
) {
    /**
     * Each listener object is created on the first rebind that has a model and is kept afterwards.
     * Later rebinds only swap the model inside it, so the same instance stays attached to its
     * view.
     */
    @JvmField
    var tagsListener: OpenTagsListener? = null
    @JvmField
    var categoryListener: OpenCategoryListener? = null
    @JvmField
    var timeListener: TimePickerListener? = null
    @JvmField
    var paymentModeListener: OpenPaymentModeListener? = null
    @JvmField
    var personListener: OpenPersonListener? = null
    @JvmField
    var frequencyListener: FrequencyDialogListener? = null

    // writes the edited text back into viewModel.note
    @JvmField
    val descriptionInverseListener: InverseBindingListener = InverseBindingListener {
        // Runs when the user edits the note field; with no model set, the edit is dropped. Setting
        // note fires its change callback, which marks bit 0x4, so the next rebind writes the text
        // back. TextViewBindingAdapter.setText leaves the view alone when the text already
        // matches, so this round trip does not loop.
        val textString = TextViewBindingAdapter.getTextString(mboundView12)
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewModelNote = viewModel.note
            viewModelNote?.set(textString)
        }
    }

    /**
     * Bits: 0x1 repeatText, 0x2 categoryLoaded, 0x4 note, 0x8 paymentModeName, 0x10
     * paymentModeLoaded, 0x20 categoryName, 0x40 date, 0x80 categoryType, 0x100 categoryColor,
     * 0x200 the model variable, 0x400 a full invalidate. It starts at -1, and the init block's
     * invalidateAll replaces that with 0x400. It is only touched inside synchronized(this), so a
     * callback setting a bit cannot race the rebind that clears the mask.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    /**
     * Note edit text, taken from slot 8 of the binding array. The one-way text binding and the
     * inverse listener both work on this view.
     */
    @NonNull
    @JvmField
    val mboundView12: CustomEditText

    /**
     * mapBindings walks the view tree and fills a 24-slot array. Tagged views go into the slot
     * their layout tag names, and untagged views go into the slots given by sViewsWithIds.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 24, null, sViewsWithIds)
    )

    /**
     * Runs after the parent constructor has stored the shared views. Slots 16 and 18 to 21 are
     * cast only to check their types, since no field keeps them. Setting each bound view's tag to
     * null clears the layout tag that mapBindings used to find it. The closing invalidateAll
     * schedules the first full rebind.
     */
    init {
        // views that are only mapped by id
        bindings[16] as Guideline
        bindings[18] as CustomImageView
        bindings[19] as CustomImageView
        bindings[20] as CustomImageView
        bindings[21] as Barrier
        this.categoryIcon.tag = null
        this.categoryText.tag = null
        this.categoryCard.tag = null
        this.typeIcon.tag = null
        (bindings[0] as NestedScrollView).tag = null
        this.mboundView12 = bindings[8] as CustomEditText
        this.mboundView12.tag = null
        this.noteLayout.tag = null
        this.paymentModeText.tag = null
        this.paymentModeCard.tag = null
        this.personCard.tag = null
        this.repeatView.tag = null
        this.categoryLabel.tag = null
        this.categoryLayout.tag = null
        this.paymentModeLabel.tag = null
        this.tagsCard.tag = null
        this.dateView.tag = null
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Records the model and marks bit 0x200, which every section whose mask includes 0x600
     * responds to. It then notifies variable id 1, the same id that setVariable accepts. Null is
     * accepted: the next rebind reads only nulls, blanks the texts, shows the not-loaded styling
     * and detaches every click listener.
     */
    override fun setViewModel(@Nullable viewModel: AddTransactionViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Copies and clears mDirtyFlags in one locked step, so bits set by callbacks during this pass
     * survive for the next rebind. Values are computed first and views are written in a second
     * phase. Branch bits above 0x400 are ORed only into the local copy to steer later steps; they
     * never reach mDirtyFlags.
     */
    override fun executeBindings() {
        var currentDirtyFlags: Long = 0
        synchronized(this) {
            currentDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel: AddTransactionViewModel? = this.mViewModel
        var localTagsListener: OpenTagsListener? = null
        var localCategoryListener: OpenCategoryListener? = null
        var localTimeListener: TimePickerListener? = null
        var localPaymentModeListener: OpenPaymentModeListener? = null
        var localItemListener: EndIconClickListener? = null
        var localPersonListener: OpenPersonListener? = null
        var localRepeatListener: FrequencyDialogListener? = null
        var viewModelRepeatTextGet: String? = null
        var viewModelCategoryLoadedGet = false
        var typeIconVisibility = 0
        var categoryLabelColor = 0
        var categoryIconDrawable: Drawable? = null
        var categoryLabelSize = 0.0f
        var categoryTextColor = 0
        var viewModelNoteGet: String? = null
        var viewModelPaymentModeNameGet: String? = null
        var paymentModeLabelSize = 0.0f
        var viewModelCategoryNameGet: String? = null
        var viewModelDateGet: String? = null
        var typeIconDrawable: Drawable? = null

        // Value phase: each section reads one observable and re-registers its callback under a
        // fixed local id, matching a branch of onFieldChange. It then derives the view values from
        // that observable.
        if ((currentDirtyFlags and 0x7ffL) != 0L) {
            // Listeners are refreshed only for a new model or a full invalidate. With a null model
            // the locals stay null, so the later setOnClickListener calls remove every click
            // handler.
            if ((currentDirtyFlags and 0x600L) != 0L && viewModel != null) {
                localTagsListener = tagsListener ?: OpenTagsListener().also { tagsListener = it }
                localTagsListener.model = viewModel
                localCategoryListener = categoryListener ?: OpenCategoryListener().also { categoryListener = it }
                localCategoryListener.model = viewModel
                localTimeListener = timeListener ?: TimePickerListener().also { timeListener = it }
                localTimeListener.model = viewModel
                localPaymentModeListener =
                    paymentModeListener ?: OpenPaymentModeListener().also { paymentModeListener = it }
                localPaymentModeListener.model = viewModel
                // read viewModel.itemListener
                localItemListener = viewModel.itemListener
                localPersonListener = personListener ?: OpenPersonListener().also { personListener = it }
                localPersonListener.model = viewModel
                localRepeatListener = frequencyListener ?: FrequencyDialogListener().also { frequencyListener = it }
                localRepeatListener.model = viewModel
            }
            if ((currentDirtyFlags and 0x601L) != 0L) {
                // read viewModel.repeatText
                val viewModelRepeatText = viewModel?.repeatText
                // Ties repeatText to local id 0. When the model is null, a null observable is
                // passed, and that drops any earlier registration for this id.
                updateRegistration(0, viewModelRepeatText)
                viewModelRepeatTextGet = viewModelRepeatText?.get()
            }
            // The 0x702 mask covers categoryLoaded, categoryColor, the model and a full
            // invalidate, because the layout background below depends on both fields. Example:
            // only categoryColor changes (0x100), so loaded is re-read; if it is true, the
            // 0x400000 bit lets the colour be read further down.
            if ((currentDirtyFlags and 0x702L) != 0L) {
                // read viewModel.categoryLoaded
                val viewModelCategoryLoaded = viewModel?.categoryLoaded
                updateRegistration(1, viewModelCategoryLoaded)
                viewModelCategoryLoadedGet = viewModelCategoryLoaded?.get() ?: false
                // The narrower 0x602 mask limits the styling work to changes of categoryLoaded
                // itself, the model or everything. A colour-only change skips it.
                if ((currentDirtyFlags and 0x602L) != 0L) {
                    currentDirtyFlags =
                        currentDirtyFlags or (if (viewModelCategoryLoadedGet) 0x1151000L else 0x8A8800L)
                }
                // Chooses how the layout background is computed: 0x400000 for a loaded category
                // reads and parses categoryColor, while 0x200000 leads to a transparent
                // background.
                if ((currentDirtyFlags and 0x702L) != 0L) {
                    currentDirtyFlags =
                        currentDirtyFlags or (if (viewModelCategoryLoadedGet) 0x400000L else 0x200000L)
                }
                // Loaded versus empty styling: the type icon is shown or gone, the label and text
                // switch between white and theme colours, the icon switches between the loaded and
                // empty drawables, and the label size comes from text_size_loaded or
                // text_size_empty.
                if ((currentDirtyFlags and 0x602L) != 0L) {
                    typeIconVisibility = if (viewModelCategoryLoadedGet) View.VISIBLE else View.GONE
                    categoryLabelColor = ViewDataBinding.getColorFromResource(
                        categoryLabel,
                        if (!viewModelCategoryLoadedGet) R.color.colorTextSecondary else android.R.color.white
                    )
                    categoryIconDrawable = AppCompatResources.getDrawable(
                        categoryIcon.context,
                        if (viewModelCategoryLoadedGet) R.drawable.ic_category_loaded else R.drawable.ic_category_empty
                    )
                    categoryLabelSize =
                        if (viewModelCategoryLoadedGet)
                            categoryLabel.resources.getDimension(R.dimen.text_size_loaded)
                        else
                            categoryLabel.resources.getDimension(R.dimen.text_size_empty)
                    categoryTextColor = ViewDataBinding.getColorFromResource(
                        categoryText,
                        if (viewModelCategoryLoadedGet) android.R.color.white else R.color.colorTextPrimary
                    )
                }
            }
            if ((currentDirtyFlags and 0x604L) != 0L) {
                // read viewModel.note
                val viewModelNote = viewModel?.note
                updateRegistration(2, viewModelNote)
                viewModelNoteGet = viewModelNote?.get()
            }
            if ((currentDirtyFlags and 0x608L) != 0L) {
                // read viewModel.paymentModeName
                val viewModelPaymentModeName = viewModel?.paymentModeName
                updateRegistration(3, viewModelPaymentModeName)
                viewModelPaymentModeNameGet = viewModelPaymentModeName?.get()
            }
            if ((currentDirtyFlags and 0x610L) != 0L) {
                // read viewModel.paymentModeLoaded
                val viewModelPaymentModeLoaded = viewModel?.paymentModeLoaded
                updateRegistration(4, viewModelPaymentModeLoaded)
                val viewModelPaymentModeLoadedGet = viewModelPaymentModeLoaded?.get() ?: false
                // paymentModeLoaded affects only the label size, so this section needs no nested
                // mask check.
                currentDirtyFlags =
                    currentDirtyFlags or (if (viewModelPaymentModeLoadedGet) 0x4000000L else 0x2000000L)
                paymentModeLabelSize =
                    if (viewModelPaymentModeLoadedGet)
                        paymentModeLabel.resources.getDimension(R.dimen.text_size_loaded)
                    else
                        paymentModeLabel.resources.getDimension(R.dimen.text_size_empty)
            }
            if ((currentDirtyFlags and 0x620L) != 0L) {
                // read viewModel.categoryName
                val viewModelCategoryName = viewModel?.categoryName
                updateRegistration(5, viewModelCategoryName)
                viewModelCategoryNameGet = viewModelCategoryName?.get()
            }
            if ((currentDirtyFlags and 0x640L) != 0L) {
                // read viewModel.date
                val viewModelDate = viewModel?.date
                updateRegistration(6, viewModelDate)
                viewModelDateGet = viewModelDate?.get()
            }
            if ((currentDirtyFlags and 0x680L) != 0L) {
                // read viewModel.categoryType
                val viewModelCategoryType = viewModel?.categoryType
                updateRegistration(7, viewModelCategoryType)
                // safeUnbox turns a null Integer into 0, so a missing type or model shows the
                // expense icon. Only a value of 2 selects ic_type_income.
                val categoryTypeEqualsTwo = ViewDataBinding.safeUnbox(viewModelCategoryType?.get()) == 2
                currentDirtyFlags = currentDirtyFlags or (if (categoryTypeEqualsTwo) 0x4000L else 0x2000L)
                typeIconDrawable = AppCompatResources.getDrawable(
                    typeIcon.context,
                    if (categoryTypeEqualsTwo) R.drawable.ic_type_income else R.drawable.ic_type_expense
                )
            }
        }

        var categoryLayoutColor = 0
        // 0x400000 is set only when categoryLoaded was read as true in this pass. Otherwise
        // categoryColor is not read, and categoryLayoutColor stays 0 until the step below.
        // ColorUtils.parseColorOrDefault is given null when the field or the model is missing.
        if ((currentDirtyFlags and 0x400000L) != 0L) {
            // read viewModel.categoryColor
            val viewModelCategoryColor = viewModel?.categoryColor
            updateRegistration(8, viewModelCategoryColor)
            categoryLayoutColor = ColorUtils.parseColorOrDefault(viewModelCategoryColor?.get())
        }
        // True for any pass touching categoryLoaded, categoryColor, the model or everything. A
        // category that is not loaded overrides the colour with transparent; a loaded one keeps
        // the parsed colour. When false, the background is not written at all, so the 0 from the
        // else branch never reaches a view.
        val categoryLayoutChanged = (currentDirtyFlags and 0x702L) != 0L
        if (categoryLayoutChanged) {
            if (!viewModelCategoryLoadedGet) {
                categoryLayoutColor =
                    ViewDataBinding.getColorFromResource(categoryLayout, android.R.color.transparent)
            }
        } else {
            categoryLayoutColor = 0
        }

        // View phase: each write is guarded by the same mask that computed its value, so a view is
        // touched only when one of its inputs changed.
        if ((currentDirtyFlags and 0x602L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(categoryIcon, categoryIconDrawable)
            categoryText.setTextColor(categoryTextColor)
            typeIcon.visibility = typeIconVisibility
            categoryLabel.setTextColor(categoryLabelColor)
            TextViewBindingAdapter.setTextSize(categoryLabel, categoryLabelSize)
        }
        if ((currentDirtyFlags and 0x620L) != 0L) {
            TextViewBindingAdapter.setText(categoryText, viewModelCategoryNameGet)
        }
        // On a full or model rebind, all listeners are replaced together. This includes the note
        // layout's end-icon listener, which is taken directly from the model rather than from a
        // cached field.
        if ((currentDirtyFlags and 0x600L) != 0L) {
            categoryCard.setOnClickListener(localCategoryListener)
            noteLayout.setEndIconOnClickListener(localItemListener)
            paymentModeCard.setOnClickListener(localPaymentModeListener)
            personCard.setOnClickListener(localPersonListener)
            repeatView.setOnClickListener(localRepeatListener)
            tagsCard.setOnClickListener(localTagsListener)
            dateView.setOnClickListener(localTimeListener)
        }
        if ((currentDirtyFlags and 0x680L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(typeIcon, typeIconDrawable)
        }
        if ((currentDirtyFlags and 0x604L) != 0L) {
            TextViewBindingAdapter.setText(mboundView12, viewModelNoteGet)
        }
        // The text watcher is installed only on a full invalidate, not on each model change. That
        // is enough because descriptionInverseListener looks up mViewModel at edit time.
        if ((currentDirtyFlags and 0x400L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(mboundView12, null, null, null, descriptionInverseListener)
        }
        if ((currentDirtyFlags and 0x608L) != 0L) {
            TextViewBindingAdapter.setText(paymentModeText, viewModelPaymentModeNameGet)
        }
        if ((currentDirtyFlags and 0x601L) != 0L) {
            TextViewBindingAdapter.setText(repeatView, viewModelRepeatTextGet)
        }
        if (categoryLayoutChanged) {
            ViewBindingAdapter.setBackground(categoryLayout, Converters.convertColorToDrawable(categoryLayoutColor))
        }
        if ((currentDirtyFlags and 0x610L) != 0L) {
            TextViewBindingAdapter.setTextSize(paymentModeLabel, paymentModeLabelSize)
        }
        if ((currentDirtyFlags and 0x640L) != 0L) {
            TextViewBindingAdapter.setText(dateView, viewModelDateGet)
        }
    }

    /**
     * Any set bit, including one set by a callback after the last rebind, means the views still
     * lag behind the model.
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
     * Replaces all pending bits with 0x400. Every section mask in executeBindings includes 0x400,
     * and the 0x400000 branch comes from the categoryLoaded section, so this single flag redoes
     * every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L
        }
        requestRebind()
    }

    /**
     * Called when a registered observable notifies. localFieldId is the id given to
     * updateRegistration, from 0 for repeatText to 8 for categoryColor. Returning true makes the
     * base class schedule a rebind; an unknown id returns false and nothing is scheduled.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelRepeatText(`object` as ObservableField<String>, fieldId)
            }
            1 -> {
                return onChangeViewModelCategoryLoaded(`object` as ObservableBoolean, fieldId)
            }
            2 -> {
                return onChangeViewModelNote(`object` as ObservableField<String>, fieldId)
            }
            3 -> {
                return onChangeViewModelPaymentModeName(`object` as ObservableField<String>, fieldId)
            }
            4 -> {
                return onChangeViewModelPaymentModeLoaded(`object` as ObservableBoolean, fieldId)
            }
            5 -> {
                return onChangeViewModelCategoryName(`object` as ObservableField<String>, fieldId)
            }
            6 -> {
                return onChangeViewModelDate(`object` as ObservableField<String>, fieldId)
            }
            7 -> {
                return onChangeViewModelCategoryType(
                    `object` as ObservableField<Int>,
                    fieldId
                )
            }
            8 -> {
                return onChangeViewModelCategoryColor(`object` as ObservableField<String>, fieldId)
            }
        }
        return false
    }

    /**
     * fieldId 0 is the notification for the observable as a whole, which is what ObservableField
     * and ObservableBoolean send on set. Other ids are ignored, and false is returned for them.
     */
    private fun onChangeViewModelRepeatText(
        localRepeatText: ObservableField<String>,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Marks 0x2, which reaches the styling section, the listener-free category sections and the
     * layout background through the 0x702 and 0x602 masks.
     */
    private fun onChangeViewModelCategoryLoaded(
        localCategoryLoaded: ObservableBoolean,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Marks 0x4. This fires for changes made on the model side and also for user edits written
     * back by descriptionInverseListener.
     */
    private fun onChangeViewModelNote(localNote: ObservableField<String>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPaymentModeName(
        localPaymentModeName: ObservableField<String>,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPaymentModeLoaded(
        localPaymentModeLoaded: ObservableBoolean,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCategoryName(
        localCategoryName: ObservableField<String>,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDate(localDate: ObservableField<String>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCategoryType(
        localCategoryType: ObservableField<Int>,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Marks 0x100, which only the 0x702 section matches. The colour is then applied only if
     * categoryLoaded is true at that moment.
     */
    private fun onChangeViewModelCategoryColor(
        localCategoryColor: ObservableField<String>,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    /**
     * Only variable id 1, the model, is accepted; any other id returns false and changes nothing.
     * A value of the wrong type fails the cast with a ClassCastException.
     */
    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            setViewModel(variable as AddTransactionViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * model must be assigned before the first click, or the lateinit access throws;
     * executeBindings sets it before attaching the listener. The click opens TagsActivity for a
     * result from the model's activity, passing 4 under IntentExtras.modeKey(). The result returns
     * to that activity under request code 123.
     */
    class OpenTagsListener : View.OnClickListener {
        lateinit var model: AddTransactionViewModel

        override fun onClick(view: View) {
            val activity: ComponentActivity = model.activity
            val intent = Intent(activity, TagsActivity::class.java)
            intent.putExtra(IntentExtras.modeKey(), 4)
            activity.startActivityForResult(intent, 123)
        }
    }

    /**
     * Same flow for CategoryActivity with request code 121. Each screen uses its own code, so the
     * activity can tell the returning results apart.
     */
    class OpenCategoryListener : View.OnClickListener {
        lateinit var model: AddTransactionViewModel

        override fun onClick(view: View) {
            val activity: ComponentActivity = model.activity
            val intent = Intent(activity, CategoryActivity::class.java)
            intent.putExtra(IntentExtras.modeKey(), 4)
            activity.startActivityForResult(intent, 121)
        }
    }

    /**
     * Opens a 12-hour TimePickerDialog preset to the model's hour and minute. The chosen time goes
     * to a TimeSetListener built around the same model.
     */
    class TimePickerListener : View.OnClickListener {
        lateinit var model: AddTransactionViewModel

        override fun onClick(view: View) {
            val viewModel = model
            TimePickerDialog(
                viewModel.activity,
                TimeSetListener(viewModel),
                viewModel.hour,
                viewModel.minute,
                false
            ).show()
        }
    }

    /**
     * Same flow for PaymentModeActivity with request code 122.
     */
    class OpenPaymentModeListener : View.OnClickListener {
        lateinit var model: AddTransactionViewModel

        override fun onClick(view: View) {
            val activity: ComponentActivity = model.activity
            val intent = Intent(activity, PaymentModeActivity::class.java)
            intent.putExtra(IntentExtras.modeKey(), 4)
            activity.startActivityForResult(intent, 122)
        }
    }

    /**
     * Unlike the other activity launchers, this one passes an isItemClick flag instead of a mode
     * and uses request code 119.
     */
    class OpenPersonListener : View.OnClickListener {
        lateinit var model: AddTransactionViewModel

        override fun onClick(view: View) {
            val activity: ComponentActivity = model.activity
            val intent = Intent(activity, PersonActivity::class.java)
            intent.putExtra("isItemClick", true)
            activity.startActivityForResult(intent, 119)
        }
    }

    /**
     * Shows six fixed choices in a list. RepeatChoiceListener receives the position picked: 0 for
     * the first entry through 5 for the last.
     */
    class FrequencyDialogListener : View.OnClickListener {
        lateinit var model: AddTransactionViewModel

        override fun onClick(view: View) {
            val viewModel = model
            val builder = MaterialAlertDialogBuilder(viewModel.activity)
            builder.setTitle("Set frequency...")
            builder.setItems(
                arrayOf<CharSequence>(
                    "Does not repeat", "Every day", "Every week", "Every month",
                    "Every year", "Custom..."
                ),
                RepeatChoiceListener(viewModel)
            )
            val dialog: Dialog = builder.create()
            dialog.show()
        }
    }

    companion object {

        /**
         * Maps the ids of untagged views to binding-array slots 16 to 23. mapBindings uses this to
         * place them, and slots 17, 22 and 23 supply the parent's RecyclerView arguments.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds =
                SparseIntArray().apply {
                    put(R.id.categoryType, 16)
                    put(R.id.notificationIcon, 17)
                    put(R.id.descriptionTextField, 18)
                    put(R.id.slider, 19)
                    put(R.id.loadingImage, 20)
                    put(R.id.footerDivider, 21)
                    put(R.id.stateConstraintLayout, 22)
                    put(R.id.sleepCard, 23)
                }
        }
    }
}
