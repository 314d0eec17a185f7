/*
 * Binds a color swatch card to a ColorItem. The card takes the item's color code as its
 * background, the check icon shows whether the item is selected and is hidden when the item is not
 * visible, and a tap reports the item's index to its listener. Visible, selected and color code
 * are observed in slots 0, 1 and 2 with dirty bits 1, 2 and 4; bit 8 marks a new item and bit 16 a
 * full refresh. executeBindings reads only the fields whose bits are set and updates just those
 * views.
 */
package app.databinding

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import app.color.ColorItem
import com.lanvevan.myexpense.R
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.google.android.material.card.MaterialCardView

class ImageCardBinding2 private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : SingleValueBinding(bindingComponent, root, 3) {
	val card = bindings[0] as MaterialCardView
	val image = bindings[1] as CustomImageView
	var selectListener: SelectClickListener? = null
	/**
	 * Starts at -1 so everything is dirty until the init block's call to invalidateAll sets it to
	 * 16.
	 */
	var pendingFlags: Long = -1

	constructor(root: View, bindingComponent: DataBindingComponent?) : this(
			bindingComponent,
			root,
			ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null)
	)

	init {
		card.tag = null
		image.tag = null
		setRootTag(root)
		invalidateAll()
	}

	public override fun executeBindings() {
		var currentFlags: Long
		synchronized(this) {
			currentFlags = pendingFlags
			pendingFlags = 0
		}
		val item = item
		var backgroundColor = 0
		var visibility = 0
		var item5: SelectClickListener? = null
		var drawable: Drawable? = null
		// Mask 31 is all five bits. Each inner mask pairs one field bit with 8|16; for example, 25
		// = 1|8|16 for visibility.
		if ((currentFlags and 31L) != 0L) {
			if ((currentFlags and 25L) != 0L) {
				val visible = if (item != null) item.isVisible else null
				updateRegistration(0, visible)

				// A null item or an unset flag counts as not visible, which gives visibility 8 and
				// hides the icon; a visible item gives 0.
				val modelIsVisible = visible?.get() ?: false
				currentFlags = if (modelIsVisible)
					currentFlags or 64L
				else
					currentFlags or 32L
				visibility = if (!modelIsVisible) 8 else 0
			}

			if ((currentFlags and 26L) != 0L) {
				val selected = if (item != null) item.isSelected else null
				updateRegistration(1, selected)

				val modelIsSelected = selected?.get() ?: false
				currentFlags = if (modelIsSelected)
					currentFlags or 256L
				else
					currentFlags or 128L
				// Selected swatches show the check drawable and others the uncheck drawable,
				// loaded with the image view's context.
				val drawableId = if (modelIsSelected) R.drawable.ic_color_check else R.drawable.ic_color_uncheck
				drawable = AppCompatResources.getDrawable(this.image.context, drawableId)
			}
			// The listener needs refreshing only for a new item (8) or a full refresh (16). It is
			// created once and reused with the new item.
			if ((currentFlags and 24L) != 0L && item != null) {
				var item4 = selectListener
				if (item4 == null) {
					item4 = SelectClickListener()
					selectListener = item4
				}
				item4.colorItem = (item)
				item5 = item4
			}
			if ((currentFlags and 28L) != 0L) {
				val colorCode = if (item != null) item.colorCode else null
				updateRegistration(2, colorCode)
				// The color code string is parsed into an ARGB int, so it must be in a format that
				// Color.parseColor accepts.
				backgroundColor = Color.parseColor(colorCode?.get())
			}
		}
		// With no item, item5 stays null and the card's click listener is cleared.
		if ((currentFlags and 24L) != 0L) {
			this.card.setOnClickListener(item5)
		}
		if ((currentFlags and 28L) != 0L) {
			this.card.setCardBackgroundColor(backgroundColor)
		}
		if ((currentFlags and 26L) != 0L) {
			ImageViewBindingAdapter.setImageDrawable(this.image, drawable)
		}
		if ((currentFlags and 25L) != 0L) {
			this.image.visibility = visibility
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

	/**
	 * Maps each observed slot to its dirty bit: slot 0 to 1, slot 1 to 2 and slot 2 to 4.
	 * Returning true requests a rebind.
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

	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		return when (variableId) {
			2 -> {
				item = variable as ColorItem?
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

	class SelectClickListener : View.OnClickListener {
		lateinit var colorItem: ColorItem

		override fun onClick(view: View) {
			// Requires the item's listener and index to be set, since both are dereferenced with
			// !!. The index is converted to Int before it is passed on.
			colorItem
					.listener!!
					.onColorSelected(colorItem.index.get()!!.toInt())
		}
	}
}
