package app.debugmenu3

import app.debugmenu2.AppStartupCallbacks
import app.debugmenu.lastActiveDayCoroutine
import app.debugmenu.profileCheckCoroutine
import app.function.UserSessionManager
import app.nps.NpsPrefsSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** "NPS": what the NPS section reads and runs (the debug menu's view model). */
interface AppContext {
    /** The app side (UserSessionManager) whose NPS interactors the section uses. */
    val environment: AppStartupCallbacks

    /** How many times the NPS prompt was presented, as text. */
    val displayedTimes: Flow<String?>

    /** Asks the app to present the NPS prompt now, whatever its counters say. */
    val npsTestPresentEvents: MutableSharedFlow<Unit>
}

/** The app side as its one implementation; throws ClassCastException for any other. */
internal val AppStartupCallbacks.dependencies: UserSessionManager
    get() = this as UserSessionManager

/** The session manager's interactors (the manager holds them itself). */
internal val UserSessionManager.interactors: UserSessionManager
    get() = this

internal val UserSessionManager.currentActiveDayInteractor: NpsPrefsSource
    get() = getCurrentActiveDayInteractor

/** "Reset to default": clears the NPS counters stored on the device (actions must be the view model). */
class ResetCounterAction(private val actions: AppContext) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (actions as app.debugmenu.DebugMenuViewModel).profileCheckCoroutine()
    }
}

/** "Test present": asks the app to present the NPS prompt. */
class ObtainedStateAction(private val actions: AppContext) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        actions.npsTestPresentEvents.emit(Unit)
    }
}

/** "increase active days": counts one more active day, as the last-active-day trigger does. */
class IncreaseActiveDaysAction(private val actions: AppContext) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (actions as app.debugmenu.DebugMenuViewModel).lastActiveDayCoroutine()
    }
}
