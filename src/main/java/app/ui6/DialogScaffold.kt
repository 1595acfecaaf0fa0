/*
 * Provides a full-screen dialog layout. It sets both system bar colours to transparent, stacks an
 * optional top bar over the content, and fades a dimming scrim with a loading indicator over
 * everything while loading. LoadingOverlay is that scrim and can also be used on its own.
 */
package app.ui6

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import app.theme.LocalDarkTheme
import common.LoadingIndicator

// Semi-transparent full-screen scrim that swallows taps and shows a loading indicator in the center.
@Composable
fun LoadingOverlay(modifier: Modifier = Modifier) {
    // The empty tap detector consumes taps, so nothing under the scrim receives them.
    Box(
        modifier = modifier
            .background(Color.Black.copy(alpha = 0.5f))
            .fillMaxSize()
            .pointerInput(Unit) { detectTapGestures { } },
        contentAlignment = Alignment.Center
    ) {
        LoadingIndicator(null)
    }
}

/**
 * darkSystemBarIcons defaults to the opposite of the dark-theme flag, so a light theme gets dark
 * icons.
 */
@Composable
fun DialogScaffold(
    modifier: Modifier = Modifier,
    insetsPadding: Boolean = true,
    loading: Boolean = false,
    darkSystemBarIcons: Boolean = !LocalDarkTheme.current,
    topBar: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit
) {
    SystemBarColors(Color.Transparent, Color.Transparent, darkSystemBarIcons)
    Box(modifier = modifier.fillMaxSize()) {
        // With insetsPadding, the column is padded for the navigation bar and the keyboard. The
        // caller's modifier goes on the Box, not on this Column.
        Column(
            modifier = if (insetsPadding) Modifier.navigationBarsPadding().imePadding() else Modifier
        ) {
            // A null topBar adds nothing, and the content starts at the top.
            if (topBar != null) {
                topBar()
            }
            content()
        }
        // It is declared after the Column, so the overlay draws above the content.
        AnimatedVisibility(
            visible = loading,
            modifier = Modifier,
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300))
        ) {
            // Fades in and out over 300 ms. During the fade-out the overlay stays composed, so it
            // keeps absorbing taps until the exit ends.
            LoadingOverlay()
        }
    }
}
