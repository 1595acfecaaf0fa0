package app.navigation4

import app.mvi.StateEffect

/** Effects of the notifications rationale screen. */
interface NotificationsRationaleEffect : StateEffect

object OpenSettings : NotificationsRationaleEffect
