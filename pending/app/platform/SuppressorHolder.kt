package app.platform

import build.BuildInfo

/**
 * Holds a single shared BuildInfo instance, created when this object is first used.
 */
object SuppressorHolder {
    @JvmField
    val strategy = BuildInfo()
}
