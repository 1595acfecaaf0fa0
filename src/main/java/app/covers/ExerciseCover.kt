package app.covers

import app.ui.strings.ResourceString
import app.ui.strings.UiText

/** A picture for the workout complete screen's card, with the title shown over it. */
data class ExerciseCover(val imageUrl: String, val titleFlow: UiText) {

    /** The covers of a workout that is not the first one. */
    object Defaults {
        // The first commit names no cover of its own here: the card shows the CDN's covers with the screen's title.
        fun covers(): List<ExerciseCover> = (1..5).map {
            ExerciseCover("https://cdn.example/!VIDEO/YogaApp/Public/TEST/meditation_cover/CoverMeditatio_$it.png",
                ResourceString(app.R.string.workout_complete_title))
        }
    }
}
