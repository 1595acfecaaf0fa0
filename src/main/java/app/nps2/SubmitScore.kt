/*
 * Handles a submitted NPS score: logs the click event, stores score and group as user properties,
 * sends the request, then navigates by consent.
 */
package app.nps2

import kotlinx.coroutines.NonCancellable

internal fun NpsViewModel.submitScore(npsDay: Int, score: Int) {
    // Score 7 or 8 gives passive, 0 to 6 detractor, and any other value, negative too, promoter.
    val npsGroup = NpsViewModel.scoreGroup(score)
    analyticsTracker.trackEvent(
        "nps__submit__click",
        hashMapOf(
            Pair("nps_day", npsDay),
            Pair("score", score),
            Pair("nps_group", npsGroup)
        )
    )
    val group = NpsViewModel.scoreGroup(score)
    val groupProp = Pair("nps_group", group)
    val scoreProp = Pair("score", score)
    analyticsTracker.analyticsManager.setUserProperties(
        mapOf(
            groupProp,
            scoreProp
        )
    )
    val scoreGroup = NpsViewModel.scoreGroup(score)
    val scope = SendNpsRequest(this, scoreGroup)
    launch(NonCancellable, getResult = { scope(this) })
    if (consentFlow.value) {
        navigate(ScreenState.Feedback())
    } else {
        navigate(NpsClosed)
    }
}
