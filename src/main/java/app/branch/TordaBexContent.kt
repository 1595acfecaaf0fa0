/*
 * Retrofit API whose one suspend call POSTs a TordaBexContentRequest body to /join-branch-content.
 */
package app.branch

import tordabex.TordaBexContentRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface TordaBexContent {
    @POST("/join-branch-content")
    suspend fun tordaBexContent(@Body branch: TordaBexContentRequest)
}
