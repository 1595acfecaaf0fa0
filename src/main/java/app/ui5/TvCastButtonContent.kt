/*
 * Draws the cast-to-TV control as a small round themed icon button. It has a 30% black background
 * and the theme's accent white icon. The button is made focusable through the control helper for
 * PlayerControl.TvCast. Rendering stops with an error when the theme provides no ExtendedColors.
 */
package app.ui5

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.R
import app.player.PlayerControl
import app.theme.LocalExtendedColors
import app.button.ButtonRoundColors
import app.button.ButtonRoundSize
import app.button.ThemedIconButton
import util.functions.ChannelScope
import app.theme.ExtendedColors
import app.ui6.focusableControl

@Composable
fun AnimatedVisibilityScope.TvCastButtonContent(
  visibilityHost: ChannelScope,
  onClick: () -> Unit,
) {
  val modifier = Modifier.focusableControl(visibilityHost, PlayerControl.TvCast, true, 0)
  val icon = painterResource(R.drawable.button)
  val backgroundColor = Color.Black.copy(alpha = 0.3f)
  // The safe cast treats a provided value of any other type the same as a missing one, so both
  // reach error().
  val extendedColors = LocalExtendedColors.current as? ExtendedColors
    ?: error("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
  ThemedIconButton(
    icon = icon,
    onClick = onClick,
    modifier = modifier,
    size = ButtonRoundSize.Small,
    colors = ButtonRoundColors(
      backgroundColor = backgroundColor,
      iconColor = extendedColors.accentWhite,
    ),
  )
}
