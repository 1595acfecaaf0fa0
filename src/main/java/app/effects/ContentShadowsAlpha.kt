package app.effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Black top and bottom shadows at [alpha] over the content, as tall as the onboarding content's
 * (12dp at the top, 32dp at the bottom).
 */
fun Modifier.contentShadows(alpha: Float): Modifier =
    contentShadows(colorStart = Color.Black.copy(alpha = alpha).value.toLong(), startDp = 12f, endDp = 32f)
