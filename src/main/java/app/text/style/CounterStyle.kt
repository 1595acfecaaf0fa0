package app.text.style

import androidx.compose.ui.text.TextStyle

/**
 * The counter styling: digits of equal width (tabular figures), so a changing number keeps its width.
 */
fun TextStyle.asCounterStyle(): TextStyle = this.copy(fontFeatureSettings = "tnum")
