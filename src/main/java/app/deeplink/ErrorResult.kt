package app.deeplink

import com.appsflyer.deeplink.DeepLinkResult

/**
 * Wraps the SDK error reported with an ERROR status.
 */
data class Error(
    val error: DeepLinkResult.Error
) : DeepLinkData2
