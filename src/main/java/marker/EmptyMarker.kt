package marker

/** The end-of-chain value of app.persistent's ordered set: no element before the first or after the last. */
internal object EmptyMarker
