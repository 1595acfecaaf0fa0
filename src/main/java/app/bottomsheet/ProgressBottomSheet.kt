/*
 * Forwards a progress-change callback to progressBar and adds no layout or state of its own.
 */
package app.bottomsheet

import androidx.compose.runtime.Composable
import app.plan.ui2.progressBar

public object ProgressBottomSheet {
    @Composable
    public fun showProgress(onProgressChange: (Float) -> Unit) {
        progressBar(onProgressChange)
    }

}
