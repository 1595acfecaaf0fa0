/*
 * Groups index checks for elements, insertion positions and ranges, a Compose scale modifier, a
 * lookup from billing periods to resource ids, and a device check. The device check caches its two
 * package-manager feature lookups in public nullable fields shared by all callers. Those fields
 * start null and are filled on the first isWearOsCnDevice call, so later calls skip the package
 * manager.
 */
package app.ui6

import android.content.Context
import android.os.Build
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import billing2.BillingPeriod

object DeviceUtils {
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        // Valid element indexes run from 0 to size - 1, so with size 3 an index of 3 throws.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        // A position index may equal size, so with size 3 an index of 3 passes as the slot after
        // the last element.
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    @JvmStatic
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        // Bounds are checked before order, so fromIndex 5, toIndex 2, size 3 passes here and then
        // throws IllegalArgumentException below. An empty range where both ends equal size passes
        // both checks.
        if (fromIndex < 0 || toIndex > size) {
            val sb = StringBuilder("fromIndex: ")
            sb.append(fromIndex)
            sb.append(", toIndex: ")
            sb.append(toIndex)
            sb.append(", size: ")
            throw IndexOutOfBoundsException(sb.append(size).toString())
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    @JvmStatic
    fun Modifier.scaled(scale: Float): Modifier {
        if (scale == 1.0f) {
            if (scale == 1.0f) return this
        }
        // Any other factor scales both axes equally through a graphics layer. For example, 0.5
        // halves the drawn size without changing the layout size.
        return graphicsLayer(scaleX = scale, scaleY = scale)
    }

    @JvmField
    var isWatchCache: Boolean? = null

    @JvmField
    var isCnGoogleCache: Boolean? = null

    @JvmField
    var cachedFeature: Boolean? = null

    @JvmField
    var cachedOtherFeature: Boolean? = null

    @JvmStatic
    fun BillingPeriod.getPeriodTitleRes(): Int? = when (this) {
        BillingPeriod.WEEKLY -> 2131886999
        BillingPeriod.MONTHLY -> 2131886996
        BillingPeriod.THREE_MONTHS -> 2131886998
        BillingPeriod.SIX_MONTHS -> 2131886997
        BillingPeriod.YEARLY -> 2131887000
        // INVALID has no title, so callers get null.
        BillingPeriod.INVALID -> null
    }

    @JvmStatic
    fun isWearOsCnDevice(context: Context): Boolean {
        val packageManager = context.packageManager
        // A null field means the feature has not been queried yet, so each lookup runs at most
        // once per process.
        if (isWatchCache == null) {
            isWatchCache = packageManager.hasSystemFeature("android.hardware.type.watch")
        }
        // The watch feature is cached here; the result requires it
        isWatchCache!!
        if (isCnGoogleCache == null) {
            isCnGoogleCache = context.packageManager.hasSystemFeature("cn.google")
        }
        // True only on a watch with the cn.google feature on API 30 or later.
        return isWatchCache == true && isCnGoogleCache == true && Build.VERSION.SDK_INT >= 30
    }
}
