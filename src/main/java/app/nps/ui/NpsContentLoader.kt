package app.nps.ui

import analytics.AnalyticsManager
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.snapshotFlow
import app.nps2.NpsViewModel
import app.ui6.ScreenHelpers
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import nps.feedback.FeedbackViewModel

/**
 * Launches the same three kinds of collectors as NpsScreenLoader, using the Effect variants, and
 * tracks no load event.
 */
// The first commit's compiled coroutine class (analytics, feedback, sheet, continuation, view model), as a suspend
// function over the collectors' Kotlin forms (yogaNpsEffectCollect, viewModelEffectCollect, stateViewModelEffectCollect).
internal fun CoroutineScope.npsListEffects(analyticsManager: AnalyticsManager, feedbackViewModel: FeedbackViewModel, sheetState: ModalBottomSheetState, npsViewModel: NpsViewModel) {
        val coroutineScope = this
        val videoRecordingScreenViewModel = npsViewModel
        val sessionScope = videoRecordingScreenViewModel.consentFlow
        val dispatcher = EmptyCoroutineContext
        // consentFlow is collected first, then uiStateFlow, then the sheet value, all on the same
        // dispatcher.
        ScreenHelpers.asyncJob(coroutineScope, dispatcher) { yogaNpsEffectCollect(sessionScope, false, videoRecordingScreenViewModel) }
        val observeAsEvents = videoRecordingScreenViewModel.uiStateFlow
        ScreenHelpers.asyncJob(coroutineScope, dispatcher) { viewModelEffectCollect(observeAsEvents, false, feedbackViewModel) }
        // Variant 1 is used here; the sheet value is collected with analytics and the feedback
        // view model.
        val fileUriFlow = snapshotFlow(MenuItemProvider(sheetState, 1)::invoke)
        val analyticsLocal = analyticsManager
        val feedbackViewModelLocal = feedbackViewModel
        ScreenHelpers.asyncJob(coroutineScope, dispatcher) { stateViewModelEffectCollect(fileUriFlow, false, analyticsLocal, feedbackViewModelLocal) }
}
