/*
 * Binds one attachment card in a photo list to a PhotoItem: the item's observable bitmap fills the
 * image view, tapping the card opens the file in an external viewer, and tapping the smaller image
 * removes the file path from the item's source. Setters and field-change callbacks only OR bits
 * into pendingFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and updates just the views whose bits were set. Bit 1 marks a bitmap change, bit 2 a
 * new item, and bit 4 a full refresh from invalidateAll.
 */
package app.databinding

import app.addtransaction.PhotoItem
import app.addtransaction.StringRemover
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.adapters.ImageBindingAdapter
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.google.android.material.card.MaterialCardView
import app.util3.FileUtils
import java.io.File

class AttachmentCardBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ImageCardBinding(bindingComponent, root, bindings[2] as CustomImageView, bindings[1] as MaterialCardView) {
	var removeListener: RemoveClickListener? = null
	var viewFileListener: ViewFileClickListener? = null
	/**
	 * Starts at -1 so every bit counts as dirty until the init block's call to invalidateAll sets
	 * it to 4.
	 */
	var pendingFlags: Long = -1
	val image: CustomImageView

	constructor(root: View, bindingComponent: DataBindingComponent?) : this(
			bindingComponent,
			root,
			ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
	)

	init {
		imageView.tag = null
		cardView.tag = null
		(bindings[0] as CoordinatorLayout).tag = null
		image = bindings[3] as CustomImageView
		image.tag = null
		setRootTag(root)
		invalidateAll()
	}

	public override fun executeBindings() {
		val currentFlags: Long
		synchronized(this) {
			// Copying and zeroing under the same lock means a change flagged while the views are
			// being updated lands in a fresh pendingFlags and triggers another pass.
			currentFlags = pendingFlags
			pendingFlags = 0
		}
		val item = item
		// Mask 7 covers all three bits, so any change re-reads the bitmap. For example, a
		// bitmap-only change (1) skips the listener block below because 1 and 6 is 0.
		val bitmapFlags = currentFlags and 7L
		var bitmap: Bitmap? = null
		var removeClick: RemoveClickListener? = null
		var viewFileClick: ViewFileClickListener? = null
		if (bitmapFlags != 0L) {
			var modelBitmap: ObservableField<Bitmap>? = null
			if (item != null) {
				modelBitmap = item.bitmap
			}
			// Registers the item's bitmap field as observed slot 0 so its changes come back
			// through onFieldChange; passing null when there is no item drops the previous
			// registration.
			updateRegistration(0, modelBitmap)

			bitmap = modelBitmap?.get()

			if ((currentFlags and 6L) != 0L && item != null) {
				// The listener objects are created once and reused, and only their item is swapped
				// on each rebind.
				var item5 = removeListener
				if (item5 == null) {
					item5 = RemoveClickListener()
					removeListener = item5
				}
				item5.item = (item)
				removeClick = item5
				var item7 = viewFileListener
				if (item7 == null) {
					item7 = ViewFileClickListener()
					viewFileListener = item7
				}
				item7.item = (item)
				viewFileClick = item7
			}
		}
		if (bitmapFlags != 0L) {
			ImageBindingAdapter.setBitmap(this.imageView, bitmap)
		}
		// With no item, removeClick and viewFileClick stay null here, which clears the click
		// listeners on both views.
		if ((currentFlags and 6L) != 0L) {
			this.cardView.setOnClickListener(viewFileClick)
			this.image.setOnClickListener(removeClick)
		}
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return pendingFlags != 0L
		}
	}

	override fun invalidateAll() {
		synchronized(this) {
			pendingFlags = 4
		}
		this.requestRebind()
	}

	/**
	 * Only slot 0, the bitmap field, is observed, and fieldId 0 is a whole-field change. Returning
	 * true tells the framework a rebind is needed.
	 */
	public override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
		when (localFieldId) {
			0 -> if (fieldId == 0) {
				synchronized(this) {
					this.pendingFlags = this.pendingFlags or 1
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
				item = variable as PhotoItem?
				synchronized(this) {
					pendingFlags = pendingFlags or 2
				}
				notifyPropertyChanged(2)
				super.requestRebind()
				true
			}
			else -> false
		}
	}

	class RemoveClickListener : View.OnClickListener {
		lateinit var item: PhotoItem

		/**
		 * Requires the item's source to implement StringRemover, which is asked to drop this file
		 * path.
		 */
		override fun onClick(view: View) {
			(item.source as StringRemover).remove(item.filePath)
		}
	}

	class ViewFileClickListener : View.OnClickListener {
		lateinit var item: PhotoItem

		override fun onClick(view: View) {
			val filePath = item.filePath
			// A path with no file behind it makes the tap do nothing.
			if (FileUtils.fileExists(filePath)) {
				val repository = item.repository
				val file = File(filePath)
				// The file is shared as a FileProvider content URI with read permission granted to
				// the receiving app, and a chooser lets the user pick the viewer.
				val intent = Intent(Intent.ACTION_VIEW)
						.setDataAndType(
								FileProvider.getUriForFile(
										repository,
										"com.example.myexpense.fileprovider",
										file,
								),
								"image/*",
						).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
				repository.startActivity(Intent.createChooser(intent, "View to"))
			}
		}
	}
}
