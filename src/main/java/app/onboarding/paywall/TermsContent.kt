package app.onboarding.paywall

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle

/**
 * The paywall's disclaimer style (defaultDisclaimerStyle): its two icons, the border colour
 * (packed ARGB), the disclaimer's text style and the styles of its links and bold parts.
 * With no provider every value is empty.
 */
@Immutable
class TermsContent(
    val icon: Painter? = null,
    val iconAlignment: Painter? = null,
    val borderColor: Long = 0L,
    val textStyle: TextStyle = TextStyle.Default,
    val linkTextStyle: TextStyle = TextStyle.Default,
    val boldTextStyle: TextStyle = TextStyle.Default,
)
