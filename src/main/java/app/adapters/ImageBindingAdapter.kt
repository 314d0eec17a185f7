package app.adapters

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.databinding.BindingAdapter

/**
 * Binding adapter that puts a Bitmap into an ImageView; a null bitmap leaves the view's current
 * image. The other names are the same adapter under the names different bindings call.
 */
object ImageBindingAdapter {
    @JvmStatic
    @BindingAdapter("bitmap")
    fun setImageBitmap(view: ImageView?, bitmap: Bitmap?) {
        if (view != null && bitmap != null) {
            view.setImageBitmap(bitmap)
        }
    }

    @JvmStatic
    fun setBitmap(view: ImageView?, bitmap: Bitmap?) = setImageBitmap(view, bitmap)

    @JvmStatic
    fun loadBitmap(view: ImageView?, bitmap: Bitmap?) = setImageBitmap(view, bitmap)

    @JvmStatic
    fun setImage(view: ImageView?, bitmap: Bitmap?) = setImageBitmap(view, bitmap)
}
