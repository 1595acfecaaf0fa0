package app.progress

/**
 * The side of the shape the triangle is attached to.
 */
enum class TrianglePosition {
    Top, Bottom, Left, Right,
}
