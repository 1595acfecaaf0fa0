package app.events2

/** Opens the app's page of the system notification settings. */
data object OpenNotificationSettings : UiEvent
