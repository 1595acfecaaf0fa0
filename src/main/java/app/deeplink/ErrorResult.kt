/*
 * Wraps the SDK error from an ERROR deep-link result as DeepLinkData.
 */
package app.deeplink

import com.appsflyer.deeplink.DeepLinkResult

data class ErrorResult(
    val error: DeepLinkResult.Error
) : DeepLinkData
