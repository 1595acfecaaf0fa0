package app.consent2

import analytics.AnalyticsTracker
import analytics.events.SpecialEventBannerScreenLoadEvent
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.R
import app.api.CourseApi
import app.config2.WorkoutCategory
import app.consent.state.SolteBex
import app.errors.Series
import app.exercise.PromotionInfoProvider
import app.home2.HomeCategoryModel
import app.home2.Show
import app.plan2.SolteBexLoader
import app.plan4.PlanStatus
import app.plan4.SolteBexDayModel
import app.plan4.SolteBexItem
import app.plan4.SolteBexModel
import app.planner.SolteBexDifficulty
import app.training.Difficulty
import app.ui.status2.SeriesCard
import app.ui.strings.ResourceString
import practice.sync.SeriesRepository
import series.SeriesCategory
import series.api.SeriesDataApiModel
import app.course.card.CourseCardModel
import app.course.card.CourseListState
import app.error.AppError
import app.home2.BuilderEffect
import app.home2.HomeEvent
import app.home2.HomeState
import app.home2.Init
import app.home2.NoSubscription
import app.home2.OnScreenLoad
import app.home2.OnZenlaToCardClick
import app.home2.OpenZenlaTo
import app.mvi.StateViewModel
import app.navigation2.ImageData
import app.onboarding11.Feature
import app.user2.UserFeatureObserver
import app.user2.UserProfileProvider
import app.ui.strings.IntArgument
import app.ui.strings.LocalizedStringPartB
import app.ui.strings.ResourceStringWithArgs
import courses.AvailableCourseApiModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

/**
 * The home tab's view model: the user's name and which sections (personal plan, series, courses,
 * the workout builder card) the user's features give, read from the user and feature stores, and
 * from the server: today's personal plan (the plan repository, GET user/plan), the series of the
 * in-progress, recommended, trending and popular categories (series config and objects), the
 * courses card (GET courses) and the marketing promotion banner.
 * A failed load sets [shouldRefresh], so the next resume loads again.
 */
class MainScreenViewModel internal constructor( // quizplan: internal, for the quiz loader
    val userProfileProvider: UserProfileProvider,
    val featureAccess: UserFeatureObserver,
    val courseApi: CourseApi,
    val solteBexLoader: SolteBexLoader,
    val seriesRepository: SeriesRepository,
    val marketingPromotionInteractor: PromotionInfoProvider,
    private val getFeatureFlagsInteractor: app.featureflags2.GetFeatureFlagsInteractor, // quizplan
    private val getQuizInteractor: app.data.retry.QuestionnaireLoader, // quizplan
    val zenlaToHandler: ZenlaToHandler,
    private val analyticsTracker: AnalyticsTracker,
    dispatcher: CoroutineDispatcher,
) : StateViewModel<HomeState, HomeEvent, BuilderEffect>(
    initialState = HomeState(),
    dispatcher = dispatcher
) {
    @JvmField
    var shouldRefresh: Boolean = false

    private var launcher: ActivityResultLauncher<Intent>? = null

    /** The plan the plan block shows (its days' workouts), as last loaded; a workout's Start opens from it. */
    private var solteBex: SolteBex? = null

    init {
        handleEvent(Init)
    }

    /** Binds the screen's activity launcher (bound once per entry of the home tab into composition). */
    fun bindLauncher(launcher: ActivityResultLauncher<Intent>) {
        this.launcher = launcher
    }

    /** A screen opened from home handed back a result: the sections are loaded again. */
    fun onResult() {
        handleEvent(HomeEvent.ReloadData(true))
    }

    /** Sends [event] to the view model (the home items' name for [handleEvent]). */
    fun sendEvent(event: HomeEvent) = handleEvent(event)

    /** Loads again on resume only after a failed load. */
    fun onResume() {
        if (shouldRefresh) {
            shouldRefresh = false
            handleEvent(HomeEvent.ReloadData(false))
        }
    }

    override fun Transaction.handleEvent() {
        when (val e = event) {
            Init, OnScreenLoad -> loadData()
            is HomeEvent.ReloadData -> loadData(e.force)
            OnZenlaToCardClick -> sendEffect(OpenZenlaTo)
            // engage: a course of the courses card opens its preview.
            is HomeEvent.OnCoursesCardClick ->
                sendEffect(BuilderEffect.NavigateToDestination { app.welbevio.CoursePreviewScreen.navigate(it, app.welbevio.CoursePreviewArgs(e.courseId)) })
            // quizplan: a quiz not started opens its start screen, one under way the quiz itself.
            app.home2.OnQuizCardClick -> currentState().quizCard?.let { card ->
                if (card.currentQuestionId == null) {
                    val args = app.quizstart.QuizStartArgs(card.startDescription, card.quizTitle, card.quizType)
                    sendEffect(BuilderEffect.NavigateToDestination { app.quizstart.SummaryRoute.navigate(it, args) })
                } else {
                    sendEffect(BuilderEffect.NavigateToDestination { app.quiz.QuizScreenDestination.instance.navigate(it) })
                }
            }
            // A workout of the plan already done asks first whether to practise it again.
            is HomeEvent.SolteBexEvent.OnStartClick ->
                if (e.item.status is PlanStatus.Finished) {
                    val currentDay = currentState().solteBex.model?.currentDay ?: e.day.day
                    sendEffect(BuilderEffect.NavigateToDestination(NavigateToWorkoutAction(0, e, currentDay, e.item)))
                } else {
                    // Any other workout loads and opens its preview (ZenlaToHandler), whose Start opens the player.
                    val plan = solteBex
                    if (plan != null) {
                        launchInTransaction {
                            val context = ZenlaToHandler.PlanWorkoutContext(
                                { currentState().solteBex },
                                e,
                                { change -> modify { it.copy(solteBex = change(it.solteBex)) } },
                                { effect -> sendEffect(effect) },
                                plan,
                            )
                            zenlaToHandler.handleWorkoutClick(context, e.day.day, e.item.id)
                        }
                    }
                }
            // plan2: the plan card's settings open the plan settings page (personal_plan_settings_main).
            app.home2.OnPersonalSettingsClick -> {
                val isActivePlan = currentState().solteBex.isVisible
                sendEffect(BuilderEffect.NavigateToDestination { app.plan.ui.FromMain.fromMain.navigate(it, isActivePlan) })
            }
            // plan4: the finished plan's card opens the finished-plan screen with the plan's totals.
            app.home2.OnStartNewPlan -> currentState().solteBex.model?.completionInfo?.let { info ->
                val model = ui.complete.PlanStatsInfoModel(info.durationDays, info.durationMinutes, info.kcal)
                sendEffect(BuilderEffect.NavigateToDestination { app.plan3.PlanDurationSettings.navigate(it, model) })
            }
            is HomeEvent.SolteBexEvent.OnSwipeToDay ->
                modify { it.copy(solteBex = it.solteBex.copy(selectedDayIndex = e.index)) }
            // The "start again?" sheet closes on either answer.
            is HomeEvent.SolteBexEvent.OnCancelClick, is HomeEvent.SolteBexEvent.OnReStartClick ->
                sendEffect(BuilderEffect.NavigateToDestination { it.popBackStack() })
            is HomeEvent.BannerEvent.ChangeMarketingBannerPromotion ->
                // A banner dismissed (not promoted) leaves the home tab without one.
                if (!e.promoted) modify { it.copy(subscriptionState = NoSubscription) }
            // series2: a series card opens its preview; its Join opens it joining at once.
            is HomeEvent.CategoryEvent.OnSeriesClick -> sendEffect(BuilderEffect.NavigateToDestination(NavigateToSeriesAction(1, e)))
            is HomeEvent.CategoryEvent.OnJoinClick -> sendEffect(BuilderEffect.NavigateToDestination(NavigateToSeriesAction(0, e)))
            // series4: a series section's "See all" opens the collection, on its in-progress tab for the in-progress section.
            is HomeEvent.CategoryEvent.OnExploreAllClick -> sendEffect(BuilderEffect.NavigateToDestination {
                val tab = if (e.category == SeriesCategory.IN_PROGRESS) app.collection.paging.SeriesFilter.IN_PROGRESS else app.collection.paging.SeriesFilter.ALL_SERIES
                app.collection.SeriesCollectionScreen.navigate(it, "ARG_SERIES_TYPE" to tab.key)
            })
            else -> Unit
        }
    }

    override fun Transaction.onError(appError: AppError) {
        shouldRefresh = true
        modify { it.copy(isLoading = false, error = true) }
    }

    /** [force] (a pull to refresh, a result handed back) loads the plan afresh, its cache reset (LoadHomeData's showAll). */
    private fun Transaction.loadData(force: Boolean = false) {
        modify { it.copy(isLoading = true, error = false) }
        launchInTransaction {
            val planEnabled = featureAccess.observeFeatures(Feature.PLAN).first()
            val user = userProfileProvider.getUserProfile().first()
            // The plan block shows only for a user on an active plan with the plan feature.
            val showPlan = user != null && user.isActiveSolteBex && planEnabled
            val zenlaToEnabled = featureAccess.observeFeatures(Feature.WORKOUT_BUILDER).first()
            val seriesEnabled = featureAccess.observeFeatures(Feature.SERIES).first()
            val coursesEnabled = featureAccess.observeFeatures(*Feature.COURSES_FEATURES.toTypedArray()).first()
            val title = TitleStateUpdate(user)
            modify {
                title(it).copy(
                    isLoading = false,
                    solteBex = it.solteBex.copy(isVisible = showPlan, model = if (showPlan) it.solteBex.model else null),
                    series = it.series.copy(isVisible = seriesEnabled),
                    courses = if (coursesEnabled) it.courses else null,
                    zenlaToCard = HomeState.ZenlaToCard(zenlaToEnabled),
                )
            }
            if (showPlan) {
                launchInTransaction { loadPlanState(force) }
            }
            if (seriesEnabled) {
                launchInTransaction { loadCategories() }
            }
            if (coursesEnabled) {
                launchInTransaction { loadCourses() }
            }
            // The banner loads no matter which features are enabled.
            launchInTransaction { loadBanner() }
            launchInTransaction { loadDailyQuiz() } // quizplan
        }
    }

    /** Fills the plan block with the current plan; a failed load leaves the block without a plan. */
    private suspend fun Transaction.loadPlanState(resetCache: Boolean = false) {
        val plan = try {
            solteBexLoader.loadSolteBex(resetCache = resetCache)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        solteBex = plan
        val model = plan?.let { app.plan.SolteBexModelMapper().map(it, isGeneralMale = false) }
        // The card shows today's day first.
        val todayIndex = model?.days?.indexOfFirst { it.isToday }?.takeIf { it >= 0 } ?: 0
        modify { it.copy(solteBex = it.solteBex.copy(isAvailable = plan != null, model = model, selectedDayIndex = todayIndex)) }
    }

    /**
     * Fills the series block: in-progress series first when there are any (else the recommended
     * ones), then trending, then the rest; a failed load leaves the block empty.
     */
    private suspend fun Transaction.loadCategories() {
        val categories = try {
            val config = seriesRepository.requestSeriesByFilters(
                false, SeriesCategory.IN_PROGRESS, SeriesCategory.RECOMMENDED, SeriesCategory.TRENDING, SeriesCategory.POPULAR,
            ).data
            val ids = listOf(config.inProgressSeries, config.recommendedSeries, config.trendingSeries, config.popularSeries)
                .flatMap { it.orEmpty() }.distinct()
            val objects = if (ids.isEmpty()) emptyMap() else
                seriesRepository.apiService.getSeriesObjects(ids.joinToString(",")).data.associateBy { it.seriesId }
            fun category(category: SeriesCategory, list: List<Int>?, isPrimary: Boolean): HomeCategoryModel? {
                val cards = list.orEmpty().mapNotNull { objects[it] }.map(::toSeriesCard)
                return if (cards.isEmpty()) null else HomeCategoryModel(category, cards, isPrimary, cards.size)
            }
            val inProgress = category(SeriesCategory.IN_PROGRESS, config.inProgressSeries, true)
            HomeState.Series(
                isVisible = true,
                primaryCategory = inProgress ?: category(SeriesCategory.RECOMMENDED, config.recommendedSeries, true),
                trendingCategory = category(SeriesCategory.TRENDING, config.trendingSeries, false),
                otherCategories = listOfNotNull(
                    if (inProgress != null) category(SeriesCategory.RECOMMENDED, config.recommendedSeries, false) else null,
                    category(SeriesCategory.POPULAR, config.popularSeries, false),
                ),
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        if (categories != null) modify { it.copy(series = categories) }
    }

    /** One series as a card: its name, users, picture, workout lengths in minutes, level and type. */
    private fun toSeriesCard(series: SeriesDataApiModel.SeriesData): SeriesCard = SeriesCard.Default(
        seriesId = series.seriesId,
        title = series.name,
        usersText = series.activeUsers.toString(),
        previewUrl = ImageData(null, series.previewUrl, series.name),
        durationRange = "${(series.minDuration / 60).toInt()}-${(series.maxDuration / 60).toInt()}", // series4: the API gives seconds (SeriesMapper)
        level = Series.SeriesLevel.values().firstOrNull { it.key == series.level.firstOrNull() },
        type = WorkoutCategory.values().firstOrNull { it.key == series.featureType },
        subtitle = LocalizedStringPartB(series.description.orEmpty()),
        joinButtonTitle = ResourceString(R.string.homeplan_series_join),
    )

    // quizplan
    /**
     * The daily quiz's card, when the quizzes flag is on and the server has a quiz with questions
     * left to answer (GET quizzes); a failed load or a finished quiz leaves no card.
     */
    private suspend fun Transaction.loadDailyQuiz(forceReload: Boolean = true) {
        val quiz = try {
            if (getFeatureFlagsInteractor.getFeatureFlags().quizzes.isEnabled) getQuizInteractor.loadQuestionnaire(forceReload) else null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        val answered = quiz?.questions?.count { it.isAnswered } ?: 0
        val card = if (quiz == null || quiz.questions.isEmpty() || answered == quiz.questions.size) null else HomeState.QuizCard(
            quizTitle = quiz.quizTitle,
            quizType = quiz.quizType,
            questions = quiz.questions.size,
            answered = answered,
            durationMinutes = quiz.quizDurationMinutes,
            currentQuestionId = quiz.currentQuestionId,
            startDescription = quiz.quizStartDescription,
        )
        modify { it.copy(quizCard = card) }
    }
    // quizplan end

    /** Puts the marketing promotion banner into the state, or none; a banner is logged as shown (ObserveSubscription). */
    private suspend fun Transaction.loadBanner() {
        val banner = marketingPromotionInteractor.getPromotionInfo()
        if (banner != null) app.ui6.AnalyticsDispatcher.track(analyticsTracker, SpecialEventBannerScreenLoadEvent(banner))
        modify { it.copy(subscriptionState = if (banner == null) NoSubscription else Show(banner)) }
    }

    /** Fills the courses card; a failed load only clears the card. */
    private suspend fun Transaction.loadCourses() {
        val courses = try {
            courseApi.getCourses()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        modify {
            if (courses == null) it.copy(courses = null) else app.usecase.StateChangeFunction(2, ArrayList(courses.map(::toCardModel)))(it) as HomeState
        }
    }

    /** The server gives a course's length in seconds; the card shows whole minutes. */
    private fun toCardModel(course: AvailableCourseApiModel): CourseCardModel = CourseCardModel(
        id = course.id,
        name = LocalizedStringPartB(course.name),
        duration = ResourceStringWithArgs(R.string.hometab_course_duration, listOf(IntArgument(course.duration / 60))),
        courseProgress = ResourceStringWithArgs(
            R.string.hometab_course_progress,
            listOf(IntArgument(course.completedLessonsNumber), IntArgument(course.lessonsNumber)),
        ),
        progressIndicatorValue = if (course.lessonsNumber > 0) course.completedLessonsNumber.toFloat() / course.lessonsNumber else 0f,
        preview = ImageData(null, course.preview, course.name),
    )

    // consent2: the loaders in the static form that their suspension frames (DecisionState, TargetState, FlagState,
    // ConsentCheckState) re-enter: plan (resetCache), series, daily quiz (forceReload), courses.
    companion object {
        /** The home sections (plan, series, courses, builder, banner, quiz) loaded again, as a reload does (ConsentStepState's frame). */
        @JvmStatic
        suspend fun loadMainSections(viewModel: MainScreenViewModel) {
            viewModel.handleEvent(HomeEvent.ReloadData(false))
        }

        @JvmStatic
        suspend fun loadPlanState(viewModel: MainScreenViewModel, transaction: StateViewModel<HomeState, HomeEvent, BuilderEffect>.Transaction?, resetCache: Boolean) =
            with(viewModel) { checkNotNull(transaction).loadPlanState(resetCache) }

        @JvmStatic
        suspend fun loadCategories(viewModel: MainScreenViewModel, transaction: StateViewModel<HomeState, HomeEvent, BuilderEffect>.Transaction?, showAll: Boolean) =
            with(viewModel) { checkNotNull(transaction).loadCategories() }

        @JvmStatic
        suspend fun loadDailyQuiz(viewModel: MainScreenViewModel, transaction: StateViewModel<HomeState, HomeEvent, BuilderEffect>.Transaction?, forceReload: Boolean) =
            with(viewModel) { checkNotNull(transaction).loadDailyQuiz(forceReload) }

        @JvmStatic
        suspend fun loadPersonalPlans(viewModel: MainScreenViewModel, transaction: StateViewModel<HomeState, HomeEvent, BuilderEffect>.Transaction?, showAll: Boolean) =
            with(viewModel) { checkNotNull(transaction).loadCourses() }
    }
}
