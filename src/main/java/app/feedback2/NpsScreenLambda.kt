/*
 * Provides a composable callback that re-enters one of three NPS screens with the feedback and NPS
 * view models it captured, so Compose can recompose that screen by itself. The kind is fixed at
 * construction, and every call passes the same view models.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feedback2

import androidx.compose.runtime.Composer as o_2
import androidx.compose.runtime.updateChangedFlags
import app.nps.ui.NpsListScreen
import app.nps.ui.NpsScreen
import app.nps.ui.invoke
import app.nps2.NpsViewModel
import app.ui6.NpsFeedbackContent
import nps.feedback.FeedbackViewModel

/** Recomposes one of the NPS screens, chosen by [kind], with the captured arguments. */
class NpsScreenLambda(
    val viewModel: FeedbackViewModel,
    val yogaNpsViewModel: NpsViewModel,
    val changedFlags: Int,
    val kind: Int,
) : Function2<o_2, Int, Unit> {
    override fun invoke(composer: o_2, changed: Int) {
        // Kinds 0 and 1 select fixed screens; any other value, such as 2 or -1, falls through to
        // NpsListScreen.
        when (kind) {
            0 -> {
                // The flags are the captured changedFlags with bit 1 set, passed through
                // updateChangedFlags; the changed argument of invoke is not read.
                NpsFeedbackContent(viewModel, yogaNpsViewModel, composer, updateChangedFlags(changedFlags or 1))
            }
            1 -> {
                NpsScreen(viewModel, yogaNpsViewModel, composer, updateChangedFlags(changedFlags or 1))
            }
            else -> {
                NpsListScreen(viewModel, yogaNpsViewModel, composer, updateChangedFlags(changedFlags or 1))
            }
        }
    }
}
