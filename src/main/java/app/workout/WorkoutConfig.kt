package app.workout

/** The workout's config; ModeSwitchMap maps its modes for a switch. */
class WorkoutConfig {
    /** The workout's mode: the default one or variant A. */
    enum class WorkoutMode { DEFAULT, A }
}
