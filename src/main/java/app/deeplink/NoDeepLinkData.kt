package app.deeplink

/**
 * Singleton with no payload, a DeepLinkResult2 rather than a DeepLinkData2.
 */
object NoDeepLinkData : DeepLinkResult2()
