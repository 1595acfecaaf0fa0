package app.course.player2

/** The player reached the end of the current lesson (its state became ENDED). */
object PlaybackFinished : PlayerEvent
