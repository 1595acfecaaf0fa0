/*
 * Declares the rationale screen's events as singleton objects without data.
 */
package app.navigation4

import app.mvi.StateEvent

/** Events of the notifications rationale screen. */
interface NotificationsRationaleEvent : StateEvent

/**
 * Each event carries no data, so one instance serves every send.
 */
object Start : NotificationsRationaleEvent

object Load : NotificationsRationaleEvent

object Back : NotificationsRationaleEvent

object GoToSettings : NotificationsRationaleEvent

object Close : NotificationsRationaleEvent
