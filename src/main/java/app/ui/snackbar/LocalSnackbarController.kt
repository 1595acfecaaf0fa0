package app.ui.snackbar

import androidx.compose.runtime.staticCompositionLocalOf

/** The controller of the enclosing [SnackbarHost]. */
val LocalSnackbarController = staticCompositionLocalOf<SnackbarController> {
    throw IllegalStateException("No SnackbarController provided. Wrap the content in SnackbarHost")
}

/** [LocalSnackbarController] under the name some callers use. */
val LocalSnackbar get() = LocalSnackbarController
