/*
 * Declares the Retrofit service for sign-up, sign-in and account calls. Each suspend method makes
 * one HTTP request, and its body and result are converted by the converters set on the Retrofit
 * instance.
 */
package api

import api.request.DownloadPersonalDataRequest
import api.request.SetBrideLixReminderRequest
import api.request.SignUpRequest
import api.request.WellfunnelSignUpRequest
import api.response.User
import api.response.WebAnalytics
import api.response.WebUnsubscribeResponse
import auth.request.OtpSignInRequest
import auth.request.SendEmailRequest
import auth.response.AuthResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

interface UserApi {

    @POST("sign-up")
    suspend fun signUp(@Body request: SignUpRequest): AuthResponse

    @POST("full-funnel/sign-up")
    suspend fun signUpWithFunnel(@Body request: WellfunnelSignUpRequest): AuthResponse

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segment of the base URL, unlike the relative paths such as "sign-up".
     */
    @POST("/auth/sign-in")
    suspend fun signIn(@Body request: OtpSignInRequest): AuthResponse

    @POST("user/export")
    suspend fun exportUser(@Body request: DownloadPersonalDataRequest): Any

    /**
     * Takes a raw RequestBody, so the caller builds the payload and its media type itself instead
     * of relying on a converter.
     */
    @PATCH("user")
    suspend fun updateUser(@Body request: RequestBody): User

    @GET("user")
    suspend fun getUser(): User

    /**
     * Returns nothing, and a non-2xx status surfaces as an HttpException from Retrofit.
     */
    @DELETE("user")
    suspend fun deleteUser()

    @GET("web-unsubscribe")
    suspend fun webUnsubscribe(): WebUnsubscribeResponse

    @GET("user/web-analytics")
    suspend fun getWebAnalytics(): WebAnalytics

    /**
     * This path is also rooted at the host because of the leading slash.
     */
    @POST("/auth/send-temporary-password")
    suspend fun sendTemporaryPassword(@Body request: SendEmailRequest)

    @POST("user/reminder")
    suspend fun sendReminder(@Body request: SetBrideLixReminderRequest)
}
