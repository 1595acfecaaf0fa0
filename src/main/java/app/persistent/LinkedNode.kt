package app.persistent

import marker.EmptyMarker

/** An element's links in the ordered set: its neighbours, or [EmptyMarker] at either end. */
internal class LinkedNode(val previous: Any? = EmptyMarker, val next: Any? = EmptyMarker)
