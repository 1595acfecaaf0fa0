/*
 * Draws three kinds of settings rows: a labelled inline text field, a tappable public id row with
 * a copy icon, and a title-and-value row with an optional trailing icon. Each row puts a one-line
 * title in the secondary colour on the left and gives the rest of the width to a weighted child,
 * so values end-align at the right edge. Every colour is read through extendedColors, which throws
 * when the theme does not provide ExtendedColors.
 */
package app.ui6

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.ui.strings.DisplayText
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.strings.resolveResource
import app.effects.TextStyles
import app.ui4.TextComponent

// The settings rows of app/ui6/ComposeHelpers4.kt (moved here: the rest of that file waits on
// classes that are missing).

@Composable
fun LabeledTextField(title: ResourceString, text: String, modifier: Modifier = Modifier, placeholder: UiText, enabled: Boolean, onTextChanged: (String) -> Unit) {
    // The field is controlled: it shows only text, so typed input appears only after the caller
    // stores the new string from onTextChanged and recomposes with it.
    Row(modifier = modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = title.resolve(), color = extendedColors().textSecondary, maxLines = 1, style = MaterialTheme.typography.body1)
        // The weighted Box takes all the width left after the title, so the title keeps its single
        // line and the field fills the rest.
        Box(modifier = Modifier.weight(1f, fill = true)) {
                // The placeholder sits under the field in the same Box and shows only while the
                // text is empty. Both are end-aligned so they overlap.
                if (text.isEmpty()) {
                    // Half alpha dims the hint. The field is composed after it in the Box, so the
                    // field draws on top and receives the taps.
                    Text(text = placeholder.resolve(), modifier = Modifier.fillMaxWidth().alpha(0.5f), color = extendedColors().textSecondary, textAlign = TextAlign.End, style = TextStyles.secondary(MaterialTheme.typography.body1))
                }
            val focusManager = LocalFocusManager.current
            // The controller can be null, which is why the Done action calls hide through a safe
            // call; focus is cleared either way.
            val keyboardController = LocalSoftwareKeyboardController.current
            // singleLine makes the IME action Done, which hides the keyboard and drops focus.
            BasicTextField(value = text, onValueChange = onTextChanged, modifier = Modifier.fillMaxWidth().padding(start = 8.dp), enabled = enabled, textStyle = TextStyles.secondary(MaterialTheme.typography.body1).copy(color = LocalContentColor.current, textAlign = TextAlign.End), keyboardActions = KeyboardActions(onDone = { keyboardController?.hide(); focusManager.clearFocus() }), singleLine = true, cursorBrush = SolidColor(LocalContentColor.current))
        }
    }
}

@Composable
fun PublicIdButton(publicId: DisplayText, modifier: Modifier = Modifier, onClick: (Unit) -> Unit) {
    // Clip comes before background and clickable, so the fill and the ripple follow the rounded
    // corners. Padding comes last, so the padded area is tappable too. RoundedCornerShape(10) is a
    // percentage, not dp.
    Row(
        modifier = modifier.clip(RoundedCornerShape(10)).fillMaxWidth().background(extendedColors().cardBackground).clickable(onClick = { onClick(Unit) }).padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = UiText.resolveResource(R.string.public_id),
            color = extendedColors().textSecondary,
            maxLines = 1,
            style = MaterialTheme.typography.body1,
        )
        Spacer(Modifier.width(8.dp))
        // The id takes the leftover width and is cut with an ellipsis on one line, so the label
        // and copy icon stay in view.
        TextComponent(
            text = publicId.resolve(),
            modifier = Modifier.weight(1f, fill = true),
            color = extendedColors().accent,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.secondary(MaterialTheme.typography.body1),
        )
        Spacer(Modifier.width(8.dp))
        // The icon has no content description and no click of its own; the row's click covers it.
        Icon(painter = painterResource(R.drawable.material_symbols_outline_copy_all), contentDescription = null, tint = extendedColors().accent)
    }
}

@Composable
fun ValueRow(title: ResourceString, value: String, modifier: Modifier = Modifier, iconRes: Int = 2131231232, iconTint: Color = extendedColors().accent, enabled: Boolean = true, onClick: () -> Unit) {
    // Padding comes before height, so the 24 dp is the content height inside 16 dp padding on each
    // side, giving a 56 dp row. Clickable comes first, so the padding is tappable.
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp).height(24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title.resolve(),
            color = extendedColors().textSecondary,
            maxLines = 1,
            style = MaterialTheme.typography.body1,
        )
        // An empty value skips the text entirely, and the spacer takes its weight instead.
        if (value.isNotEmpty()) {
            Text(
                text = value,
                modifier = Modifier.weight(1f, fill = true).padding(start = 8.dp),
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.secondary(MaterialTheme.typography.body1),
            )
        } else {
            // Keeps the icon pushed to the end when there is no value.
            Spacer(Modifier.weight(1f, fill = true))
        }
        // For example, a value of "5 min" with enabled true shows no icon, while an empty value or
        // enabled false shows it.
        if (value.isEmpty() || !enabled) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = iconTint,
            )
        }
    }
}

// Reads the extended colors provided by ExtendedMaterialTheme.
@Composable
private fun extendedColors(): ExtendedColors {
    // Fails at composition rather than drawing with default colors when no provider is set.
    val current = LocalExtendedColors.current
    // Any provided value that is not ExtendedColors, null included, falls through to the throw.
    return current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of " + ExtendedColors::class.simpleName + " provided. Check your ExtendedMaterialTheme declaration"
        )
}
