package auth.request

/**
 * retenoContactId may be null; email and password are always required.
 */
data class OtpSignInRequest(
    @G8.b_2("email")
    val email: String,
    @G8.b_2("password")
    val password: String,
    @G8.b_2("reteno_contact_id")
    val retenoContactId: Long?
)
