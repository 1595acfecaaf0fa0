package app.feedback2

import Y.o_2
import Y.w_2
import app.nps.ui.NpsListScreen
import app.nps.ui.NpsScreen
import app.nps2.NpsViewModel
import app.ui6.UiUtils
import nps.feedback.FeedbackViewModel

/** Recomposes one of the NPS screens, chosen by [kind], with the captured arguments. */
class NpsScreenLambda(
    val viewModel: FeedbackViewModel,
    val yogaNpsViewModel: NpsViewModel,
    val changedFlags: Int,
    val kind: Int,
) : Function2<o_2, Int, Unit> {
    override fun invoke(composer: o_2, changed: Int) {
        // Any kind other than 0 or 1 falls through to the list screen, so an unexpected kind still
        // shows a screen.
        when (kind) {
            0 -> {
                // The captured flags are passed on with the low bit always set; the incoming
                // changed value is ignored.
                UiUtils.NpsFeedbackContent(viewModel, yogaNpsViewModel, composer, w_2.N(changedFlags or 1))
            }
            1 -> {
                NpsScreen(viewModel, yogaNpsViewModel, composer, w_2.N(changedFlags or 1))
            }
            else -> {
                NpsListScreen(viewModel, yogaNpsViewModel, composer, w_2.N(changedFlags or 1))
            }
        }
    }
}
