package app.focus

/** What the player is asked to do: paused or playing. */
enum class FocusCommand { PAUSE, RESUME }
