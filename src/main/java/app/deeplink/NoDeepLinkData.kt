package app.deeplink

/**
 * Singleton with no payload, a DeepLinkResult2 rather than a DeepLinkData.
 */
object NoDeepLinkData : DeepLinkResult2()
