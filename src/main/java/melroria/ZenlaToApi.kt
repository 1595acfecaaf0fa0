/*
 * Declares a Retrofit interface for the workout builder endpoints. One GET builds a yoga workout
 * from query parameters and returns the generated result. One POST reports a completed workout
 * with a request body. Both are suspend functions.
 */
package melroria

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import app.workout.CompleteBuilderWorkoutRequest as CompleteWorkoutRequest
import app.workout.GeneratedWorkoutResultApiModel as GeneratedWorkoutResult

interface ZenlaToApi {

  /**
   * Retrofit omits nullable query parameters from the URL when they are null. The non-null ones
   * are sent on every call.
   */
  @GET("workout-builder/yoga/workout")
  suspend fun getYogaWorkout(
    @Query("workout_duration") workoutDuration: Int,
    @Query("level") level: String,
    @Query("focus") focus: String,
    @Query("warm_up_enabled") warmUpEnabled: Boolean,
    @Query("savasana_duration") savasanaDuration: Int,
    @Query("body_parts") bodyParts: String,
    @Query("birthdate") birthdate: String?,
    @Query("bmi") bmi: Float?,
    @Query("yoga_type") yogaType: String?,
    @Query("instructor") instructor: String?,
  ): GeneratedWorkoutResult

  /**
   * The function returns Unit, so no response body is converted into a model.
   */
  @POST("user/workout-builder/complete")
  suspend fun completeWorkout(
    @Body request: CompleteWorkoutRequest,
  )
}
