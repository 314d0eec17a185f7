/*
 * Attaches a suppressed exception to its cause. Below SDK 19 it leaves the work to the base
 * Suppressor; otherwise it calls Throwable.addSuppressed.
 */
package app.suppression

open class ThrowableSuppressor : app.platform.Suppressor() {
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // A null sdkInt makes this test false, so outside Android it also uses
        // cause.addSuppressed.
        if (SdkVersion.sdkInt?.let { it < 19 } == true) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    // Android SDK level read by reflection; null when it is not available.
    object SdkVersion {
        /**
         * Any reflection failure, a non-Int value or a value of 0 or below gives null.
         */
        @JvmField
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
