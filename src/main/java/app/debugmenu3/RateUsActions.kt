package app.debugmenu3

import app.datastore2.writeValue
import app.function.UserSessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** "Rate Us": what the Rate Us section reads and runs (the debug menu's view model). */
interface RateUsActions {
    /** The app side (UserSessionManager) whose rate-us preferences the section uses. */
    val environment: app.debugmenu2.AppStartupCallbacks

    /** When the rate-us prompt was last presented, as text. */
    val timesPresented: Flow<String?>

    /** Whether the user answered the rate-us prompt. */
    val userAnswerPositive: Flow<Boolean>

    /** Asks the app to present the rate-us prompt now. */
    val rateUsTestPresentEvents: MutableSharedFlow<Unit>
}

/** "Rate Us": a further part of the section, not given by the debug menu. */
interface TutorialComposables

/** "Reset to default": forgets the answer and the last show date of the rate-us prompt. */
class ResetAction(private val actions: RateUsActions) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = (actions.environment as UserSessionManager).setHasRateUsAnswerInteraction.prefsManager
        prefs.hasRateUsAnswer.writeValue(false)
        prefs.rateUsShowedDate.writeValue(null)
    }
}

/** "Test present": asks the app to present the rate-us prompt. */
class TestPresentAction(private val actions: RateUsActions) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        actions.rateUsTestPresentEvents.emit(Unit)
    }
}
