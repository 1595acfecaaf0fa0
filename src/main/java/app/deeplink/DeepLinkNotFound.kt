package app.deeplink

// The NOT_FOUND status of a deep link lookup; it carries no data.
object DeepLinkNotFound : DeepLinkData
