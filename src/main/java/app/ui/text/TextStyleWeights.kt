package app.ui.text

import androidx.compose.ui.text.TextStyle
import app.ui.theme.bold as themeBold

/** The style with a bold weight (app.ui.theme's bold). */
fun TextStyle.bold(): TextStyle = themeBold()
