package plan.api

import app.soltebex.api.SolteBexApiModel
import app.soltebex.api.SolteBexSettingsApiModel
import app.workout.api.WorkoutApiModel
import plan.request.AdjustPlanRequest
import plan.request.CompletePlanWorkoutRequest
import plan.request.GeneratePlanRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The personal plan: read, create, adjust, complete a day's workout and change its settings.
 */
interface PlanApi {

    @GET("user/plan")
    suspend fun getPlan(): SolteBexApiModel

    @POST("user/plan")
    suspend fun createPlan(@Body request: GeneratePlanRequest): SolteBexApiModel

    @POST("user/plan/adjust")
    suspend fun adjustPlan(@Body request: AdjustPlanRequest)

    /** The body of a workout of the plan's day: the one of [workoutId], else the day's workout of [workoutType]. */
    @GET("user/plan/workout")
    suspend fun getWorkout(
        @Query("workout_id") workoutId: Long?,
        @Query("workout_type") workoutType: String,
        @Query("day_number") dayNumber: Int,
    ): WorkoutApiModel

    /** The totals of the plan [planId]: days with a workout done, their seconds and kcal. */
    @GET("user/plan/statistics")
    suspend fun fetchStatistics(@Query("plan_id") planId: Long): PlanStatisticsApiModel

    @POST("user/plan/workout/complete")
    suspend fun completeWorkout(@Body request: CompletePlanWorkoutRequest)

    @GET("user/plan/personalisation")
    suspend fun getPersonalisation(): SolteBexSettingsApiModel

    @PATCH("user/plan/personalisation")
    suspend fun updatePersonalisation(@Body settings: SolteBexSettingsApiModel)
}
