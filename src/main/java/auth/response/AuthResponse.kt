package auth.response

import api.response.User
import com.google.gson.annotations.SerializedName

/** Sign-in and sign-up answer: the token pair and the signed-in user. */
data class AuthResponse(
    @SerializedName("access") val access: String,
    @SerializedName("refresh") val refresh: String,
    @SerializedName("user") val user: User,
)
