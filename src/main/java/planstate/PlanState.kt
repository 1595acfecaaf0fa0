package planstate

import app.training.Difficulty
import app.training.InstructorType
import app.training.Tag
import kotlinx.collections.immutable.ImmutableList

/**
 * What the workout builder's screen shows: the chosen settings in the screen's terms (whole
 * minutes, one practice type for style and focus, zone groups) and the picture for the style.
 * Built by settingsmap.SettingsMapper from the builder's settings.
 */
data class PlanState(
    val duration: Int,
    val savasanaDuration: Int,
    val practiceType: ExerciseCategory,
    val focusZones: ImmutableList<Tag>,
    val difficulty: Difficulty,
    val warmUpEnabled: Boolean,
    val image: Image,
    val instructor: InstructorType,
) {
    /** The practice types offered: the four styles, and classic yoga by its focus. */
    enum class ExerciseCategory {
        BALANCE,
        FLEXIBILITY,
        STRENGTH,
        CHAIR,
        WALL_PILATES,
        SOFA,
        SOMATIC,
    }

    /** Picture groups: one per style, chair yoga by instructor, MAIN for classic yoga. */
    enum class Category(val key: String) {
        MAIN("main"),
        CHAIR_ANKE("chair_anke"),
        CHAIR_JOHN("chair_john"),
        SOFA("sofa"),
        WALL_PILATES("wall_pilates"),
        SOMATIC("somatic"),
    }

    /** A drawable of [category]. */
    data class Image(val category: Category, val resId: Int)
}
