package app.effects

import androidx.compose.ui.text.TextStyle

/** [style] in bold, as [TextStyle.withFontStyleNormal] gives it. */
fun withFontStyleNormal(style: TextStyle): TextStyle = style.withFontStyleNormal()
