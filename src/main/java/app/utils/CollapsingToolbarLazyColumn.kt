package app.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * A list under a toolbar that collapses as the list scrolls: the toolbar is [toolbarMaxHeight]
 * tall at the top of the list and shrinks by the scrolled distance down to [toolbarMinHeight]
 * (from the second item on it stays at the minimum).
 */
@Composable
fun CollapsingToolbarLazyColumn(
    toolbarMinHeight: Dp,
    toolbarMaxHeight: Dp,
    state: LazyListState,
    contentPadding: PaddingValues,
    toolbar: @Composable () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    val density = LocalDensity.current
    val toolbarHeight by remember(state, toolbarMinHeight, toolbarMaxHeight) {
        derivedStateOf {
            if (state.firstVisibleItemIndex > 0) {
                toolbarMinHeight
            } else {
                val scrolled = with(density) { state.firstVisibleItemScrollOffset.toDp() }
                (toolbarMaxHeight - scrolled).coerceAtLeast(toolbarMinHeight)
            }
        }
    }
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.fillMaxWidth().height(toolbarHeight)) { toolbar() }
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f), state = state, contentPadding = contentPadding, content = content)
    }
}
