package app.ui6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.nps2.NpsViewModel
import nps.feedback.FeedbackViewModel

/**
 * The NPS sheet's first step ([NpsFeedbackContent]) called in its compiled form: on the caller's
 * [composer] with the caller's [changed] flags, as a restart lambda (NpsScreenLambda) replays it.
 */
fun NpsFeedbackContent(viewModel: FeedbackViewModel, yogaNpsViewModel: NpsViewModel, composer: Composer, changed: Int) {
    // A Kotlin composable is called with a given composer only through a composable lambda.
    val step: @Composable () -> Unit = { NpsFeedbackContent(viewModel, yogaNpsViewModel) }
    @Suppress("UNCHECKED_CAST")
    (step as (Composer, Int) -> Unit)(composer, changed)
}
