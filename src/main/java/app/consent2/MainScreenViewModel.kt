package app.consent2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.R
import app.api.CourseApi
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
 * the courses card from the server (GET courses).
 * A failed load sets [shouldRefresh], so the next resume loads again.
 */
class MainScreenViewModel(
    val userProfileProvider: UserProfileProvider,
    val featureAccess: UserFeatureObserver,
    val courseApi: CourseApi,
    dispatcher: CoroutineDispatcher,
) : StateViewModel<HomeState, HomeEvent, BuilderEffect>(
    initialState = HomeState(),
    dispatcher = dispatcher
) {
    @JvmField
    var shouldRefresh: Boolean = false

    private var launcher: ActivityResultLauncher<Intent>? = null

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
            is HomeEvent.ReloadData -> loadData()
            OnZenlaToCardClick -> sendEffect(OpenZenlaTo)
            is HomeEvent.BannerEvent.ChangeMarketingBannerPromotion ->
                // A banner dismissed (not promoted) leaves the home tab without one.
                if (!e.promoted) modify { it.copy(subscriptionState = NoSubscription) }
            else -> Unit
        }
    }

    override fun Transaction.onError(appError: AppError) {
        shouldRefresh = true
        modify { it.copy(isLoading = false, error = true) }
    }

    private fun Transaction.loadData() {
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
            if (coursesEnabled) {
                launchInTransaction { loadCourses() }
            }
        }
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
            it.copy(courses = courses?.let { list -> HomeState.CoursesCard(true, CourseListState.Filled(list.map(::toCardModel))) })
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
}
