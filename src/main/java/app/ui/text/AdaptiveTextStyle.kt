package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle

/** [style], its font made smaller on narrow screens (under 360dp wide). */
@Composable
fun adaptiveTextStyle(style: TextStyle): TextStyle =
    if (LocalConfiguration.current.screenWidthDp < 360) style.copy(fontSize = style.fontSize * 0.85f) else style
