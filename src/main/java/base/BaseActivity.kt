package base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Base of the app's activities. A subclass may name the fragment it hosts; each subclass sets
 * its own content view. The three names are the same hook under the names subclasses override.
 */
abstract class BaseActivity : AppCompatActivity() {
    open fun createFragment(): Fragment? = null

    open fun getFragment(): Fragment? = null

    open fun getHostFragment(): Fragment? = null
}
