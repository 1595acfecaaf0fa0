/*
 * Lays out a screen as a full-size column, inset from the status bar, navigation bar and keyboard,
 * with an optional top bar above a content box that takes the remaining height. While loading, a
 * dimmed layer over the content swallows taps and centres a progress indicator. screenTopBar reads
 * the back dispatcher during composition and returns a bar lambda whose back button forwards
 * presses to that dispatcher.
 */
package app.ui.scaffold

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A screen: the [topBar] above the [content]; while [isLoading] a progress indicator covers the
 * content and takes its touches.
 */
@Composable
fun ScreenScaffold(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    topBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // The status bar, navigation bar and IME paddings shrink the column on each side, so the
    // content and its overlay rise above the on-screen keyboard instead of lying under it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
    ) {
        topBar()
        // weight(1f) gives this box all the height the top bar leaves, so the loading overlay
        // covers only the content and the top bar stays reachable.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            content()
            if (isLoading) {
                // The overlay comes after content(), so it draws on top. Its clickable has an
                // empty onClick and no indication, so it takes taps without a ripple, and the
                // content beneath gets none of them while loading.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.2f))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {},
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/** The plain top bar of a screen: a back button that hands the press to the activity's back dispatcher. */
@Composable
fun screenTopBar(): @Composable () -> Unit {
    // Read here in the composable body because a composition local can only be read during
    // composition. The returned lambda captures the result. When no owner is provided this is
    // null, and the ?. call makes the button do nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    return {
        Box(
            modifier = Modifier.fillMaxWidth().height(56.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            IconButton(onClick = { backDispatcher?.onBackPressed() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
    }
}
