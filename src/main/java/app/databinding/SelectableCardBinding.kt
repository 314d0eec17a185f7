/*
 * Binds a selectable category card to a GoalCategoryItem. The label shows the item's name, and the
 * card stroke and label colors switch when the item's type id equals the selected type. Type id,
 * label and selected state are observed in slots 0, 1 and 2 with dirty bits 1, 2 and 4; bit 8
 * marks a new item and bit 16 a full refresh. Clicks go through a CardClickHandler that calls back
 * onCardClick, which records the tapped type on the item's view model.
 */
package app.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.common.handler.CardClickHandler
import com.lanvevan.myexpense.R
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.card.MaterialCardView
import app.goals.add.GoalCategoryItem

class SelectableCardBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ItemStateBinding(bindingComponent, root, 3), CardClickHandler.ClickListener {
	val card: MaterialCardView
	val label: CustomTextView
	var pendingFlags: Long = -1
	/**
	 * Built once in init with this binding as its callback target. Because it never changes, it is
	 * attached to the card only on a full refresh.
	 */
	val clickListener: CardClickHandler?

	constructor(root: View, bindingComponent: DataBindingComponent?) : this(
			bindingComponent,
			root,
			ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null)
	)

	init {
		card = bindings[0] as MaterialCardView
		label = bindings[1] as CustomTextView
		card.tag = null
		label.tag = null
		setRootTag(root)
		clickListener = CardClickHandler(this)
		invalidateAll()
	}

	public override fun executeBindings() {
		var currentFlags: Long
		synchronized(this) {
			currentFlags = pendingFlags
			pendingFlags = 0
		}
		val item = itemState
		var compatColor = 0
		var color2 = 0
		var s: String? = null
		if ((currentFlags and 31L) != 0L) {

			// Mask 29 is 1|4|8|16. The colors depend on both the type id and the selected state,
			// so a change to either, a new item or a full refresh recomputes them, while a
			// label-only change (2) does not.
			if ((currentFlags and 29L) != 0L) {
				val typeId = if (item != null) item.typeId else null
				val selectedState = if (item != null) item.selectedState else null
				updateRegistration(0, typeId)
				updateRegistration(2, selectedState)
				// Compare by value so ids outside the boxed-integer cache still match
				val cond = typeId?.get() == selectedState?.get()

				// With no item, both sides are null and compare equal, so an empty card is drawn
				// in the selected colors.
				currentFlags = if (cond)
					currentFlags or 320L
				else
					currentFlags or 160L

				// Selected cards use colorTextSecondary for both the stroke and the label.
				// Unselected cards use toggleStrokeUnselected for the stroke and colorTextPrimary
				// for the label.
				compatColor = if (cond)
					ViewDataBinding.getColorFromResource(this.card, R.color.colorTextSecondary)
				else
					ViewDataBinding.getColorFromResource(this.card, R.color.toggleStrokeUnselected)

				color2 = if (cond)
					ViewDataBinding.getColorFromResource(this.label, R.color.colorTextSecondary)
				else
					ViewDataBinding.getColorFromResource(this.label, R.color.colorTextPrimary)
			}
			// Mask 26 is 2|8|16, so the label text is re-read only for a label change, a new item
			// or a full refresh.
			if ((currentFlags and 26L) != 0L) {
				val labelField = if (item != null) item.label else null
				updateRegistration(1, labelField)
				s = labelField?.get()
			}
		}
		if ((currentFlags and 16L) != 0L) {
			this.card.setOnClickListener(clickListener)
		}
		if ((currentFlags and 29L) != 0L) {
			this.card.strokeColor = compatColor
			this.label.setTextColor(color2)
		}
		if ((currentFlags and 26L) != 0L) {
			TextViewBindingAdapter.setText(this.label, s)
		}
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return pendingFlags != 0L
		}
	}

	override fun invalidateAll() {
		synchronized(this) {
			pendingFlags = 16
		}
		this.requestRebind()
	}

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
	 * Variable id 2 is the item; any other id is rejected with false.
	 */
	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		return when (variableId) {
			2 -> {
				itemState = variable as GoalCategoryItem?
				synchronized(this) {
					pendingFlags = pendingFlags or 8
				}
				notifyPropertyChanged(2)
				super.requestRebind()
				true
			}
			else -> false
		}
	}

	/**
	 * Does nothing without an item; otherwise the type id and label must be set. The view model
	 * gets the selected type, then the onTypeSelected call, then the type name, so code run inside
	 * onTypeSelected sees the new id but still the old name.
	 */
	override fun onCardClick() {
		val item = itemState
		if (item != null) {
			val viewModel = item.viewModel
			val typeId = item.typeId.get()!!.toInt()
			val name = item.label.get()!!
			viewModel.selectedType.set(typeId)
			viewModel.onTypeSelected(typeId)
			viewModel.selectedTypeName.set(name)
		}
	}
}
