/*
 * Turns preview arguments into a WorkoutPoint, with the Source subclass choosing the point type
 * and start point.
 */
package app.training

import app.navigation.StartPoint
import app.navigation.WorkoutPoint

/**
 * The when covers every Source subclass, so adding one fails compilation here. Builder gives
 * WORKOUT_BUILDER and leaves out videoTutorial. Plan gives MAIN, with the plan fields read from
 * the smart-cast source.
 */
fun WbPreviewArguments.toPreviewModel(): WorkoutPoint = when (source) {
    is WbPreviewArguments.Source.Builder -> WorkoutPoint.ZenlaToPoint(
        workoutId = workoutId,
        yogaType = yogaType.key,
        focus = yogaFocus.key,
        focusZones = problemZones.map { it.key },
        level = difficulty.key,
        startPoint = StartPoint.WORKOUT_BUILDER,
        instructor = instructor,
        estimatedDuration = estimatedDuration,
    )
    is WbPreviewArguments.Source.Plan -> WorkoutPoint.PlanPoint(
        workoutId = workoutId,
        yogaType = yogaType.key,
        focus = yogaFocus.key,
        focusZones = problemZones.map { it.key },
        level = difficulty.key,
        startPoint = StartPoint.MAIN,
        instructor = instructor,
        estimatedDuration = estimatedDuration,
        planDay = source.planDay,
        planId = source.planId,
        isBrideLix = source.isBrideLix,
        videoTutorial = videoTutorial,
    )
}
