package app.notifications

/** The reminders' notification categories: the app's notification channels, each with its title and description. */
typealias NotificationCategory = app.notifications2.NotificationChannel2
