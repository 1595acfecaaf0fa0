package app.auth3.response

import com.google.gson.annotations.SerializedName

/** Answer of auth/token/refresh: the new token pair. */
data class RefreshResponse(
    @SerializedName("access") val access: String,
    @SerializedName("refresh") val refresh: String,
)
