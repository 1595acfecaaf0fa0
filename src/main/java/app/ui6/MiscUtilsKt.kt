/*
 * Renders a clickable rounded card with an icon tile, a one-line title and a row holding a message
 * and an optional pill badge, and adds two View extensions that store and find a V3.f_2 under one
 * shared view tag key. Every color in the card comes from LocalYogaColors, and each lookup throws
 * IllegalStateException unless that local holds a YogaColors. The setter writes the tag on a
 * single view, while the finder searches that view and then its ancestors.
 */
package app.ui6

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.dialog.YogaColors
import app.effects.TextStyles
import app.theme.LocalYogaColors
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import java.io.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

@Composable
fun ActionCard(
    icon: ImageVector,
    title: ResourceString,
    message: UiText,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    subtitle: UiText? = null
) {
    // The clip comes first, so the background and the click ripple both stay inside the 10dp
    // rounded corners.
    val clippedModifier = modifier.clip(RoundedCornerShape(10.dp))
    requireAppTheme()
    // Any value that is not a YogaColors, null included, makes the cast fail and the card throw,
    // so it can only be composed under a theme that provides one.
    val yogaColors = LocalYogaColors.current as? YogaColors
        ?: throw IllegalStateException(
            "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    // The clickable sits before the padding, so the whole card, including its 12dp inset, reacts
    // to taps. The 120dp minimum width also counts that padding.
    Column(
        modifier = clippedModifier
            .background(yogaColors.cardBackground)
            .clickable(enabled = enabled, onClick = onClick)
            .widthIn(min = 120.dp)
            .padding(12.dp)
    ) {
        requireAppTheme()
        val iconColors = LocalYogaColors.current as? YogaColors
            ?: throw IllegalStateException(
                "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // The background is applied before the padding, so the 8dp-rounded tile reaches 9dp beyond
        // the glyph on every side.
        val iconModifier = Modifier
            .background(iconColors.iconBackground, RoundedCornerShape(8.dp))
            .padding(9.dp)
        requireAppTheme()
        val tintColors = LocalYogaColors.current as? YogaColors
            ?: throw IllegalStateException(
                "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // With a null contentDescription, accessibility services skip the icon and rely on the
        // title and message text.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = iconModifier,
            tint = tintColors.iconTint
        )
        val titleModifier = Modifier.padding(top = 8.dp)
        val titleText = title.resolve()
        val titleStyle = appTypography().labelStyle
        requireAppTheme()
        val titleColors = LocalYogaColors.current as? YogaColors
            ?: throw IllegalStateException(
                "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = titleText,
            modifier = titleModifier,
            color = titleColors.titleColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = titleStyle
        )
        Row(
            modifier = Modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight lets the Row measure the badge at its natural width first, and the
            // message gets whatever width is left, shortening with an ellipsis when it runs long.
            Text(
                text = message.resolve(),
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.adjust(appTypography().bodyStyle)
            )
            // With a null subtitle no badge is drawn, and the message takes the full row width.
            if (subtitle != null) {
                requireAppTheme()
                val badgeColors = LocalYogaColors.current as? YogaColors
                    ?: throw IllegalStateException(
                        "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                // CircleShape on text wider than it is tall draws pill-shaped ends, and the
                // horizontal-only padding keeps the badge as tall as its line.
                Text(
                    text = subtitle.resolve(),
                    modifier = Modifier
                        .background(badgeColors.badgeBackground, CircleShape)
                        .padding(horizontal = 8.dp),
                    maxLines = 1,
                    style = TextStyles.adjust(appTypography().labelStyle)
                )
            }
        }
    }
}

// Walks up the view hierarchy and returns the first owner stored under the view tag.
fun View.findNavController(): V3.f_2? {
    // The sequence starts with the receiver itself, so its own tag wins over an ancestor's. The
    // sequence ends when a parent is not a View, and because it is lazy the walk stops at the
    // first match. The result is null when no view up the chain holds a V3.f_2.
    return generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(2131362423) as? V3.f_2 }
        .firstOrNull()
}

fun View.setNavController(navController: V3.f_2?) {
    // Passing null clears the tag only on this view, so findNavController can still return a value
    // stored on an ancestor. This key must match the one the lookup reads.
    setTag(2131362423, navController)
}

