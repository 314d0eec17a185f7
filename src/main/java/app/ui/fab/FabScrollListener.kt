/*
 * Collapses the extended FAB while the list scrolls down (dy > 0) and expands it while scrolling
 * up. A dy of 0, such as a purely horizontal scroll, leaves it as it is.
 */
package app.ui.fab

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

class FabScrollListener(val extendedFloatingActionButton: ExtendedFloatingActionButton) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

    }
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            extendedFloatingActionButton.shrink()
        } else if (dy < 0) {
            extendedFloatingActionButton.extend()
        }
        super.onScrolled(recyclerView, dx, dy)
    }
}
