/*
 * Loads the course named by args.courseId, stores it on the view model and the analytics tracker,
 * and puts a new VideoPlayer into the transaction state. The player then gets every lesson as a
 * media source and seeks to the requested lesson, and a screen-load event is tracked. Loading then
 * ends, the controls are shown and scheduled to hide, and three collectors are launched on the
 * player's playback-state, position and error flows.
 */
package app.course.player

import app.analytics.course.CourseLessonTracker
import app.analytics.course.LessonScreenLoadEvent
import app.course.model.CourseDetailsModel
import app.course.player2.CourseVideoPlayerState
import app.course.player2.SetControlsVisibility
import app.course.player.PlayerTransaction as Transaction
import app.playback.VideoPlayer
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import app.flows.errorFlow
import app.flows.playbackStateFlow
import app.flows.positionFlow
import app.ui6.AnalyticsDispatcher.track

internal suspend fun VideoPlayerViewModel.loadCourseCoroutine(transaction: Transaction) {
    val showcase: CourseDetailsModel = getCourseDetailsByIdInteractor
        .loadCourseDetail(args.courseId)
    course = showcase
    analyticsTracker.currentCourse = showcase
    val localLessons = showcase.lessons
    // Holds the last index, not the size: five lessons give 4, and an empty list gives -1.
    lessonCount = localLessons.lastIndex
    // -1 when no lesson id matches args.lessonId.
    currentLessonIndex = localLessons.indexOfFirst { it.id == args.lessonId }
    // true once every lesson is completed
    isCourseFinished = localLessons.all { it.completed }
    val player = VideoPlayer(context, coroutineScope)
    // Must run before the currentState reads below, which reach the player only through this
    // state.
    transaction.modify { copy(exoPlayerState = player) }
    val mediaSources = localLessons.toMediaSources()
    val currentState = transaction.currentState() as CourseVideoPlayerState
    currentState.exoPlayerState?.apply {
        setMediaSources(mediaSources, true)
    }

    val seekState = transaction.currentState() as CourseVideoPlayerState
    seekState.exoPlayerState?.apply {
        seekToWindow(currentLessonIndex, 0)
    }
    analyticsTracker.currentCourse?.let { c ->
        val lesson = c.lessons[currentLessonIndex]
        val event = LessonScreenLoadEvent(CourseLessonTracker.buildParams(c, lesson))
        track(analyticsTracker.analyticsTracker, event)
    }
    transaction.modify { copy(loading = false) }
    handleEvent(SetControlsVisibility(true))
    hideControlsAfterDelay()
    val firstState = transaction.currentState() as CourseVideoPlayerState
    val exoPlayerState = firstState.exoPlayerState
    if (exoPlayerState != null) {
        val flow = exoPlayerState.playbackStateFlow()
        // Launched on coroutineScope rather than awaited, so collection keeps going after this
        // function returns.
        coroutineScope.launch {
            ItemsCollector(flow, true, this@loadCourseCoroutine)(this)
        }
    }

    val secondState = transaction.currentState() as CourseVideoPlayerState
    val secondExoPlayer = secondState.exoPlayerState
    if (secondExoPlayer != null) {
        val flow = secondExoPlayer.positionFlow().filterNotNull()
        coroutineScope.launch {
            ErrorsCollector(flow, true, this@loadCourseCoroutine)(this)
        }
    }

    val thirdState = transaction.currentState() as CourseVideoPlayerState
    val thirdExoPlayer = thirdState.exoPlayerState
    if (thirdExoPlayer != null) {
        val flow = thirdExoPlayer.errorFlow().filterNotNull()
        coroutineScope.launch {
            (StateCollector(flow, true, this@loadCourseCoroutine)(this))
        }
    }
}
