package auth.request

/**
 * Carries only the email address, which is never null.
 */
data class SendEmailRequest(
    @G8.b_2("email")
    val email: String
)
