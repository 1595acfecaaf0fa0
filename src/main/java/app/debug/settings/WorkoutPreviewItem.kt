/*
 * Builds the Workout preview debug screen with four toggles over a WorkoutPreviewDebugConfig
 * stored as JSON in DebugSettings. A single read of the config supplies the initial values. At
 * change time, each toggle reloads the stored config, copies it with only its own field changed,
 * and writes the encoded result back, so changes made by the other toggles are kept.
 */
package app.debug.settings

import android.content.Context
import app.debugmenu2.WorkoutPreviewDebugConfig
import app.prefs5.DebugSettings
import core.JsonHolder
import debugmenu.DebugMenuScope
import debugmenu.Screen

class WorkoutPreviewItem(
    val debugPrefManager: DebugSettings,
) : Screen(
    id = "workout_preview",
    title = "Workout preview",
) {
    override suspend fun DebugMenuScope.build(context: Context) {
        // This snapshot is used only for the toggles' starting values. The callbacks don't use it
        // because it goes stale once any toggle writes.
        val config = loadPreviewState()

        // Reloading here keeps earlier changes. For example, after display all blocks is turned
        // on, turning on show ids reloads a config that already has showAllBlocks true and keeps
        // it. Copying the build-time snapshot would reset it.
        toggle(
            label = "display all blocks",
            value = config.showAllBlocks,
            onCheckedChange = { checked ->
                debugPrefManager.workoutPreviewConfig = JsonHolder.json.encodeToString(
                    WorkoutPreviewDebugConfig.serializer(),
                    loadPreviewState().copy(showAllBlocks = checked),
                )
            },
        )

        toggle(
            label = "display all exercises",
            value = config.showAllExercises,
            onCheckedChange = { checked ->
                debugPrefManager.workoutPreviewConfig = JsonHolder.json.encodeToString(
                    WorkoutPreviewDebugConfig.serializer(),
                    loadPreviewState().copy(showAllExercises = checked),
                )
            },
        )

        toggle(
            label = "show exercises id",
            value = config.showIds,
            onCheckedChange = { checked ->
                debugPrefManager.workoutPreviewConfig = JsonHolder.json.encodeToString(
                    WorkoutPreviewDebugConfig.serializer(),
                    loadPreviewState().copy(showIds = checked),
                )
            },
        )

        toggle(
            label = "display exercise duration",
            value = config.showDuration,
            onCheckedChange = { checked ->
                debugPrefManager.workoutPreviewConfig = JsonHolder.json.encodeToString(
                    WorkoutPreviewDebugConfig.serializer(),
                    loadPreviewState().copy(showDuration = checked),
                )
            },
        )
    }

    /**
     * Decodes the stored config JSON, falling back to defaults when none is stored.
     */
    fun loadPreviewState(): WorkoutPreviewDebugConfig {
        val config = debugPrefManager.workoutPreviewConfig?.let { json ->
            JsonHolder.json.decodeFromString(
                WorkoutPreviewDebugConfig.serializer(),
                json,
            )
        }
        // With no stored JSON, a default-constructed config is returned. JSON that fails to decode
        // throws from decodeFromString instead, whether it is read during build or inside a toggle
        // callback.
        return config ?: WorkoutPreviewDebugConfig()
    }
}
