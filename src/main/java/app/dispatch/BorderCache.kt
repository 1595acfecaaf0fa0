package app.dispatch

/**
 * Every field starts null; as a data class, equality compares all four.
 */
data class BorderCache(
    var imageBitmap: app.graphics.geometry.S_2? = null,
    var canvas: r0.w_2? = null,
    var canvasDrawScope: t0.a_2? = null,
    var borderPath: r0.d0_2? = null,
)
