package app.nps.model

/**
 * What the NPS survey is sent with: the app name given to the feedback service, the user's e-mail
 * known to the app, and whether the e-mail step may be skipped.
 */
data class NpsConfig(
    val appName: String,
    val userEmail: String,
    val skipEmailSetting: Boolean,
)
