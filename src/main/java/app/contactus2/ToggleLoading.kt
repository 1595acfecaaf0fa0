package app.contactus2

/** Effect: the web view stops the page while it loads, and reloads it otherwise. */
object ToggleLoading : WebViewMarker
