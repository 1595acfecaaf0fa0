/*
 * Declares Retrofit suspend GET endpoints for the user's workout history, activity statistics and
 * paged activity history; each parameter becomes a query parameter.
 */
package activity.api

import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2
import api.model.ActivityStatisticsApiModel
import api.model.CompletedWorkoutApiModel
import api.model.WorkoutHistoryResultApiModel

interface ActivityApi {
    /**
     * When to is null, Retrofit leaves it out of the query.
     */
    @f_2("user/workout/history")
    suspend fun getWorkoutHistory(
        @t_2("completed_from") completedFrom: Long,
        @t_2("to") to: Long?
    ): WorkoutHistoryResultApiModel

    @f_2("user/activity-statistics/")
    suspend fun getActivityStatistics(): ActivityStatisticsApiModel

    @f_2("user/activity-history/")
    suspend fun getActivityHistory(
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int
    ): List<CompletedWorkoutApiModel>
}
