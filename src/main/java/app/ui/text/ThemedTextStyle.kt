package app.ui.text

import androidx.compose.ui.text.TextStyle
import app.effects.TextStyles

/** The style as the theme draws it: the same as TextStyles.resolve. */
fun TextStyle.themed(): TextStyle = TextStyles.resolve(this)
