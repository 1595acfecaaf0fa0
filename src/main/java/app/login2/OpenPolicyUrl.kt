package app.login2

/**
 * Side effect telling the screen to open this policy URL.
 */
data class OpenPolicyUrl(val url: String): LoginSideEffect
