package app.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The style with a bold weight. */
fun TextStyle.bold(): TextStyle = copy(fontWeight = FontWeight.Bold)

/** The style with a semi-bold weight. */
fun TextStyle.semiBold(): TextStyle = copy(fontWeight = FontWeight.SemiBold)

/** The style with a medium weight. */
fun TextStyle.medium(): TextStyle = copy(fontWeight = FontWeight.Medium)

/** The style with a regular weight. */
fun TextStyle.regular(): TextStyle = copy(fontWeight = FontWeight.Normal)
