package app.ui6

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

fun createComposeView(
    context: Context,
    content: @Composable () -> Unit
): ComposeView {
    // Wraps Compose content in a ComposeView so it can sit in a View-based layout; the composition
    // strategy decides when its composition is disposed.
    return ComposeView(context).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent(content)
    }
}
