/*
 * Sends lesson analytics events for the course held in currentCourse, which must be assigned
 * first; until then every track method returns without sending, as do the two taking a
 * PlaybackInfo when it is null. Each method picks a lesson by index into course.lessons, seeds
 * params through buildParams, adds its own keys and hands the event to the tracker.
 */
package app.analytics.course

import app.course.model.CourseDetailsModel
import app.course.model.LessonModel
import app.playback.PlaybackInfo
import app.playback.progress
import analytics.AnalyticsTracker
import app.ui6.track

class CourseLessonTracker(
    val analyticsTracker: AnalyticsTracker
) {

    companion object {
        /**
         * Returns a mutable LinkedHashMap so callers can add keys, and insertion order keeps
         * course fields ahead of lesson fields.
         */
        fun buildParams(course: CourseDetailsModel, lesson: LessonModel) = linkedMapOf<String, Any?>(
            "course_id" to course.id,
            "course_name" to course.name,
            "lesson_id" to lesson.id,
            "lesson_name" to lesson.name
        )
    }

    var currentCourse: CourseDetailsModel? = null

    fun trackLessonProgressAction(action: String, playbackInfo: PlaybackInfo?) {
        playbackInfo ?: return
        val course = currentCourse ?: return
        // The playback window index is used as the lesson position, so an index outside
        // course.lessons throws.
        val lesson = course.lessons[playbackInfo.windowIndex]
        val progress = playbackInfo.progress()
        val params = buildParams(course, lesson)
        params["lesson_progress"] = progress
        params["action"] = action

        analyticsTracker.track(
            event = LessonIntroActionClickEvent(params)
        )
    }

    fun trackLessonActionByIndex(index: Int, action: String) {
        val course = currentCourse ?: return;
        val params = buildParams(course, course.lessons[index])
        params["action"] = action
        analyticsTracker.track(LessonPlayerActionClickEvent(params))
    }

    /**
     * Follows trackLessonProgressAction but records completion_type instead of action and sends
     * LessonCompleteEvent.
     */
    fun trackLessonCompletion(completeType: String, playbackInfo: PlaybackInfo?) {
        playbackInfo ?: return
        val course = currentCourse ?: return
        val lesson = course.lessons[playbackInfo.windowIndex]
        val progress = playbackInfo.progress()
        val params = buildParams(course, lesson)
        params["lesson_progress"] = progress
        params["completion_type"] = completeType

        analyticsTracker.track(
            LessonCompleteEvent(params)
        )
    }
}
