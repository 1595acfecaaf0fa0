@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import android.text.InputType
import android.widget.EditText
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.LocalNavBackStackEntry
import app.navigation.LocalNavController

/**
 * A [LazyColumn] filling the available size, with padded content and
 * items spaced by 16dp and centered horizontally by default.
 */
@Composable
internal fun ContentPanel(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(16.dp),
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    content: LazyListScope.() -> Unit,
) {
    // fillMaxSize is chained after the caller's modifier, so the column always takes the full size
    // left to it.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        flingBehavior = flingBehavior,
        content = content
    )
}

/**
 * Composition scope get theme color.
 */
@Composable
@ReadOnlyComposable
fun getThemeColor(
    lightColorResId: Int,
) : Long {
    val context = LocalContext.current
    return androidx.compose.ui.graphics.Color(context.getColor(lightColorResId)).value.toLong()
}

/**
 * 检查[EditText]是否设置了输入类型。
 */
val EditText.isTypeText: Boolean
    inline get() {
        // Only TYPE_NULL (0) yields false; any other input type, such as TYPE_CLASS_NUMBER, counts
        // as true.
        return inputType != InputType.TYPE_NULL
    }

/**
 * Compose function find parent NavGraph for [androidx.navigation.compose.composable].
 *
 * This function retrieves the [NavBackStackEntry] of the parent NavGraph
 * of the current back stack entry's destination, searching the back stack from its top.
 *
 * @throws IllegalStateException if the destination has no parent NavGraph
 * or no back stack entry for it is found.
 */
@Composable
fun findParentNavGraph(): NavBackStackEntry {
    val navController = LocalNavController.current
    val parentNavGraph = LocalNavBackStackEntry.current.destination.parent
    // Keyed only on the parent graph, so the lookup runs once per parent and is not repeated when
    // the back stack later changes; a failed lookup throws during composition.
    return remember(parentNavGraph) {
        // A destination with no parent graph skips the search and falls through to error.
        parentNavGraph?.let { parent ->
            navController.currentBackStack.value.lastOrNull {
                // lastOrNull scans from the top, so the most recently pushed entry of the parent
                // graph wins if it appears more than once.
                it.destination == parent
            }
        }
            ?: error(
                "parent graph not found. \n" +
                        "parentNavGraph: $parentNavGraph\n" +
                        "backStack: ${navController.currentBackStack.value}"
            )
    }
}
