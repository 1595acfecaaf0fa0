package app.login.model

/** Side effect telling the screen to show the error text with this string resource id. */
data class ShowError(val messageRes: Int) : LoginEffect
