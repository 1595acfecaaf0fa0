package net

import app.workout.api.WorkoutsResultApiModel
import retrofit2.http.GET
import retrofit2.http.Query
import ui.BackgroundMusicApiModel

/** The player's API: the background music list and the workouts by id. */
interface ApiService {
    @GET("music")
    suspend fun getBackgroundMusic(): BackgroundMusicApiModel

    /** [ids] is the list's text, e.g. "[3, 7]". */
    @GET("workouts")
    suspend fun fetchWorkouts(@Query("ids") ids: String): WorkoutsResultApiModel
}
