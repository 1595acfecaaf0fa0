/*
 * Holds the course preview state and turns screen actions into state changes, navigation effects
 * and background loads. A load fetches the course details, orders the audio languages so the
 * user's language comes first, logs an analytics event, and then stores the course and audios.
 * Failures during LoadCourse or ReloadCourse are kept in state as an error, and failures from any
 * other action are sent as a toast effect. Navigation is sent as an effect that holds a lambda
 * over the nav controller, so the view model needs no reference to the controller.
 */
package app.welbevio

import analytics.AnalyticsTracker
import android.content.Context
import app.analytics.course.PreviewBackButtonClickEvent
import app.analytics.course.PreviewScreenLoadEvent
import app.course.player.CourseVideoPlayerScreen
import app.course.player.CoursesVideoPlayerArgs
import app.errors.AppError
import app.lesson.CourseDetailLoader
import app.lesson.LessonCompletionScheduler
import app.lesson.LessonRepositoryHolder
import app.mvi.StateViewModel
import app.navigation.compose.Destination
import app.ui.strings.LocalizedStrings
import app.common.currentLocale
import app.ui6.AnalyticsDispatcher.track
import course.preview.BackClick
import course.preview.ContinueClick
import course.preview.CoursePreviewState
import course.preview.LoadCourse
import course.preview.NavigateAction
import course.preview.OnCompleteLessonsScreenDebugSectionClick
import course.preview.OnPlayClick
import course.preview.ReloadCourse
import course.preview.ScreenAction
import course.preview.ScreenEvent
import course.preview.ShowErrorToast
import course.preview.copy
import course.preview.nextLessonId
import kotlinx.coroutines.CoroutineDispatcher

class CoursePreviewViewModel(
    private val args: CoursePreviewArgs,
    private val context: Context,
    private val getCourseDetailsByIdInteractor: CourseDetailLoader,
    private val completeLessonInteractor: LessonCompletionScheduler,
    private val dropCacheInteractor: LessonRepositoryHolder,
    private val analyticsTracker: AnalyticsTracker,
    dispatcher: CoroutineDispatcher,
) : StateViewModel<CoursePreviewState, ScreenAction, ScreenEvent>(initialState = CoursePreviewState.DEFAULT, dispatcher = dispatcher) {
    override fun Transaction.onLoading(loading: Boolean): Unit = modify { copy(loading = loading) }

    override fun Transaction.onError(appError: AppError) {
        val event = event
        when {
            // Only the load actions replace the content with an error. Other failures, including
            // the debug completion, leave the screen as it is and show a toast.
            event != LoadCourse && event != ReloadCourse -> sendEffect(ShowErrorToast(message = LocalizedStrings.error(appError)))
            else -> modify { copy(error = appError) }
        }
    }

    override fun Transaction.handleEvent() {
        val event = event
        when (event) {
            LoadCourse -> launchInTransaction(showLoading = true, block = { loadCourse(this) })
            ReloadCourse -> {
                // Resets to the default state first, so the old course data and error are gone
                // before the reload starts.
                modify { CoursePreviewState.DEFAULT }
                launchInTransaction(showLoading = true, block = { loadCourse(this) })
            }
            BackClick -> {
                track(analyticsTracker, PreviewBackButtonClickEvent())
                sendEffect(effect = NavigateAction(destination = Destination { navController -> navController.popBackStack() }))
            }
            ContinueClick -> sendEffect(
                effect = NavigateAction(destination = Destination { navController ->
                    CourseVideoPlayerScreen.navigate(navController, CoursesVideoPlayerArgs(args.courseId, state.nextLessonId))
                }),
            )
            is OnPlayClick -> {
                // The lesson id is copied out before the lambda is built, so the destination keeps
                // the id from this click.
                val lessonId = event.lessonId
                sendEffect(
                    effect = NavigateAction(destination = Destination { navController ->
                        CourseVideoPlayerScreen.navigate(navController, CoursesVideoPlayerArgs(args.courseId, lessonId))
                    }),
                )
            }
            is OnCompleteLessonsScreenDebugSectionClick -> {
                val lessonsAmount = event.lessonsAmount
                // Debug: completes the unfinished lessons among the first ones, then reloads the course.
                launchInTransaction(showLoading = true, block = {
                    val courseId = args.courseId
                    val details = getCourseDetailsByIdInteractor.loadCourseDetail(courseId)
                    details.lessons.take(lessonsAmount).filter { !it.completed }.forEach { lesson ->
                        completeLessonInteractor.enqueueLessonCompletion(courseId, lesson.id)
                    }
                    dropCacheInteractor.repository.clearCache()
                    loadCourse(this)
                })
            }
        }
    }

    private suspend fun loadCourse(transaction: Transaction) {
        // Clears any earlier error before fetching, so a previous failure does not linger while
        // this load runs.
        transaction.modify { copy(error = null) }
        val details = getCourseDetailsByIdInteractor.loadCourseDetail(args.courseId)
        val language = currentLocale(context).language
        // The result is null when the course has no language list or the list is empty. Each entry
        // is the flag, two spaces, and then the name.
        val audioLanguages = details.availableLanguages
            ?.sortedWith(LanguageComparator(language))
            ?.takeIf { it.isNotEmpty() }
            ?.map { "${it.flag}  ${it.name}" }
        // The source is always "main". The language is read from the context locale again, the
        // same way as above.
        val params = mapOf(
            "course_id" to details.id,
            "course_name" to details.name,
            "source" to "main",
            "total_lessons" to details.lessonsNumber,
            "finished_lessons" to details.completedLessonsNumber,
            "current_user_language" to currentLocale(context).language,
        )
        track(analyticsTracker, PreviewScreenLoadEvent(params))
        // Course and audios are stored in one modify, so the screen gets both in a single update.
        transaction.modify { copy(course = details, audios = audioLanguages) }
    }
}
