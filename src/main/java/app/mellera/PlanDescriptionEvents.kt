package app.mellera

/** The plan description's load, sent once when its view model is made. */
object LoadEvent : MelleRaEvent

/** The bottom button: go on with the selected plan. */
object ContinueEvent : MelleRaEvent

/** The close (the top bar's icon and the system back): ends the intro flow, or goes on for a promoted plan. */
object BackEvent : MelleRaEvent

/** A back that only leaves the screen. */
object BackPressedEvent : MelleRaEvent
