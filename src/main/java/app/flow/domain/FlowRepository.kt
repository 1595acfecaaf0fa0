package app.flow.domain

import app.zenleto.model.ResultWrapper
import app.zenleto.model.ScreenDataApiModel
import app.zenleto.model.ZenletoFlowApiModel

/**
 * The remote onboarding flow (app.flow.FlowRepository is the one implementation): the flow of
 * screens the onboarding shows, one screen of it, and the default flow kept in the app.
 */
interface FlowRepository {

    /** Drops the stored flow and the cached screens. */
    fun clearCache()

    /** The screen [screenId] in [version] (the server's latest when null). */
    suspend fun loadScreen(screenId: String, version: Int?): ScreenDataApiModel

    /** The stored flow, else the remote one, else the default flow; see [ResultWrapper]. */
    suspend fun loadFlow(): ResultWrapper

    /** The remote flow [id] (chosen in the debug menu), validated; throws when it fails. */
    suspend fun loadFlow(id: Int): ZenletoFlowApiModel

    /** The flow kept in the app. */
    suspend fun loadDefaultFlow(): ZenletoFlowApiModel

    /** The flow stored from the last remote load, or null. */
    fun loadCachedZenletoFlow(): ZenletoFlowApiModel?
}
