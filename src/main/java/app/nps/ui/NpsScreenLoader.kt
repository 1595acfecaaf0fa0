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
 * Screen-start coroutine that logs the load event once, then launches three collectors in the
 * received scope.
 */
// The first commit's compiled coroutine class (analytics, feedback, sheet, continuation, view model), as a suspend
// function over the collectors' Kotlin forms (yogaNpsCollect, viewModelCollect, stateViewModelCollect).
internal fun CoroutineScope.npsScreenEffects(analyticsManager: AnalyticsManager, feedbackViewModel: FeedbackViewModel, sheetState: ModalBottomSheetState, npsViewModel: NpsViewModel) {
        val coroutineScope = this
        val pairArr = arrayOfNulls<Pair<String, Any?>>(2)
        pairArr[0] = Pair("version", "DEFAULT")
        pairArr[1] = Pair("nps_day", feedbackViewModel.state.value)
        // The load event is tracked before any collector is launched, so it comes ahead of
        // anything those collectors log.
        analyticsManager.trackEventWithPairs("nps_survey__screen__load", *pairArr.requireNoNulls())
        val videoRecordingScreenViewModel = npsViewModel
        val sessionScope = videoRecordingScreenViewModel.consentFlow
        val dispatcher = EmptyCoroutineContext
        // The collectors watch consentFlow, then uiStateFlow, then the sheet value, all on the
        // same dispatcher.
        ScreenHelpers.asyncJob(coroutineScope, dispatcher) { yogaNpsCollect(sessionScope, false, videoRecordingScreenViewModel) }
        val flow3 = videoRecordingScreenViewModel.uiStateFlow
        ScreenHelpers.asyncJob(coroutineScope, dispatcher) { viewModelCollect(flow3, false, feedbackViewModel) }
        // Variant 0 is used here; NpsContentLoader builds variant 1 from the same kind of sheet
        // state.
        val fileUriFlow = snapshotFlow(MenuItemProvider(sheetState, 0)::invoke)
        val analyticsManager3 = analyticsManager
        val feedbackViewModel3 = feedbackViewModel
        // The sheet value is collected together with analytics and the feedback view model.
        ScreenHelpers.asyncJob(coroutineScope, dispatcher) { stateViewModelCollect(fileUriFlow, false, analyticsManager3, feedbackViewModel3) }
}
