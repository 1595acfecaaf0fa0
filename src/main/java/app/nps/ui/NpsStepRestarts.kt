package app.nps.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.nps2.NpsViewModel
import nps.feedback.FeedbackViewModel

/**
 * The survey's category step ([NpsScreen.showNpsScreen]) called in its compiled form: on the
 * caller's [composer] with the caller's [changed] flags, as a restart lambda (NpsScreenLambda)
 * replays it.
 */
operator fun NpsScreen.invoke(viewModel: FeedbackViewModel, yogaNpsViewModel: NpsViewModel, composer: Composer, changed: Int) {
    // A Kotlin composable is called with a given composer only through a composable lambda.
    val step: @Composable () -> Unit = { showNpsScreen(viewModel, yogaNpsViewModel) }
    @Suppress("UNCHECKED_CAST")
    (step as (Composer, Int) -> Unit)(composer, changed)
}

/** The survey's subcategory list ([NpsListScreen.showNpsList]) in its compiled form, as above. */
operator fun NpsListScreen.invoke(viewModel: FeedbackViewModel, yogaNpsViewModel: NpsViewModel, composer: Composer, changed: Int) {
    val step: @Composable () -> Unit = { showNpsList(viewModel, yogaNpsViewModel) }
    @Suppress("UNCHECKED_CAST")
    (step as (Composer, Int) -> Unit)(composer, changed)
}
