/*
 * Drives the course finish screen. Construction immediately dispatches LoadEvent, which fetches
 * the course by the id from the navigation args, reports a screen-load analytics event and stores
 * the course in state. RatingEvent only records the chosen rating. The finish and close events
 * both clear the lesson cache, report the stored rating with an action label and pop the back
 * stack. Errors become a localized toast effect, and the loading flag is toggled through
 * onLoading.
 */
package app.lorlemex

import app.analytics.course.CourseCompleteActionClickEvent
import app.analytics.course.CourseCompleteScreenLoadEvent
import app.lesson.CourseDetailLoader
import app.lesson.LessonRepositoryHolder
import app.ui.state.ClickEvent
import app.ui.state.CourseFinishEvent
import app.ui.state.CourseFinishState
import app.ui.state.NavigateEvent
import app.ui.state.ShowErrorToastEvent
import app.ui.state.ShowEvent
import app.ui.state.UiEvent
import app.ui.strings.LocalizedStrings
import app.error.ErrorState
import app.ui.state.RatingEvent
import app.ui.state.LoadEvent
import app.ui.state.copy
import app.mvi.StateViewModel
import app.navigation.compose.Destination
import app.ui6.AnalyticsDispatcher.track
import analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineDispatcher

class CourseFinishViewModel(
    private val args: CoursesFinishScreenArgs,
    private val getCourseDetailsByIdInteractor: CourseDetailLoader,
    private val dropCacheInteractor: LessonRepositoryHolder,
    private val analyticsTracker: AnalyticsTracker,
    dispatcher: CoroutineDispatcher
) : StateViewModel<CourseFinishState, CourseFinishEvent, UiEvent>(CourseFinishState.Empty, dispatcher) {

    init {
        // Load the finished course as soon as the screen opens
        handleEvent(LoadEvent)
    }

    override fun Transaction.handleEvent() {
        when (val event = event) {
            // Finish action: the cache is cleared before navigating away, and the rating currently
            // in state is sent with the label "finish".
            ShowEvent -> {
                launchInTransaction {
                    dropCacheInteractor.repository.clearCache()
                    val state = currentState() as CourseFinishState
                    val courseRating = state.courseRating
                    track(analyticsTracker, CourseCompleteActionClickEvent("finish", courseRating))
                    sendEffect(NavigateEvent(Destination { it.popBackStack() }))
                }
            }

            // Identical to the finish path except for the analytics label "close", so both exits
            // report whatever rating was last set.
            ClickEvent -> {
                launchInTransaction {
                    dropCacheInteractor.repository.clearCache()
                    val state = currentState() as CourseFinishState
                    val courseRating = state.courseRating
                    track(analyticsTracker, CourseCompleteActionClickEvent("close", courseRating))
                    sendEffect(NavigateEvent(Destination { it.popBackStack() }))
                }
            }

            is RatingEvent -> {
                // Only the rating changes; it is not sent anywhere until the user finishes or
                // closes the screen.
                modify { oldState ->
                    val oldState = oldState as CourseFinishState
                    oldState.copy(
                        courseRating = event.rating,
                    )
                }
            }

            LoadEvent -> {
                // Loading is requested for this block; the course is fetched before anything is
                // tracked or stored.
                launchInTransaction(showLoading = true) {
                    val course = getCourseDetailsByIdInteractor.loadCourseDetail(args.courseId)
                    track(
                        analyticsTracker,
                        CourseCompleteScreenLoadEvent(
                            mapOf(
                                "course_id" to course.id,
                                "course_name" to course.name
                            )
                        )
                    )
                    // The course is written to state only after the load event is tracked, so a
                    // failed fetch leaves both the state and analytics untouched.
                    modify { oldState ->
                        (oldState as CourseFinishState).copy(course = course)
                    }
                }
            }
        }
    }

    /**
     * Errors produce only a one-off toast effect; the state, including any loaded course, is left
     * as it was.
     */
    override fun Transaction.onError(appError: ErrorState) {
        sendEffect(ShowErrorToastEvent(LocalizedStrings.error(appError)))
    }

    /**
     * Only the loading flag changes; the loaded course and the rating are kept.
     */
    override fun Transaction.onLoading(isLoading: Boolean) {
        modify { oldState ->
            (oldState as CourseFinishState).copy(loading = isLoading)
        }
    }
}
