/*
 * Finds the window behind the current Compose view and wraps it with the view in a
 * SystemBarsController. Dialog content uses its dialog window, while other content walks the
 * context chain to an Activity.
 */
package systembars

import android.app.Activity
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

/**
 * Black at 30% alpha; over an opaque color it keeps 70% of each channel, so white becomes 0.7
 * gray.
 */
val DefaultScrimColor = Color(red = 0f, green = 0f, blue = 0f, alpha = 0.3f, colorSpace = ColorSpaces.Srgb)

// Composites the scrim over the given color
val DefaultTransform: (Color) -> Color = { original -> DefaultScrimColor.compositeOver(original) }

@Composable
fun rememberSystemBarsController(): SystemBarsController {
    val windows =
        when (val parent = LocalView.current.parent) {
            is DialogWindowProvider -> {
                // Dialog content takes the dialog's window instead of searching the context chain.
                parent.window
            }

            else -> {
                var context = LocalView.current.context
                var window: Window? = null

                // Unwrap ContextWrapper until we reach an Activity
                while (true) {
                    when (context) {
                        is Activity -> {
                            window = context.window
                            break
                        }

                        is ContextWrapper -> {
                            // Wrappers hide the Activity, so step to the base context and check
                            // again.
                            context = context.baseContext
                        }

                        else -> {
                            // Any other context ends the search with a null window, and the
                            // controller then skips every window call.
                            break
                        }
                    }
                }

                window
            }
        }
    val view = LocalView.current

    // Keyed on view and window, so recomposition rebuilds the controller only when either one
    // changes.
    return remember(view, windows) {
        SystemBarsController(
            view = view,
            window = windows,
        )
    }
}
