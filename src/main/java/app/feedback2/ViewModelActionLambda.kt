/*
 * Wraps one NPS view model action as a callback with no arguments, which a screen can bind
 * directly to a button. The kind is fixed at construction: kinds 3 and 4 navigate, and every other
 * kind, including values outside 0 to 6, dismisses.
 */
package app.feedback2

import app.nps2.NpsRetry
import app.nps2.NpsViewModel
import app.nps2.ScreenState

/** Runs one view model action, chosen by [kind]. */
class ViewModelActionLambda(
    val yogaNpsViewModel: NpsViewModel,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                yogaNpsViewModel.dismiss()
            }
            1 -> {
                yogaNpsViewModel.dismiss()
            }
            2 -> {
                yogaNpsViewModel.dismiss()
            }
            3 -> {
                yogaNpsViewModel.navigate(
                    NpsRetry,
                )
            }
            // Kind 4 navigates to a Feedback screen state built with true.
            4 -> {
                yogaNpsViewModel.navigate(
                    ScreenState.Feedback(
                        true,
                    ),
                )
            }
            5 -> {
                yogaNpsViewModel.dismiss()
            }
            else -> {
                yogaNpsViewModel.dismiss()
            }
        }
    }
}
