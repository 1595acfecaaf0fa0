/*
 * Runs the optional action whenever the snackbar is dismissed, whatever the dismiss event. When
 * the snackbar is shown, it calls setViewMargins on the snackbar view with 0, null and 0.
 */
package app.ui7

import app.ui6.setViewMargins
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class SnackbarCallback constructor(
        private val snackbar: Snackbar, private val onDismissAction: (() -> Unit)?
) : BaseTransientBottomBar.BaseCallback<Snackbar>() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        onDismissAction?.invoke()
    }

    override fun onShown(sb: Snackbar?) {
        snackbar.view.setViewMargins(0, null, 0)
    }
}
