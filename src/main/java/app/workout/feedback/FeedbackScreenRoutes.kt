package app.workout.feedback

import Nh.WorkoutComplete
import android.net.Uri
import app.navigation.compose.NavRoute
import share.WORKOUT_SHARE

/** Where the first workout's complete screen goes on. */
object FeedbackScreens {
    object GoodNews : NavRoute.PathRoute("good_news")

    object SorryToHear : NavRoute.PathRoute("sorry_to_hear")

    /** The share screen of the completed workout. */
    object Share {
        fun route(workoutComplete: WorkoutComplete): String =
            WORKOUT_SHARE.path + "?" + NavRoute.SerializableRoute.ARGS_KEY + "=" +
                Uri.encode(WORKOUT_SHARE.argType.serializeAsValue(workoutComplete))
    }
}
