/*
 * Holds the bottom-navigation state for the launch screen and turns incoming navigation events
 * into state changes or one-off effects. Two flows feed state from construction onward: the
 * combined feature-access observations and the screen resolver's event flow. Each event either
 * starts work on the resolver inside the transaction, updates state through StateReducer, or sends
 * a DestinationHolderEvent effect carrying the navigator.
 */
package app.navigation5

import app.featureflags2.GetFeatureFlagsInteractor
import app.onboarding11.Feature
import navigation.BottomNavigationState
import navigation.DestinationHolderEvent
import navigation.NavigationEvent as LaunchEvent
import navigation.OnScreenLoad as OnScreenLoadEvent
import homecontract.StartEvent
import navigation.UpdateBottomNavigationTabConfig as UpdateBottomNavigationTabConfigEvent
import navigation.UpdateDestination as UpdateDestinationEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import app.deeplink2.LaunchAllTasks
import app.deeplink2.StartupScreenResolver
import app.mvi.StateViewModel
import reducer.StateReducer
import app.user2.UserFeatureObserver

class LaunchScreenViewModel(
    isUserHasAccessToFeatureInteractor: UserFeatureObserver,
    val getFeatureFlagsInteractor: GetFeatureFlagsInteractor,
    val onLaunchScreenSequenceController: StartupScreenResolver,
    dispatcher: CoroutineDispatcher,
) : StateViewModel<BottomNavigationState, LaunchEvent, DestinationHolderEvent>(
    initialState = BottomNavigationState.Default,
    dispatcher = dispatcher
) {

    init {
        val planFeatureRequest =
            isUserHasAccessToFeatureInteractor.observeFeatures(
                Feature.PLAN,
                Feature.SERIES,
                *Feature.SPECIAL_SERIES_FEATURES.toTypedArray()
            )
        val zenlaToFeatureRequest = isUserHasAccessToFeatureInteractor.observeFeatures(Feature.WORKOUT_BUILDER)
        val bottomNavTransform = BottomNavVisibilityFlow(this)

        // combine passes the latest value of each feature observation to bottomNavTransform's
        // invoke whenever either emits, so this binding produces nothing until both flows have
        // emitted at least once.
        bindStateTransform(
            flow = combine(
                planFeatureRequest,
                zenlaToFeatureRequest,
                bottomNavTransform::invoke
            ),
            mapper = StateMapper(2, null)
        )
        // Events emitted by the resolver are mapped into state through their own binding, separate
        // from the feature-access binding.
        bindStateTransform(
            flow = onLaunchScreenSequenceController.eventFlow,
            mapper = SessionMapper(2, null)
        )
    }

    override fun Transaction.handleEvent() {
        val argEvent = event

        when (argEvent) {

            StartEvent -> {
                launchInTransaction {
                    onLaunchScreenSequenceController.drainEventQueue()
                }
            }
            is OnScreenLoadEvent -> {
                // The same launch source starts the resolver's tasks inside a coroutine scope and
                // is also written into state through StateReducer.
                val launchSource = argEvent.launchSource
                launchInTransaction {
                    coroutineScope(LaunchAllTasks(onLaunchScreenSequenceController, launchSource, null))
                }
                modify(StateReducer(launchSource, 22))
            }
            is UpdateBottomNavigationTabConfigEvent -> {
                val bottomNavigationTabConfig = argEvent.bottomNavigationTabConfig
                modify(StateReducer(bottomNavigationTabConfig, 21))
            }
            is UpdateDestinationEvent -> {
                val destinationNavigator = argEvent.destinationNavigator
                // Destination changes are not stored in state; the navigator goes out only as an
                // effect.
                sendEffect(DestinationHolderEvent(destinationNavigator))
            }
        }
    }

}
