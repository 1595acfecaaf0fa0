package app.deeplink

// What DeepLinkHandler reports for a deep link: SuccessResult, ErrorResult or DeepLinkNotFound.
sealed interface DeepLinkData
