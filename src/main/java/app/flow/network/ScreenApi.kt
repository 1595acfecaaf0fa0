package app.flow.network

import app.zenleto.model.ScreenDataApiModel
import app.zenleto.model.ZenletoFlowApiModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The flow server: the onboarding flow for this client, or one screen of it. */
interface ScreenApi {

    /** The flow the server picks for this client, or the flow [id] when given. */
    @GET("flow")
    suspend fun fetchFlow(@Query("id") id: Int? = null): ZenletoFlowApiModel

    /** The screen [screenId], in [version] when given. */
    @GET("screens/{id}")
    suspend fun fetchScreen(@Path("id") screenId: String, @Query("version") version: Int?): ScreenDataApiModel
}
