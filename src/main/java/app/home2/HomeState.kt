package app.home2

import app.course.card.CourseListState
import app.plan4.SolteBexModel

/**
 * State of the home tab: the personal plan block, series, courses and the ZenlaTo card.
 */
data class HomeState(
    val isLoading: Boolean = true,
    val error: Boolean = false,
    val userName: String? = null,
    val showDebugInfo: Boolean = false,
    val showGeneralMaleFlow: Boolean = false,
    val isRefreshing: Boolean = false,
    val solteBex: SolteBex = SolteBex(),
    val series: Series = Series(),
    val courses: CoursesCard? = null,
    val zenlaToCard: ZenlaToCard = ZenlaToCard(false),
    val subscriptionState: SubscriptionState = NoSubscription,
    val quizCard: QuizCard? = null, // quizplan
) {
    /** The loaded sections; equal to [Data.initial] until a load has put something in. */
    val data: Data get() = Data(userName, solteBex, series, courses, zenlaToCard)

    data class Data(
        val userName: String? = null,
        val solteBex: SolteBex = SolteBex(),
        val series: Series = Series(),
        val courses: CoursesCard? = null,
        val zenlaToCard: ZenlaToCard = ZenlaToCard(false),
    ) {
        companion object {
            val initial = Data()
        }
    }

    data class SolteBex(
        val isVisible: Boolean = false,
        val isAvailable: Boolean = false,
        val model: SolteBexModel? = null,
        val workoutLoading: LoadingWorkoutData? = null,
        /** The place in the plan's days of the day the plan card shows (today's at first). */
        val selectedDayIndex: Int = 0,
    ) {
        val completionInfo: SolteBexModel.CompletionInfo? get() = model?.completionInfo

        /** The workout being opened, by its place in the day list and its id. */
        data class LoadingWorkoutData(val index: Int, val id: Long)
    }

    data class Series(
        val isVisible: Boolean = true,
        val primaryCategory: HomeCategoryModel? = null,
        val trendingCategory: HomeCategoryModel? = null,
        val yourSpecialCategory: HomeCategoryModel? = null,
        val otherCategories: List<HomeCategoryModel> = emptyList(),
    ) {
        companion object
    }

    data class CoursesCard(
        val isAvailable: Boolean,
        val coursesCardState: CourseListState,
    )

    data class ZenlaToCard(val isVisible: Boolean)

    // quizplan
    /**
     * The daily quiz's card: its title, question count, minutes and answered questions; a tap opens
     * its start screen, or the quiz itself once it is under way ([currentQuestionId] set).
     */
    data class QuizCard(
        val quizTitle: String,
        val quizType: String,
        val questions: Int,
        val answered: Int,
        val durationMinutes: Int,
        val currentQuestionId: Int?,
        val startDescription: app.answer.QuizStartDescription,
    )
    // quizplan end
}
