package app.ui6

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.LocalExtendedColors
import app.onboarding.ActionCallback
import strings.DisplayText
import app.ui.strings.ResourceString
import app.theme.ExtendedColors
import typography.titleTextStyle
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Settings cards and date and value helpers.
 */
object ThemedCards {

  /**
   * Formats the month of this date as its abbreviated name (pattern "MMM").
   */
  @JvmStatic
  fun LocalDate.formatMonthAbbrev(): String {
    // ofPattern uses the default locale, so March gives "Mar" in English but a different
    // abbreviation in other locales.
    return format(
      DateTimeFormatter.ofPattern("MMM")
    )
  }

  /**
   * The extended colors, which ExtendedMaterialTheme must provide.
   */
  private val ColorScheme.extended: ExtendedColors
    /**
     * Throws when no ExtendedColors is provided, including when the local holds null.
     */
    @Composable
    get() = LocalExtendedColors.current as? ExtendedColors
      ?: throw IllegalStateException(
        "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
      )

  /**
   * Common layout of the settings cards: an icon, the title, an optional clickable action icon
   * and the trailing [action] content.
   */
  @Composable
  @JvmStatic
  fun SettingsCardContent(
    icon: Painter,
    title: ResourceString,
    onClick: () -> Unit,
    modifier: Modifier,
    onActionClick: (() -> Unit)?,
    enabled: Boolean,
    action: @Composable RowScope.() -> Unit
  ) {
      // The clip comes before the background so the fill keeps the rounded corners. Padding
      // follows clickable so the 12 dp margin still takes clicks. Alpha dims everything after it
      // to half when disabled.
      Row(
        modifier = modifier
          .clip(RoundedCornerShape(10.dp))
          .background(MaterialTheme.colorScheme.extended.cardBackground)
          .clickable(enabled = enabled, onClick = onClick)
          .alpha(if (enabled) 1.0f else 0.5f)
          .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // A null content description marks the icon as decorative; the title text carries the
        // meaning.
        Icon(
          painter = icon,
          contentDescription = null,
          modifier = Modifier
            .background(MaterialTheme.colorScheme.extended.iconBackground, RoundedCornerShape(8.dp))
            .padding(9.dp),
          tint = MaterialTheme.colorScheme.extended.iconTint
        )

        Text(
          text = title.resolve(),
          modifier = Modifier.padding(start = 8.dp),
          style = titleTextStyle(MaterialTheme.typography.titleSmall)
        )

        // The action icon has its own click handler alongside the card's onClick and is shown only
        // when a callback is given.
        if (onActionClick != null) {
          Icon(
            painter = painterResource(2131231171),
            contentDescription = null,
            modifier = Modifier
              .actionClickable(onClick = onActionClick)
              .padding(6.dp)
              .size(16.dp),
            tint = MaterialTheme.colorScheme.extended.actionTint
          )
        }

        // The weighted spacer takes the leftover width, which pushes the action to the end of the
        // row.
        Spacer(Modifier.weight(1f))

        action()
      }

  }

  /**
   * Renders a settings card that shows [text] as its trailing content.
   *
   * @param icon The icon painter to display in the card.
   * @param title The title text to display.
   * @param text The text shown at the end of the card.
   * @param onClick Callback invoked when the card is clicked.
   * @param modifier Not applied; the card always uses the plain [Modifier].
   * @param onActionClick Optional callback of the action icon; without it no action icon is shown.
   * @param enabled Controls the card's enabled state.
   */
  @Composable
  @JvmStatic
  fun InfoCard(
    icon: Painter,
    title: ResourceString,
    text: DisplayText,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onActionClick: (() -> Unit)? = null,
    enabled: Boolean
  ) {
    SettingsCardContent(
      icon = icon,
      title = title,
      onClick = onClick,
      modifier = Modifier,
      onActionClick = onActionClick,
      enabled = enabled,
      action = {
        Text(text = text.resolve())
      }
    )
  }

  @JvmStatic
  @Throws(Q2.c_2::class)
  fun createLineLayer(source: W4.d_2, context: L4.e_2): S4.a_2 {
    return S4.a_2(V4.s_2.a(source, context, 1.0f, V4.f_2.b, false))
  }

  /**
   * @param scaled Whether the values are multiplied by the scale from X4.i_2.
   */
  @JvmStatic
  @Throws(Q2.c_2::class)
  fun createFillLayer(source: W4.c_2, context: L4.e_2, scaled: Boolean): S4.b_2 {
    return S4.b_2(V4.s_2.a(source, context, if (scaled) X4.i_2.c() else 1.0f, V4.f_2.c, false))
  }

  @JvmStatic
  @Throws(Q2.c_2::class)
  fun createSymbolLayer(source: W4.d_2, context: L4.e_2): S4.d_2 {
    return S4.d_2(V4.s_2.a(source, context, 1.0f, V4.f_2.d, false))
  }

  @JvmStatic
  @Throws(Q2.c_2::class)
  fun createTextLayer(source: W4.d_2, context: L4.e_2): S4.f_2 {
    // Unlike the other layers, text always applies the scale from X4.i_2 and passes true as the
    // last flag.
    return S4.f_2(V4.s_2.a(source, context, X4.i_2.c(), V4.f_2.f, true))
  }

  /**
   * Renders a settings card with a switch showing [checked] as its trailing content.
   *
   * @param icon The icon painter to display in the card.
   * @param title The title text to display.
   * @param checked The state shown by the switch.
   * @param onClick Callback invoked when the card is clicked.
   * @param modifier Not applied; the card always uses the plain [Modifier].
   * @param onActionClick Optional callback of the action icon; without it no action icon is shown.
   * @param enabled Controls the card's enabled state.
   */
  @Composable
  @JvmStatic
  fun ToggleCard(
    icon: Painter,
    title: ResourceString,
    checked: Boolean,
    onClick: ActionCallback,
    modifier: Modifier = Modifier,
    onActionClick: (() -> Unit)?,
    enabled: Boolean
  ) {
    SettingsCardContent(
      icon = icon,
      title = title,
      onClick = onClick,
      modifier = Modifier,
      onActionClick = onActionClick,
      enabled = enabled,
      action = {
        Switch(
          checked = checked,
          onCheckedChange = null,
          modifier = Modifier
            .scale(0.7f)
        )
      }
    )
  }
  /**
   * Determines whether this date is today.
   *
   * @return true if this date is the same as the current date; false otherwise.
   */
  @JvmStatic
  fun LocalDate.isToday(): Boolean {
    // now() uses the system clock and default time zone, so the result changes at local midnight.
    val today = LocalDate.now()
    return this == today
  }
}
