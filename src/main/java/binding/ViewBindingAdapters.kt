package binding

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout

/**
 * The app's binding adapters: error text and hint of input fields, and a RecyclerView's adapter.
 */
object ViewBindingAdapters {
    /** Shows [error] on a TextInputLayout (or a plain TextView); null or empty clears it. */
    @JvmStatic
    @BindingAdapter("error")
    fun setError(view: View?, error: String?) {
        val text = if (error.isNullOrEmpty()) null else error
        when (view) {
            is TextInputLayout -> view.error = text
            is TextView -> view.error = text
        }
    }

    /** The amount caption's error text; the same as [setError]. */
    @JvmStatic
    fun setContentDescription(view: View?, error: String?) = setError(view, error)

    @JvmStatic
    @BindingAdapter("hint")
    fun setHint(view: View?, hint: String?) {
        when (view) {
            is TextInputLayout -> view.hint = hint
            is TextView -> view.hint = hint
        }
    }

    @JvmStatic
    @BindingAdapter("adapter")
    fun setAdapter(view: RecyclerView?, adapter: RecyclerView.Adapter<*>?) {
        view?.adapter = adapter
    }
}
