/*
 * Builds the debug menu's screen recorders once the owner's activity reaches at least the CREATED
 * state, and stores them in owner.screenRecorders. It picks a string dispatcher by activity type,
 * wraps it in a LocaleStepController over the supported languages, and pairs that with a
 * RecordingCoordinator. When debug mode is off, the stored map ends up empty.
 */
package app.screenrecorder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import androidx.appcompat.app.AppCompatActivity as AppContext
import app.debugmenu.BaseDebugActivity
import app.debugmenu.recorder.RecorderListener as DebugHost
import app.debugmenu.recorder.LocaleStepController
import app.ui5.UiLambdaDispatcher
import debug.DebugMode
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecorderViewModel
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecordingCoordinator

class ScreenRecorderLauncher(
    private val owner: DebugMenuController,
    private val activity: AppContext
) {
    suspend operator fun invoke() {
        // If owner no longer holds an activity, nothing is built or stored.
        val localActivity = owner.activityRef.get() ?: return
        localActivity.lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
            val selection = localActivity.let {
                // Activities implementing DebugHost dispatch through UiLambdaDispatcher and all
                // others through ActivityStringHandler, so either branch yields exactly one entry,
                // keyed "single".
                if (it is DebugHost) {
                    mapOf(
                        "single" to LocaleStepController(
                            UiLambdaDispatcher(it as BaseDebugActivity, 0x17),
                            DebugMenuController.SUPPORTED_LANGUAGES
                        )
                    )
                } else {
                    mapOf(
                        "single" to LocaleStepController(
                            ActivityStringHandler(owner, 1),
                            DebugMenuController.SUPPORTED_LANGUAGES
                        )
                    )
                }
            }

            // Entries set to null by the debug check are removed by filterValues, so the non-null
            // assertion after it cannot fail.
            owner.screenRecorders = selection
                .mapValues { (_, value) ->
                    val factory = RecorderViewModel.Factory(owner.createProvider())
                    // Recording is only available when debug mode is enabled
                    if (!DebugMode.isDebugEnabled(activity)) return@mapValues null
                    RecordingCoordinator(activity, value, factory)
                }
                .filterValues { it != null }
                .mapValues { it.value!! }
        }
    }
}
