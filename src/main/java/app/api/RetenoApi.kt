package app.api

import contactmodel.ContactApiModel
import contactmodel.CustomerRequest
import contactmodel.PushStatusRequest
import eventmodel.ContactRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** Reteno's API, relative to the base URL RetenoClientImpl builds it on. */
interface RetenoApi {
    /** Saves a contact as a whole (PostContactWorker); the response tells whether it was taken. */
    @POST("contact")
    suspend fun saveContact(@Body contactApiModel: ContactApiModel): Response<Unit>

    /** Records an event for a contact. */
    @POST("event")
    suspend fun sendEvent(@Body eventRequest: ContactRequest)

    /** Saves the customer (contacts, fields, categories); answers its contact id. */
    @POST("contact")
    suspend fun sendCustomerInfo(@Body customerRequest: CustomerRequest): Long?

    /** Reports the status of the push interaction [path]. */
    @POST("interactions/{path}/status")
    suspend fun updateStatus(@Path("path") path: String, @Body eventRequest: PushStatusRequest)
}
