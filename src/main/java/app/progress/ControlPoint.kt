package app.progress

/**
 * A cubic control point as fractions of the box spanned by a curve's ends: x from its left edge,
 * y from its bottom edge.
 */
data class ControlPoint(val x: Float, val y: Float)
