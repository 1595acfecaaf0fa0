package app.ui.style

import androidx.compose.ui.text.TextStyle
import app.effects.withFontStyleItalic as effectsWithFontStyleItalic

/** app.effects' withFontStyleItalic, under the name this package's callers import. */
fun TextStyle.withFontStyleItalic(): TextStyle = effectsWithFontStyleItalic()
