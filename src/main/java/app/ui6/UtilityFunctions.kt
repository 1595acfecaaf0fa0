@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import android.view.View
import androidx.compose.foundation.gestures.snapping.FinalSnappingItem
import androidx.compose.foundation.gestures.snapping.MinFlingVelocityDp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.runtime.R
import com.google.common.base.Preconditions
import com.google.common.base.Strings
import com.google.common.primitives.Ints
import java.util.AbstractCollection
import java.util.Arrays
import java.util.Collections
import kotlin.math.abs

@Composable
fun GradientCircle(
    vararg colors: Pair<Float, Color>,
    progress: Float,
    modifier: Modifier,
    strokeWidth: Dp,
    trackStrokeWidth: Dp = strokeWidth,
    startAngle: Float,
    sweepAngle: Float = 360f,
    trackColor: Color = Color.Black.copy(alpha = 0.4f),
    glowWidth: Dp = 1.5f * strokeWidth,
    glowAlpha: Float = 0.6f,
    backgroundColor: Color,
) {
    GradientRing(
        *colors,
        progress = progress,
        backgroundColor = backgroundColor,
        modifier = modifier,
        strokeWidth = strokeWidth,
        trackStrokeWidth = trackStrokeWidth,
        startAngle = startAngle,
        sweepAngle = sweepAngle,
        trackColor = trackColor,
        glowWidth = glowWidth,
        glowAlpha = glowAlpha,
    )
}

/**
 * Empty input returns the shared empty list without calling Ints.asList.
 */
fun asIntList(vararg indices: Int): List<*> =
    if (indices.isEmpty()) Collections.emptyList<Any>() else Ints.asList(*indices)

internal fun Density.resolveSwipeDirection(velocity: Float): FinalSnappingItem = when {
    // Speeds below the minimum fling velocity, converted to pixels with this density, snap to the
    // closest item. Faster flings go to the next item when positive and the previous item
    // otherwise.
    abs(velocity) < MinFlingVelocityDp.toPx() -> FinalSnappingItem.ClosestItem
    velocity > 0f -> FinalSnappingItem.NextItem
    else -> FinalSnappingItem.PreviousItem
}

fun toIntChecked(value: Long): Int {
    // toInt keeps only the low 32 bits. The round-trip comparison catches the loss, e.g.
    // 2147483648 becomes -2147483648 and is rejected.
    val result = value.toInt()
    Preconditions.checkArgument(result.toLong() == value, "Out of range: %s", value)
    return result
}

fun clampToMaxSize(value: Int, min: Int): Int {
    if (min > 1073741823) {
        throw IllegalArgumentException(
            Strings.lenientFormat(
                "min (%s) must be less than or equal to max (%s)",
                Integer.valueOf(min),
                Integer.valueOf(1073741823),
            )
        )
    }
    // The value is clamped into [min, 1073741823], e.g. (5, 10) gives 10.
    return Math.min(Math.max(value, min), 1073741823)
}

/**
 * Returns the [LifecycleOwner] stored on this view or the nearest ancestor that has one.
 */
fun View.findLifecycleOwner(): LifecycleOwner? {
    // Checks this view first, then each parent while the parent is a View. It returns null when
    // none of them carries the tag.
    return generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner }
        .firstOrNull()
}

fun toIntArray(collection: AbstractCollection<*>): IntArray {
    // Every collection is unboxed element by element (the backing array of a list from
    // Ints.asList is not reachable here).
    val boxed = collection.toArray()
    val result = IntArray(boxed.size)
    for (index in boxed.indices) {
        // A null element throws NullPointerException and a non-Number throws ClassCastException.
        result[index] = (boxed[index]!! as Number).toInt()
    }
    return result
}

/**
 * Returns the given [Long] value as [Int] if it fits in the [Int] range, otherwise returns
 * [Int.MAX_VALUE] when it's positive or [Int.MIN_VALUE] when it's negative.
 */
fun saturatedToInt(long: Long): Int =
    when {
        long > Int.MAX_VALUE -> Int.MAX_VALUE
        long < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> long.toInt()
    }

/**
 * Stores [lifecycleOwner] on this view so that [findLifecycleOwner] finds it for the view
 * and its descendants.
 */
fun View.setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    // Passing null clears the tag, so lookups from here continue on to ancestors.
    setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)
}
