package plan.api

import app.soltebex.api.SolteBexApiModel
import app.soltebex.api.SolteBexSettingsApiModel
import plan.request.AdjustPlanRequest
import plan.request.CompletePlanWorkoutRequest
import plan.request.GeneratePlanRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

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

    @POST("user/plan/workout/complete")
    suspend fun completeWorkout(@Body request: CompletePlanWorkoutRequest)

    @GET("user/plan/personalisation")
    suspend fun getPersonalisation(): SolteBexSettingsApiModel

    @PATCH("user/plan/personalisation")
    suspend fun updatePersonalisation(@Body settings: SolteBexSettingsApiModel)
}
