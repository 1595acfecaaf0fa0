/*
 * Declares the Retrofit calls for courses: listing the available courses, fetching one course's
 * details by id, and posting a lesson completion.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import courses.AvailableCourseApiModel
import courses.CourseDetailsApiModel
import app.lesson.request.CompleteLessonRequest

interface CourseApi {

    @GET("courses")
    suspend fun getCourses(): List<AvailableCourseApiModel>

    @GET("courses/details")
    suspend fun getCourseDetails(
        @Query("course_id") id: Int,
    ): CourseDetailsApiModel

    @POST("lessons/complete")
    suspend fun completeLesson(
        @Body request: CompleteLessonRequest,
    )
}
