package net

import retrofit2.http.GET
import ui.BackgroundMusicApiModel

/** The player's API: the background music list. */
interface ApiService {
    @GET("music")
    suspend fun getBackgroundMusic(): BackgroundMusicApiModel
}
