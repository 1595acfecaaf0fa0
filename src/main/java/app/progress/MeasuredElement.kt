/*
 * A per-child record for the priority column: index is the child's input slot, and height, in
 * pixels, is shrunk toward minHeight.
 */
package app.progress

import androidx.compose.ui.layout.Measurable

internal data class MeasuredElement(
    val index: Int,
    val measurable: Measurable,
    var height: Int,
    val minHeight: Int,
    val maxHeight: Int
)
