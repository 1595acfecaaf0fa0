package app.ui.snackbar

/** The snackbar locals, grouped under the name some callers use. */
object SnackbarLocals {
    val LocalSnackbarController get() = app.ui.snackbar.LocalSnackbarController
}
