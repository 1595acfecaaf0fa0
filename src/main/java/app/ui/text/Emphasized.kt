package app.ui.text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The style with an emphasized (semi-bold) weight. */
fun TextStyle.emphasized(): TextStyle = copy(fontWeight = FontWeight.SemiBold)
