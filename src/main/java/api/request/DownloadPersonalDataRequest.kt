/*
 * Holds the email address that is sent as the JSON field "email".
 */
package api.request

import com.google.gson.annotations.SerializedName

data class DownloadPersonalDataRequest(
    @SerializedName("email") val email: String
)
