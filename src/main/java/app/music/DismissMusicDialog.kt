package app.music

/** The music sheet is being closed: its settings go back to the player. One shared instance, as [Idle]. */
object DismissMusicDialog : MusicDialogEvent()
