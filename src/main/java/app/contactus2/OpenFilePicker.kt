package app.contactus2

/** Effect: the screen opens the system file picker for the page's file chooser. */
object OpenFilePicker : WebViewMarker
