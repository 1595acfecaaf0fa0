package components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Draws [content] inside the app's Material theme.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
