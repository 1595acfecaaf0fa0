package app.slider

/** The band of distances from a ring's centre, [start] to [end] px, in which a press drags the thumb. */
data class ThumbOffset(val start: Float, val end: Float)
