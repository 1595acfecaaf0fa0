package app.focus

/** What the player does with the system's audio focus. */
enum class FocusAction { REQUEST, ABANDON }
