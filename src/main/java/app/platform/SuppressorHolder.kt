/*
 * Keeps one shared BuildInfo instance in strategy, created when SuppressorHolder is first
 * accessed.
 */
package app.platform

import app.suppression.ThrowableSuppressor as BuildInfo

object SuppressorHolder {
    @JvmField
    val strategy = BuildInfo()
}
