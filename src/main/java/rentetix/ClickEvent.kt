package rentetix

import app.mvi.Event

/** An event of the RenteTix screen, handled by RenteTixViewModel. */
interface ClickEvent : Event
