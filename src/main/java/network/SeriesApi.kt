/*
 * Declares the Retrofit endpoints for series configuration, series objects, tags and a user's own
 * series; each one is a suspend call, so it must run in a coroutine and throws on network failure
 * or a non-2xx response.
 */
package network

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import app.config2.CompleteWorkoutRequest
import app.config2.JoinToSeriesRequest
import series.api.SeriesConfigApiModel
import series.api.SeriesDataApiModel
import series.api.SeriesHistoryResultApiModel
import series.api.SeriesTagsApiModel
import series.api.SeriesTagsResultApiModel
import series.api.SeriesWorkoutsApiModel
import series.api.UserSeriesDataApiModel

interface SeriesApi {
    /**
     * ids is a single String query value, not a list, so any multi-id format is up to the caller;
     * the same holds for the tag and object lookups.
     */
    @GET("series/config/workouts")
    suspend fun getWorkoutsBySeriesIds(@Query("ids") ids: String) : SeriesWorkoutsApiModel

    @GET("series/config/tags")
    suspend fun getSeriesTagConfigs(@Query("ids") ids: String) : SeriesTagsApiModel

    @GET("series/objects")
    suspend fun getSeriesObjects(@Query("ids") ids: String) : SeriesDataApiModel

    @POST("user/series")
    suspend fun addUserSeries(@Body request: JoinToSeriesRequest)

    /**
     * The userSeriesId is substituted into the URL path; the Unit-returning POST and DELETE calls
     * report only success and surface failures as exceptions.
     */
    @DELETE("user/series/{user_series_id}/workouts")
    suspend fun deleteUserSeriesWorkouts(@Path("user_series_id") userSeriesId: Int)

    /**
     * Retrofit leaves a null gender out of the query string.
     */
    @GET("series/tags")
    suspend fun getSeriesTags(@Query("gender") gender: String?) : SeriesTagsResultApiModel

    @POST("user/series/workout/complete")
    suspend fun completeSeriesWorkout(@Body request: CompleteWorkoutRequest)

    @GET("series/config")
    suspend fun getSeriesConfig(@Query("filter") filter: String) : SeriesConfigApiModel

    @GET("user/series/{user_series_id}/history")
    suspend fun getUserSeriesHistory(@Path("user_series_id") userSeriesId: Int) : SeriesHistoryResultApiModel

    @DELETE("user/series/{user_series_id}")
    suspend fun deleteUserSeries(@Path("user_series_id") userSeriesId: Int)

    @GET("series/users")
    suspend fun getSeriesUsers() : UserSeriesDataApiModel
}
