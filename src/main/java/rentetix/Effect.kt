package rentetix

import app.mvi.SideEffect

/** A one-off effect of the RenteTix screen (navigation, success message). */
interface Effect : SideEffect
