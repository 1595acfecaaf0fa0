/*
 * Attaches a suppressed exception to its cause with addSuppressed when the SDK level is 19 or
 * more, or unknown; otherwise it defers to BaseReporter.
 */
package throwable

import config.BaseReporter

public open class SuppressionAwareReporter : BaseReporter() {

    final override fun reportSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkVersionHolder.sdkInt
        if (sdkInt == null || sdkInt >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.reportSuppressed(cause, exception)
        }
    }

    object SdkVersionHolder {
        /**
         * Reads Build.VERSION.SDK_INT by reflection; a failed lookup, a non-Int, or a value of 0
         * or less gives null.
         */
        val sdkInt: Int? = runCatching {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = versionClass.getField("SDK_INT")
            sdkIntField.get(null) as? Int
        }.getOrNull()
            ?.takeIf { it > 0 }
    }
}
