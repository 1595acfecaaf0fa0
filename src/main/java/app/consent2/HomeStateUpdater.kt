package app.consent2

import app.home2.HomeState

/**
 * Applies the visibility of each Home screen section to the state.
 */
class HomeStateUpdater(
    @JvmField val showSeries: Boolean,
    @JvmField val showQuiz: Boolean,
    @JvmField val showWorkouts: Boolean,
    @JvmField val showSeriesCard: Boolean,
    @JvmField val showCoursesCard: Boolean,
    @JvmField val showOnboarding: Boolean
) : (HomeState) -> HomeState {
    /**
     * Flags apply by position, not name: showSeries sets planCard, showWorkouts sets seriesCard,
     * showSeriesCard sets quizCard, showQuiz sets zenlaToCard, and showOnboarding sets
     * isRefreshing.
     */
    override fun invoke(state: HomeState): HomeState {
        val planCardModified = state.planCard.copy(
            isVisible = showSeries,
            content = if (!showSeries) null else state.planCard.content
        )

        val onboardingCardModified = state.seriesCard.copy(isVisible = showWorkouts)

        // A null quizCard or coursesCard stays null.
        val seriesCardModified = state.quizCard?.copy(
            isVisible = showSeriesCard
        )

        val coursesCardModified = state.coursesCard?.copy(
            isVisible = showCoursesCard
        )

        return state.copy(
            planCard = planCardModified,
            seriesCard = onboardingCardModified,
            quizCard = seriesCardModified,
            coursesCard = coursesCardModified,
            zenlaToCard = HomeState.ZenlaToCard(showQuiz),
            isRefreshing = showOnboarding
        )
    }
}
