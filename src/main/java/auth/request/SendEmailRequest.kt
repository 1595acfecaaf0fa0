/*
 * JSON body that carries only the email address.
 */
package auth.request

import com.google.gson.annotations.SerializedName as b_2

data class SendEmailRequest(
    @b_2("email")
    val email: String
)
