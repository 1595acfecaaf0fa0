/*
 * Lays out the course preview as a lazy list under a collapsing toolbar, with heights and padding
 * chosen by screen size and system bar insets. The toolbar composable renders from the current
 * state, while the list content lambda is remembered and rebuilt only when its keys change. The
 * list section height is worked out from the box's maximum height minus the expanded toolbar and
 * the navigation bar.
 */
package app.welbevio

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isFinite
import androidx.compose.ui.unit.isSpecified
import app.course.preview.coursePreviewListContent
import app.theme.isLargeScreen
import app.utils.CollapsingToolbarLazyColumn
import app.ui6.pxToDp
import course.preview.CoursePreviewState
import course.preview.ScreenAction

@Composable
fun BoxWithConstraintsScope.CoursePreviewBoxContent(
    state: CoursePreviewState,
    onNewEvent: (ScreenAction) -> Unit,
) {
    val statusBarHeight = pxToDp(WindowInsets.statusBars.getTop(LocalDensity.current))
    val navigationBarHeight = pxToDp(WindowInsets.navigationBars.getBottom(LocalDensity.current))
    // Expanded height includes the status bar; for example, a small screen with a 24dp status bar
    // gives 300 + 24 = 324dp.
    val toolbarMaxHeight = (if (isLargeScreen()) 440.dp else 300.dp) + statusBarHeight
    // The collapsed bar keeps its 56dp clear of the status bar in the same way.
    val toolbarMinHeight = 56.dp + statusBarHeight
    val horizontalPadding = if (isLargeScreen()) 40.dp else 16.dp
    // Bottom padding keeps the last list items above the navigation bar; there is no top padding
    // because the toolbar provides that offset.
    val contentPadding = PaddingValues(start = horizontalPadding, end = horizontalPadding, bottom = navigationBarHeight)
    val listState = rememberLazyListState()
    val toolbar: @Composable () -> Unit = { CoursePreviewToolbar(state) }
    // The receiver scope is one of the keys, so a new set of constraints, and with it a new
    // maxHeight, recreates the lambda.
    val content: LazyListScope.() -> Unit = remember(state, this, toolbarMaxHeight, navigationBarHeight, onNewEvent) {
        {
            // Without a bounded box height the list falls back to a fixed height.
            val listHeight = if (maxHeight.isSpecified && maxHeight.isFinite) {
                // For example, an 800dp box minus a 324dp toolbar minus a 48dp navigation bar
                // leaves 428dp.
                maxHeight - toolbarMaxHeight - navigationBarHeight
            } else {
                300.dp
            }
            coursePreviewListContent(state.lessons, state.description, state.audios, listHeight, onNewEvent)
        }
    }
    CollapsingToolbarLazyColumn(
        toolbarMinHeight = toolbarMinHeight,
        toolbarMaxHeight = toolbarMaxHeight,
        state = listState,
        contentPadding = contentPadding,
        toolbar = toolbar,
        content = content,
    )
}
