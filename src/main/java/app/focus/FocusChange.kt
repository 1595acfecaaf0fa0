package app.focus

/** An audio focus change from the system (AudioManager.AUDIOFOCUS_LOSS / _LOSS_TRANSIENT / _GAIN). */
enum class FocusChange { LOSS, LOSS_TRANSIENT, GAIN }
