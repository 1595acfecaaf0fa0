package app.debug.settings

/**
 * What the "Sign Up Email" debug section does: show the sign-up e-mail screen at once.
 */
interface SignUpEmailActions {
    fun forceShowSignUpEmail()
}
