/*
 * Composable content with two modes, chosen by which public constructor is used. The banner
 * constructor (kind 0) draws a full-width row with a clickable uppercase label in the given color.
 * Clicking the label hides the banner's dialog and runs its retry callback. The text constructor
 * (kind 1) shows ProgressContent with that text inside AppTheme. The private constructor ties each
 * kind to the type of owner, so the cast in each branch matches.
 */
package app.ui.connectivity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import components.AppTheme
import progress.ProgressContent
import resources.composeString
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.effects.withFontStyleNormal
import java.util.Locale

class ConnectionContent private constructor(
    private val kind: Int,
    private val color: Color,
    private val `owner`: Any,
  ) {
  constructor(color: Color, owner: ConnectionBanner) : this(0, color, owner)

  constructor(text: ResourceString, color: Color) : this(1, color, text)

  @Composable
  operator fun invoke() {

when (kind) {
    0 ->
    {
        val `dialog`: ConnectionBanner = owner as ConnectionBanner;

        Row(modifier = Modifier.fillMaxWidth()) {
            // Dismisses the dialog and runs the retry callback.
            val padding: Modifier = Modifier.clickable(onClick = DialogDismissAction(owner = dialog, kind = 1));

            // Uppercasing with Locale.ROOT makes the label's letters independent of the device
            // language.
            Text(
        text = UiText.composeString(2131886152).uppercase(Locale.ROOT),
        modifier = padding.padding(horizontal = 10.dp, vertical = 12.dp),
        color = color,
        style = MaterialTheme.typography.labelLarge.withFontStyleNormal())
        }
    }
    else ->
    {
        AppTheme {
            ProgressContent(owner as ResourceString, color)
        }
    }
}

  }
}
