package zenlato

import com.google.android.gms.internal.measurement.D3_2
import events.ScreenOpenedEvent
import flows.collectThenProcess
import app.navigation2.ImageData
import app.navigation.WorkoutStyle
import app.ui.strings.UiText
import tracking.track
import app.training.TrainingFocus
import app.training.WbPreviewArguments
import app.training.ZenlaToSettings

internal suspend fun ZenlaToViewModel.loadSettings(workoutParams: ZenlaToSettings) {
    // Tracked before generation, so the event is recorded even if generateWorkout throws.
    analyticsManager.track(ScreenOpenedEvent(workoutParams, "workout_builder"))

    val workout = generateWorkoutInteractor.generateWorkout(workoutParams)

    // The preview uses the same image map as state, so it shows the picture already on the builder
    // screen. instructorKey is set only for chair yoga.
    val event = WbPreviewArguments(
        planId = workout.id,
        problemZones = workoutParams.problemZones,
        difficulty = workoutParams.difficulty,
        workoutStyle = workoutParams.yogaType,
        focus = workoutParams.yogaFocus,
        preview = ImageData(res = resolveImage(workoutParams.yogaType, workoutParams.instructor, imagesByCategory.value).resId),
        title = when (workoutParams.yogaType) {
            WorkoutStyle.CHAIR_YOGA -> D3_2.e(UiText.Companion, R.string.ui6_home_template_chair_yoga)
            WorkoutStyle.SOFA -> D3_2.e(UiText.Companion, R.string.ui6_home_template_sofa)
            WorkoutStyle.WALL_PILATES -> D3_2.e(UiText.Companion, R.string.ui6_home_template_wall_pilates)
            WorkoutStyle.SOMATIC -> D3_2.e(UiText.Companion, R.string.ui6_home_template_somatic)
            else -> when (workoutParams.yogaFocus) {
                // This inner when is an expression, so it must cover every TrainingFocus value; a
                // new focus needs a title here to compile.
                TrainingFocus.BALANCE -> D3_2.e(UiText.Companion, R.string.builder_value_focus_balance)
                TrainingFocus.STRENGTH -> D3_2.e(UiText.Companion, R.string.builder_value_focus_power)
                TrainingFocus.FLEXIBILITY -> D3_2.e(UiText.Companion, R.string.builder_value_focus_flexibility)
            }
        },
        source = WbPreviewArguments.Source.Builder(),
        instructorKey = workoutParams.instructor.analyticsKey.takeIf { workoutParams.yogaType == WorkoutStyle.CHAIR_YOGA },
        estimatedDurationSeconds = workout.durationSeconds,
        startExerciseId = null,
    )

    eventChannel.collectThenProcess(event)
}
