/*
 * Generates a workout from the given settings and turns it into preview arguments sent on the view
 * model's event channel. A screen-opened event is tracked first, before generation. For other
 * styles the title falls back to the training focus. The image comes from resolveImage with the
 * current per-category images. The instructor is sent only for chair yoga.
 */
package zenlato

import app.R
import events.ScreenOpenedEvent
import app.navigation2.ImageData
import app.navigation.WorkoutStyle
import app.ui.strings.UiText
import app.training.TrainingFocus
import app.training.WbPreviewArguments
import app.training.ZenlaToSettings

internal suspend fun ZenlaToViewModel.loadSettings(workoutParams: ZenlaToSettings) {
    analyticsManager.track(ScreenOpenedEvent(workoutParams, "workout_builder"))

    // If generation throws, nothing is emitted and the error goes to the caller, where
    // generateWorkout reports it.
    val workout = generateWorkoutInteractor.generateWorkout(workoutParams)

    val event = WbPreviewArguments(
        workoutId = workout.id,
        problemZones = workoutParams.problemZones,
        difficulty = workoutParams.difficulty,
        yogaType = workoutParams.yogaType,
        yogaFocus = workoutParams.yogaFocus,
        preview = ImageData(res = resolveImage(workoutParams.yogaType, workoutParams.instructor, imagesByCategory.value).resId),
        title = when (workoutParams.yogaType) {
            WorkoutStyle.CHAIR_YOGA -> UiText.resource(R.string.ui6_home_template_chair_yoga)
            WorkoutStyle.SOFA_YOGA -> UiText.resource(R.string.ui6_home_template_sofa)
            WorkoutStyle.WALL_PILATES -> UiText.resource(R.string.ui6_home_template_wall_pilates)
            WorkoutStyle.SOMATIC_YOGA -> UiText.resource(R.string.ui6_home_template_somatic)
            else -> when (workoutParams.yogaFocus) {
                TrainingFocus.BALANCE -> UiText.resource(R.string.builder_value_focus_balance)
                TrainingFocus.STRENGTH -> UiText.resource(R.string.builder_value_focus_power)
                TrainingFocus.FLEXIBILITY -> UiText.resource(R.string.builder_value_focus_flexibility)
            }
        },
        source = WbPreviewArguments.Source.Builder(),
        instructor = workoutParams.instructor.analyticsKey.takeIf { workoutParams.yogaType == WorkoutStyle.CHAIR_YOGA },
        estimatedDuration = workout.durationSeconds,
        videoTutorial = null,
    )

    // The shared flow keeps no replay, so only screens collecting at this moment get the preview.
    eventChannel.emit(event)
}
