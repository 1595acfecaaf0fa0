package app.ui.style

import androidx.compose.ui.text.TextStyle
import app.effects.withFontStyleNormal as effectsWithFontStyleNormal

/** app.effects' withFontStyleNormal of [style], in the call form this package's callers use. */
fun withFontStyleNormal(style: TextStyle): TextStyle = style.effectsWithFontStyleNormal()
