package pelmeto

/** A request the web view's navigator hands to its WebView: load a URL ([LoadUrl]) or post to one ([PostUrl]). */
interface NavigationEvent
