/*
 * Binds the expense book form to two objects: a CompanyProfileViewModel (actions) that supplies
 * the observable name, name error and default flag, and a CompanyProfileController (viewModel)
 * that backs the save and backup buttons. Typing in the name field writes back into the model
 * through editTextListener, while model changes reach the views via onFieldChange, pendingFlags
 * and executeBindings. Bits 1, 2 and 4 mark changes to the name, error and default fields, 8 a new
 * controller, 16 new actions and 32 a full refresh. Saving checks the trimmed name against the
 * existing book names before it submits a save task to the shared executor.
 */
package app.databinding

import android.content.Intent
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.ViewBindingAdapters
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.backup.BackupActivity
import com.lanvevan.sharedcode.widgets.CustomEditText
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import app.company.CompanyProfileController
import app.company.CompanyProfileViewModel
import executor.AppExecutors

class ExpenseBookBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : InputFormBinding(
		bindingComponent,
		root,
		bindings[1] as TextInputLayout,
		bindings[5] as MaterialButton,
		bindings[11] as RecyclerView
) {
	var backupListener: BackupClickListener? = null
	var saveListener: SaveBookClickListener? = null
	/**
	 * This is the reverse half of the two-way name binding. On every text change it copies the
	 * field's text into actions.companyName, and it does nothing while actions is null.
	 */
	val editTextListener = object : InverseBindingListener {
		override fun onChange() {
			val textString = TextViewBindingAdapter.getTextString(nameInput)
			val actionsComponent = actions
			var companyName: ObservableField<String>? = null
			if (actionsComponent != null) {
				companyName = actionsComponent.companyName
			}
			companyName?.set(textString)
		}
	}
	/**
	 * Starts at -1 so everything is dirty until the init block's call to invalidateAll sets it to
	 * 32.
	 */
	var pendingFlags: Long = -1
	val nameInput: CustomEditText
	val container: LinearLayout
	val backupButton: MaterialButton

	constructor(root: View, bindingComponent: DataBindingComponent?) : this(
			bindingComponent,
			root,
			ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds)
	)

	init {
		nameInput = bindings[2] as CustomEditText
		container = bindings[3] as LinearLayout
		backupButton = bindings[4] as MaterialButton
		textInput.tag = null
		saveButton.tag = null
		(bindings[0] as CoordinatorLayout).tag = null
		nameInput.tag = null
		container.tag = null
		backupButton.tag = null
		setRootTag(root)
		invalidateAll()
	}

	override fun setActions(childModel: CompanyProfileViewModel?) {
		this.actions = childModel
		synchronized(this) {
			pendingFlags = pendingFlags or 0x10
		}
		this.notifyPropertyChanged(1)
		super.requestRebind()
	}

	override fun setViewModel(actions: CompanyProfileController?) {
		this.viewModel = actions
		synchronized(this) {
			pendingFlags = pendingFlags or 0x8
		}
		this.notifyPropertyChanged(2)
		super.requestRebind()
	}

	public override fun executeBindings() {
		var currentFlags: Long
		synchronized(this) {
			currentFlags = pendingFlags
			pendingFlags = 0
		}
		val viewModelComponent = viewModel
		val actionsComponent = actions
		var item3: SaveBookClickListener? = null
		var item5: BackupClickListener? = null
		var companyNameText: String? = null
		var nameErrorText: String? = null
		var cond = 0
		// Mask 40 is 8|32, so the button listeners are refreshed only for a new controller or a
		// full refresh, and only when a controller is present.
		if ((currentFlags and 40L) != 0L && viewModelComponent != null) {
			var v = backupListener
			if (v == null) {
				v = BackupClickListener()
				backupListener = v
			}
			v.controller = viewModelComponent
			item5 = v
			var v2 = saveListener
			if (v2 == null) {
				v2 = SaveBookClickListener()
				saveListener = v2
			}
			v2.controller = viewModelComponent
			item3 = v2
		}
		// Mask 55 is 1|2|4|16|32. Every value below depends on actions, so a controller-only
		// change (8) skips this block.
		if ((currentFlags and 55L) != 0L) {
			// Each field is re-read on its own bit, on a new actions object (16) or on a full
			// refresh (32): 49 = 1|16|32, 50 = 2|16|32, 52 = 4|16|32.
			if ((currentFlags and 49L) != 0L) {
				val companyName = if (actionsComponent != null) {
					actionsComponent.companyName
				} else null
				// Observed slots 0, 1 and 2 hold the name, error and default fields, matching the
				// cases in onFieldChange.
				this.updateRegistration(0, companyName)
				companyNameText = companyName?.get()
			}
			if ((currentFlags and 50L) != 0L) {
				val nameError = if (actionsComponent != null) {
					actionsComponent.nameError
				} else null
				updateRegistration(1, nameError)
				nameErrorText = nameError?.get()
			}
			if ((currentFlags and 52L) != 0L) {
				val isDefault = if (actionsComponent != null) {
					actionsComponent.isDefault
				} else null
				updateRegistration(2, isDefault)

				// A missing actions object or an unset default flag counts as not default.
				val modelIsDefault = isDefault?.get() ?: false
				currentFlags = if (modelIsDefault)
					currentFlags or 0x80L
				else
					currentFlags or 0x40L
				// View visibility: 0 shows the container and 8 hides it, so the default book shows
				// it and any other book hides it.
				cond = if (modelIsDefault) 0 else 8
			}
		}
		// The hint and the text watcher are set only on a full refresh, so the watcher is attached
		// once rather than on every name change.
		if ((currentFlags and 32L) != 0L) {
			textInput.hint = "${textInput.resources.getString(R.string.expense_book)} name"
			TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, editTextListener)
		}
		if ((currentFlags and 50L) != 0L)
			ViewBindingAdapters.setError(this.textInput, nameErrorText)

		if ((currentFlags and 40L) != 0L) {
			this.saveButton.setOnClickListener(item3)
			this.backupButton.setOnClickListener(item5)
		}
		if ((currentFlags and 49L) != 0L)
			// TextViewBindingAdapter.setText skips the update when the text already matches, so
			// text fed back from editTextListener does not reset the field while the user types.
			TextViewBindingAdapter.setText(this.nameInput, companyNameText)

		if ((currentFlags and 52L) != 0L)
			this.container.visibility = cond
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return pendingFlags != 0L
		}
	}

	override fun invalidateAll() {
		synchronized(this) {
			pendingFlags = 32
		}
		this.requestRebind()
	}

	/**
	 * Maps each observed slot to its dirty bit: slot 0 to 1, slot 1 to 2 and slot 2 to 4. fieldId
	 * 0 is a whole-field change.
	 */
	public override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
		when (localFieldId) {
			0 -> if (fieldId == 0) {
				synchronized(this) {
					this.pendingFlags = this.pendingFlags or 1
					return true
				}
			}
			1 -> if (fieldId == 0) {
				synchronized(this) {
					this.pendingFlags = this.pendingFlags or 2
					return true
				}
			}
			2 -> if (fieldId == 0) {
				synchronized(this) {
					this.pendingFlags = this.pendingFlags or 4
					return true
				}
			}
		}
		return false
	}

	/**
	 * Id 2 goes to setViewModel with the controller and id 1 to setActions with the model; other
	 * ids return false.
	 */
	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		when (variableId) {
			2 -> {
				setViewModel(variable as CompanyProfileController?)
				return true
			}
			1 -> {
				setActions(variable as CompanyProfileViewModel?)
				return true
			}
		}
		return false
	}

	class BackupClickListener : View.OnClickListener {
		lateinit var controller: CompanyProfileController

		override fun onClick(view: View) {
			val activity = controller.activity
			activity.startActivity(Intent(activity, BackupActivity::class.java))
		}
	}

	class SaveBookClickListener : View.OnClickListener {
		lateinit var controller: CompanyProfileController

		override fun onClick(view: View) {
			val model = controller.viewModel
			val error = model.nameError
			val companyName = model.companyName

			// An empty or null name sets the generic error. Otherwise the trimmed name is
			// compared, ignoring case, with every non-empty existing name; for example, " Budget "
			// matches "budget" and stops with the duplicate error before any save.
			if (!TextUtils.isEmpty(companyName.get())) {
				val companyNames: List<String>? = model.companyNames
				if (companyNames != null && companyNames.isNotEmpty()) {
					val name = companyName.get()!!.trim { it <= ' ' }

					model.companyNames!!.forEach {
						if (!TextUtils.isEmpty(it) && it.equals(name, ignoreCase = true)) {
							error.set("This expense book name already present. Please enter unique expense book name")
							return
						}
					}
				}

				// Reached only after the name passes both checks. The task is submitted to
				// AppExecutors.executor rather than run in this click handler.
				model.SaveCompanyTask().apply {
					AppExecutors.executor.submit(this)
				}

			} else {
				error.set("Please enter valid expense book name")
			}
		}
	}

	companion object {
		/**
		 * Maps layout ids of views that have no bindings to their slots in the bindings array, so
		 * mapBindings fills slots 6 to 11. Slot 11 is the RecyclerView passed to the superclass.
		 */
		@JvmField
		val sViewsWithIds = SparseIntArray()

		init {
			sViewsWithIds.put(R.id.subtitle, 6)
			sViewsWithIds.put(R.id.product_container, 7)
			sViewsWithIds.put(R.id.backup_label, 8)
			sViewsWithIds.put(R.id.title, 9)
			sViewsWithIds.put(R.id.section, 10)
			sViewsWithIds.put(R.id.product_list, 11)
		}
	}
}
