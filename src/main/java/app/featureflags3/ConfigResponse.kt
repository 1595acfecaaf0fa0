package app.featureflags3

/** The sync settings of the remote config ("sync_requests", "auto_retry"), as SyncConfigMapper reads them. */
data class ConfigResponse(
    val syncRequests: Boolean,
    val autoRetry: Boolean,
)
