/*
 * Builds the tutorial screen state for a workout style: a title, a description, five tutorial
 * images and a loader flag. create picks the description from whether the tutorial is muted, and
 * picks the images and title from the style. Only chair yoga, somatic yoga and wall pilates are
 * handled; any other style makes error throw an IllegalStateException.
 */
package tutorial.action

import app.R
import app.mvi.StateSignal
import app.navigation.WorkoutPoint
import app.navigation.WorkoutStyle
import app.navigation2.ImageData
import app.ui.strings.UiText

data class CyvoFenTutorialState(
    val description: UiText,
    val loader: Boolean,
    val images: List<ImageData>,
    val title: UiText
) : StateSignal {
    companion object {
        fun create(
            yogaType: WorkoutStyle,
            tutorialInfo: WorkoutPoint.VideoTutorialInfo
        ): CyvoFenTutorialState {
            val description = when (tutorialInfo.isMuted) {
                true -> UiText.resource(R.string.first_practice_tutorial_description_muted)
                false -> UiText.resource(R.string.first_practice_tutorial_description)
            }
            // Each supported style maps to exactly five drawable ids, and map wraps them in
            // ImageData in the same order. An unsupported style throws before map runs.
            val images = when (yogaType) {
                WorkoutStyle.CHAIR_YOGA -> listOf(
                    R.drawable.ic_chair_tutorial_1,
                    R.drawable.ic_chair_tutorial_2,
                    R.drawable.ic_chair_tutorial_3,
                    R.drawable.ic_chair_tutorial_4,
                    R.drawable.ic_chair_tutorial_5
                )

                WorkoutStyle.SOMATIC_YOGA -> listOf(
                    R.drawable.ic_somatic_tutorial_1,
                    R.drawable.ic_somatic_tutorial_2,
                    R.drawable.ic_somatic_tutorial_3,
                    R.drawable.ic_somatic_tutorial_4,
                    R.drawable.ic_somatic_tutorial_5
                )

                WorkoutStyle.WALL_PILATES -> listOf(
                    R.drawable.ic_tutorial_wall_practice_1,
                    R.drawable.ic_tutorial_wall_practice_2,
                    R.drawable.ic_tutorial_wall_practice_3,
                    R.drawable.ic_tutorial_wall_practice_4,
                    R.drawable.ic_tutorial_wall_practice_5
                )

                else -> error("Yoga type: $yogaType doesn't supported")
            }.map {
                ImageData(it)
            }

            // The title comes from a second when over the same styles, so a new style needs a
            // branch here and in the images when, or create throws.
            val title = when (yogaType) {
                WorkoutStyle.CHAIR_YOGA -> R.string.workout_type_chair
                WorkoutStyle.SOMATIC_YOGA -> R.string.workout_type_somatic
                WorkoutStyle.WALL_PILATES -> R.string.workout_type_wall
                else -> error("Yoga type: $yogaType doesn't supported")
            }

            // loader is always false here, so a state built by create never shows loading.
            return CyvoFenTutorialState(
                title = UiText.resource(title),
                description = description,
                loader = false,
                images = images
            )
        }
    }
}
