package app.debugmenu2

import app.onboarding11.Feature as UserFeature
import debug.DebugMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class DebugMenuRepository(
    private val context: android.content.Context,
    override val prefsManager: app.prefs5.DebugSettings
) : app.debugmenu2.DebugMenuInterface {

    /**
     * These flows have no replay or buffer, so a value emitted with no collector is lost. With
     * collectors, emit suspends until every collector has taken the value. Each asks the app to
     * show one screen from the debug menu (named after it); the rest are not named yet.
     */
    val promoDialogEvents = MutableSharedFlow<Any?>()
    val internalUnlockEvents = MutableSharedFlow<Any?>()
    val guidesAEvents = MutableSharedFlow<Any?>()
    val guidesBEvents = MutableSharedFlow<Any?>()
    val obdeRelEvents = MutableSharedFlow<Any?>()
    val wallPilatesPromotionEvents = MutableSharedFlow<Any?>()
    val signUpEmailEvents = MutableSharedFlow<Any?>()
    val whatsNewEvents = MutableSharedFlow<Any?>()
    val ninthEvents = MutableSharedFlow<Any?>()
    val tenthEvents = MutableSharedFlow<Any?>()
    val eleventhEvents = MutableSharedFlow<Any?>()

    // debugmenu: the flows the view model's emit helpers (app.debugmenu Emit*, PairedSend, SendSteps*,
    // ObservePlanFlowsAction) send on before their reset; but for the first, nothing collects them yet.
    val firstEvents: MutableSharedFlow<Any?> get() = promoDialogEvents // the first commit's name of the first flow
    val middleEvents = MutableSharedFlow<Unit>()
    val optionEvents = MutableSharedFlow<Unit>()
    val settingEvents = MutableSharedFlow<Unit>()
    val boolEvents = MutableSharedFlow<Boolean>()
    val pairedSendEvents = MutableSharedFlow<Unit>()
    val stepsDefaultEvents = MutableSharedFlow<Unit>()
    val stepsIdleEvents = MutableSharedFlow<Unit>()
    val planRefreshEvents = MutableSharedFlow<Unit>()

    // nps4: the NPS section's "Test present" (DebugMenuViewModel.npsTestPresentEvents); the main screen opens the NPS
    // sheet on each (app.main.nav.NpsScreenFlowLambda, as the listed LifecycleFlowsCoroutine collects it).
    val configFlow = MutableSharedFlow<Unit>()

    // checks: the Rate Us section's "Test present" (DebugMenuViewModel.rateUsTestPresentEvents); the main screen opens
    // the rate-us sheet on each (app.main.nav.NavigateNextShowEffect).
    val rateUsEvents = MutableSharedFlow<Unit>()

    override fun isDebugMenuAvailable(): Boolean {
        return DebugMode.isDebugEnabled(context)
    }

    override fun getWorkoutPreviewConfig(): Flow<app.debugmenu2.WorkoutPreviewDebugConfig?> {
        val source = prefsManager.observeString("workout_preview_config")
        // Stored JSON is decoded into the config for every emitted value
        return object : Flow<WorkoutPreviewDebugConfig?> {
            // The flow is cold, so each collect starts its own collection of the preference source
            // and its own decoding.
            override suspend fun collect(collector: FlowCollector<WorkoutPreviewDebugConfig?>) {
                source.collect(WorkoutPreviewConfigCollector(collector))
            }
        }
    }

    override fun getDebugUserFeatures(): Flow<Set<UserFeature>> {
        return prefsManager.observeUserFeatures("debug_user_features")
    }
}
