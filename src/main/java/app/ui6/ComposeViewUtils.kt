/*
 * Helpers that turn an internal coroutine segment slot into a Segment, find the host View behind a
 * modifier node, and convert between pixels and Dp using a Density. The file-level suppression is
 * what lets these internal library members be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ui6

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.internal.CLOSED
import kotlinx.coroutines.internal.Segment

/**
 * Throws IllegalStateException for the CLOSED marker; any other value that is not a Segment, null
 * included, fails the cast instead.
 */
fun asSegment(value: Any?): Segment<*> {
    if (value === CLOSED) throw IllegalStateException("Does not contain segment")
    return value as Segment<*>
}

fun isClosedSegment(value: Any?): Boolean = value === CLOSED

/**
 * The attachment check runs first so that a detached node fails with a clear message. The owner
 * cast only succeeds where the Compose owner is a View.
 */
fun requireAndroidView(node: DelegatableNode): View {
    if (!node.node.isAttached) {
        throw IllegalStateException("Cannot get View because the Modifier node is not currently attached.")
    }
    return node.requireLayoutNode().requireOwner() as View
}

/**
 * toDp divides by density: 3f at density 2 gives 1.5.dp.
 */
@Composable
@ReadOnlyComposable
fun floatToDp(value: Float): Dp = with(LocalDensity.current) { value.toDp() }

@Composable
@ReadOnlyComposable
fun pxToDp(value: Int): Dp = with(LocalDensity.current) { value.toDp() }

@Composable
@ReadOnlyComposable
fun dpToPx(value: Dp): Float = dpToPxWith(value, LocalDensity.current)

/**
 * A non-composable variant for callers that already hold a Density outside composition.
 */
fun dpToPxWith(value: Dp, density: Density): Float = density.run { value.toPx() }
