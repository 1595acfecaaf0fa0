package app.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The style of plain text lines: the given style at normal weight. */
fun primaryTextStyle(style: TextStyle): TextStyle = style.copy(fontWeight = FontWeight.Normal)

/** The style of stressed lines (actions, links): the given style in bold. */
fun secondaryTextStyle(style: TextStyle): TextStyle = style.copy(fontWeight = FontWeight.Bold)

/** The given style in bold (as [secondaryTextStyle]), for titles and durations. */
fun TextStyle.bold(): TextStyle = secondaryTextStyle(this)
