/*
 * Draws the builder workout's preview from one WbPreviewState and reports taps back as DebugEvent
 * values through onEvent, keeping no state of its own. An error replaces the whole list with a
 * retry prompt. Otherwise the rows scroll, and a start button is pinned over them when a toolbar
 * is present. The loading spinner sits on top of either branch.
 */
package wbpreviewui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.exercise.ui.ProgressHeader
import app.exercise.ui.RenderItem
import workout2.DebugEvent
import workout2.OnRetry
import workout2.OnStartClick
import workout2.WbPreviewState

/**
 * The builder workout's preview for [state]: the header and the blocks' rows, the start button
 * (OnStartClick), an error with a retry (OnRetry), a spinner while loading.
 */
@Composable
fun ScreenContent(state: WbPreviewState, onEvent: (DebugEvent) -> Unit, modifier: Modifier? = null) {
    // A null modifier falls back to a plain Modifier. The Box is the stacking parent, so the start
    // button and the spinner can be aligned over the list.
    Box((modifier ?: Modifier).fillMaxSize().background(Color.White)) {
        // Read once so that the header and the start button appear or disappear together.
        val toolbar = state.toolbar
        if (state.error != null) {
            Column(
                Modifier.align(Alignment.Center).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(stringResource(R.string.please_try_again))
                Button(onClick = { onEvent(OnRetry) }) { Text(stringResource(R.string.shared_string_retry)) }
            }
        } else {
            // The 88 dp of bottom padding lets the last rows scroll out from under the start
            // button, which is drawn over the list's bottom edge.
            LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 88.dp)) {
                if (toolbar != null) {
                    item { ProgressHeader(1f, toolbar, Modifier.fillMaxWidth()) }
                }
                items(state.items) { item -> RenderItem(item, null) }
            }
            if (toolbar != null) {
                // Disabled while loading, so repeated taps during a load send no further
                // OnStartClick.
                Button(
                    onClick = { onEvent(OnStartClick) },
                    enabled = !state.loading,
                    modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp),
                ) { Text(stringResource(R.string.wb_preview_start)) }
            }
        }
        // Placed after both branches so the spinner is drawn above the error prompt or the list,
        // centred in the Box.
        if (state.loading) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
