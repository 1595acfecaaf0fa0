package app.ui6

// p22: moved out of ComponentUtils.kt (still left out: its Transitions, TypographyTheme and colours are held by
// nobody) for ComposeComponents.kt, which compiles.

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

@Composable
fun currentResources(): Resources {
    // Read the configuration so callers recompose when it changes.
    LocalConfiguration.current
    return LocalContext.current.resources
}
