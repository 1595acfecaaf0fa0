/*
 * Holds the start screen's state for this package's click handlers. getStartedClick fills
 * flowResultMutable, waits on isAnimating and sets navigation, while iHaveAnAccountClick emits on
 * navigationEvents. Each mutable flow is paired with a read-only view for observers. The
 * dispatcher, Dispatchers.Default unless given, is handed to CoroutineViewModel.
 */
package app.onboarding8

import analytics.AnalyticsTracker
import app.device.FlowDataLoader
import app.device.StartResponseReporter
import app.function.GuidesPurchaseSetup
import app.profile.sync.ProfileUploader
import androidx.lifecycle.DefaultLifecycleObserver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import onboarding4.FlowResult
import viewmodel.CoroutineViewModel

class StartViewModel(
    internal val getOnBoardingFlowInteractor: FlowDataLoader,
    internal val createRetenoContactInteractor: ProfileUploader,
    internal val trackBackendStartResponseInteractor: StartResponseReporter,
    internal val environment: GuidesPurchaseSetup,
    internal val analyticsTracker: AnalyticsTracker,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : CoroutineViewModel(dispatcher), DefaultLifecycleObserver {

    /**
     * Null until getStartedClick stores the loaded flow data.
     */
    internal val flowResultMutable = MutableStateFlow<FlowResult?>(null)
    internal val flowResultState = flowResultMutable.asStateFlow()

    /**
     * Has no replay, so events emitted before a collector subscribes are lost.
     */
    internal val navigationEvents = MutableSharedFlow<Unit>()
    internal val navigationFlow = navigationEvents.asSharedFlow()

    /**
     * getStartedClick suspends until this holds false before it navigates.
     */
    val isAnimating = MutableStateFlow(false)

    val navigation = MutableStateFlow<NavigationEvent?>(null)
    val navigationState = navigation.asStateFlow()

    /**
     * Starts true, so the screen begins in the loading state.
     */
    val isLoading = MutableStateFlow(true)
    val isLoadingState = isLoading.asStateFlow()

    /** The scope whose errors the start screen shows. */
    val errorHandler get() = scope

    /** Runs [block] in the view model's scope; [showLoading] marks the scope loading around it. */
    fun launch(showLoading: Boolean = false, block: suspend CoroutineScope.() -> Unit) =
        scope.launch(showLoading = showLoading, block = block)
}
