package app.events2

import app.mvi.Event

/** What the first-workout notification settings screen sends its view model (BrideLixReminderViewModel). */
sealed interface UiAction : Event {
    /** The screen was shown (tracked). */
    data object ScreenLoaded : UiAction

    /** The back arrow or the system back. */
    data object Back : UiAction

    /** The close action: the reminder date is kept for later. */
    data object Close : UiAction

    /** Opens the system notification settings of the app. */
    data object GoToSettings : UiAction

    /** Sets the reminder when notifications are enabled. */
    data object SetReminder : UiAction
}
