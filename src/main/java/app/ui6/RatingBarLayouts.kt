/*
 * Layout helpers for constraint-based measuring. assignMeasurablesToState2 links each child
 * measurable to the entry that W_2.b yields for its id, and it collects String ids under the tag
 * name found in the child's parent data. rememberConstraintsMeasurerPair caches a measure policy
 * built from the measurer together with a callback that writes Unit into the given state.
 */
package app.ui6

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import app.dialog.YogaColors
import app.theme.LocalYogaColors
import l1.O_2
import l1.W_2
import l1.p_2
import l1.r_2
import l1.s_2
import l1.v_2
import java.util.ArrayList

fun assignMeasurablesToState2(state: W_2, measurables: List<Measurable>) {
    // Children are visited in list order, so ids under each tag keep the children's order.
    for (i in 0..measurables.lastIndex) {
        val measurable = measurables[i]
        // Children without any id get a fresh unique one
        val layoutId = measurable.layoutId ?: constraintLayoutIdOf(measurable) ?: object {}
        val reference = state.b(layoutId)
        // Children without a matching entry are not attached, but they still reach the tag step
        // below.
        if (reference != null) {
            reference.e0 = measurable
            val widget = reference.f0
            if (widget != null) {
                widget.j0 = measurable
            }
        }
        val tag = measurable.parentData as? s_2
        val tagName = tag?.b
        // Only String ids that also have an entry in state are grouped under the tag.
        if (tagName != null && layoutId is String) {
            if (state.b(layoutId) != null) {
                val tags = state.c
                // The list for a tag is created on first use. Ids are not deduplicated, so two
                // children sharing an id add it twice.
                val children = if (!tags.containsKey(tagName)) {
                    ArrayList<String>().also { tags[tagName] = it }
                } else {
                    tags[tagName] as ArrayList<String>
                }
                children.add(layoutId)
            }
        }
    }
}

inline fun throwMissingArg(argName: String) {
    // This throws IllegalStateException; for example, throwMissingArg("width") gives the message
    // "width should be provided".
    error("$argName should be provided")
}

/**
 * Remembers the measure policy together with the callback paired with it.
 */
@Composable
fun rememberConstraintsMeasurerPair(
    scope: r_2,
    remeasureRequesterState: MutableState<Unit>,
    measurer: O_2,
): Pair<MeasurePolicy, () -> Unit> {
    // This is remembered without keys, so a later change to scope is not picked up.
    val remeasureRequester = remember { v_2(scope) }
    // The key is constant, so the pair is built once and later measurer or state arguments are
    // ignored.
    return remember(257) {
        p_2(measurer, remeasureRequester, remeasureRequesterState) to (
            { remeasureRequesterState.value = Unit })
    }
}
