package app.ui6

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.scaffold.ScreenScaffold

/** A screen on the theme's background: [topBar] above [content]; while [isLoading], a progress indicator over the content. */
@Composable
fun AppScreen(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    topBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) = ScreenScaffold(modifier.background(MaterialTheme.colors.background), isLoading, topBar, content)
