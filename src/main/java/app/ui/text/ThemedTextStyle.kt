package app.ui.text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/** The app's font family (regular, medium, bold), as the app's themes set it. */
private val appFontFamily = FontFamily(
    Font(2131296260),
    Font(2131296258, FontWeight.Medium),
    Font(2131296257, FontWeight.Bold),
)

/** The style in the app's font family; size, weight and the rest stay as they are. */
fun TextStyle.themed(): TextStyle = copy(fontFamily = appFontFamily)
