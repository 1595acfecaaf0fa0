/*
 * JSON body for signing in with an email, a password and an optional contact id.
 */
package auth.request

import com.google.gson.annotations.SerializedName as b_2

data class OtpSignInRequest(
    @b_2("email")
    val email: String,
    @b_2("password")
    val password: String,
    @b_2("reteno_contact_id")
    val retenoContactId: Long?
)
