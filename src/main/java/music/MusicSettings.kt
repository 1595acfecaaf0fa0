package music

/** The player's sound settings under the name the music use cases give them. */
typealias MusicSettings = app.workout.music.MusicSettings
