package app.effects

import androidx.compose.ui.text.TextStyle

/** A screen title's style: [style] in bold (asScreenTitle). */
fun titleStyle(style: TextStyle): TextStyle = style.asScreenTitle
