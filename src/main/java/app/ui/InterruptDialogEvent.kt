package app.ui

/** The buttons of the player's interrupt dialog; analyticsValue is what the click event sends. */
enum class InterruptDialogEvent(val analyticsValue: String) {
    Complete("complete"),
    Quit("quit"),
    Resume("resume"),
}
