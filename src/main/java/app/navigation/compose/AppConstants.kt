package app.navigation.compose

/** The request to open this app's page of the system settings (LegalActionHandler kind 3). */
object AppConstants
