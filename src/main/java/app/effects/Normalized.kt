package app.effects

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle

/** The style without the platform's extra font padding, so a text's box is its line height. */
fun TextStyle.normalized(): TextStyle = copy(platformStyle = PlatformTextStyle(includeFontPadding = false))
