/*
 * Models how the app was opened, either a plain launch or a deeplink whose DeeplinkTarget names
 * the destination screen and its arguments. Every type is @Serializable, so kotlinx.serialization
 * can encode a value with its subtype and decode it back.
 */
package app.deeplink2

import app.analytics.plan.PlanScreenSource
import app.collection.paging.SeriesFilter
import app.navigation.WorkoutStyle
import app.training.InstructorType
import kotlinx.serialization.Serializable

@Serializable
sealed class LaunchSource {

    @Serializable
    sealed class Step : LaunchSource()

    @Serializable
    data class AppDeeplink(val targetScreen: DeeplinkTarget) : LaunchSource()

    @Serializable
    data object AppLaunch : LaunchSource()

    @Serializable
    sealed class DeeplinkLaunch : LaunchSource()

    /**
     * DeeplinkTarget is not itself a LaunchSource. Serial names default to fully qualified class
     * names, so renaming or moving a subclass breaks decoding of values encoded before the change.
     */
    @Serializable
    sealed class DeeplinkTarget {

        @Serializable
        data class CoursePreview(val courseId: Int) : DeeplinkTarget()


        @Serializable
        data class SeriesWorkout(val seriesId: Int) : DeeplinkTarget()


        @Serializable
        data class SeriesPreview(val seriesId: Int) : DeeplinkTarget()


        @Serializable
        data object ActivityTab : DeeplinkTarget()


        @Serializable
        data class ChoosePlan(val source: PlanScreenSource) : DeeplinkTarget()

        @Serializable
        data class ChoosePlanDialog(
            val plan: WorkoutStyle,
            val instructor: InstructorType?,
            val source: PlanScreenSource
        ) : DeeplinkTarget()

        @Serializable
        data class Collection(val tab: SeriesFilter): DeeplinkTarget()
    }

}
