/*
 * Loads one paywall screen by id and version into state and reports failures to analytics. Both
 * load events run the same fetch inside a loading transaction, so the state goes to Loading and
 * then to Loaded on success. On failure, onError logs a "paywall_error" event and sets Error.
 */
package app.billing.ui

import analytics.AnalyticsManager
import app.device.ScreenLoader
import app.mvi.SideEffect
import app.mvi.StateViewModel
import billing.BillingException
import app.error.ErrorState

class ZenletoScreenViewModel(
    private val getSingleZenletoScreenInteractor: ScreenLoader,
    private val analyticsManager: AnalyticsManager,
) : StateViewModel<ScreenState, ScreenEvent, SideEffect>(Loading) {
    override fun Transaction.handleEvent() {
        // Calling let on the when makes it an expression, so the compiler requires every
        // ScreenEvent case to be handled.
        when (val evt = event) {
            is ScreenEvent.OnScreenLoad -> {
                val screenId = evt.screenId
                val testId = evt.screenVersion
                launchInTransaction(showLoading = true) {
                    val screenData = getSingleZenletoScreenInteractor.fetchScreen(screenId, testId)
                    modify { ScreenState.Loaded(screenData) }
                }
            }
            is ScreenEvent.Reload -> {
                val screenId = evt.screenId
                val testId = evt.screenVersion
                launchInTransaction(showLoading = true) {
                    val screenData = getSingleZenletoScreenInteractor.fetchScreen(screenId, testId)
                    modify { ScreenState.Loaded(screenData) }
                }
            }
        }.let { }
    }

    override fun Transaction.onLoading(isLoading: Boolean) {
        // StateChanger's case 23: loading shows Loading; its end keeps whatever state was set.
        modify { if (isLoading) Loading else it }
    }

    override fun Transaction.onError(appError: ErrorState) {
        // For example, a Timeout gives {"type": "internet_error"}. An Unknown caused by a
        // BillingException adds its result code and debug message under "google_error", and any
        // other cause sends its message as "other_error".
        val eventParams: Map<String, Any?> =
            when (appError) {
                is ErrorState.NoHost, is ErrorState.Timeout ->
                    mapOf(Pair("type", "internet_error"))
                is ErrorState.Unknown -> {
                    val exc = appError.cause
                    if (exc is BillingException) {
                        val billingException = exc
                        mapOf(
                            Pair("type", "google_error"),
                            Pair("error_code", billingException.resultCode),
                            Pair("debug_message", billingException.debugMessage),
                        )
                    } else {
                        mapOf(
                            Pair("type", "other_error"),
                            Pair("debug_message", exc.message),
                        )
                    }
                }
            }
        // The event is sent before the state changes, for every error kind.
        analyticsManager.trackEvent("paywall_error", eventParams)
        // ReducerLambda's case 7: the previous state is dropped for the retry screen.
        modify { Error }
    }
}
