/*
 * Immutable screen state holding a loading flag and the instructor image to show.
 */
package app.meet

import app.R
import app.mvi.StateSignal
import app.navigation2.ImageData

internal data class MeetInstructorState(
    val loading: Boolean,
    val instructorImage: ImageData,
) : StateSignal {

    companion object {
        /**
         * Starting value: not loading, with a fixed drawable and content description.
         */
        val initial = MeetInstructorState(
            loading = false,
            instructorImage = ImageData(
                res = R.drawable.img_s_first_instructor_image_man_older,
                contentDescription = "instructor image"
            )
        )
    }
}
