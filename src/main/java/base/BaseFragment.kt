package base

import androidx.fragment.app.Fragment

/**
 * Base of the dashboard tab fragments.
 */
abstract class BaseFragment : Fragment()
