/*
 * Draws a series card row and the header image shown above it. renderSheet crossfades between card
 * states and hands any SeriesCard.Card to renderStatusCard, which lays out a square preview image,
 * a weighted content column chosen by card subtype, and a trailing icon. The content column comes
 * from renderTextItem for Default cards or renderIconItem for Joined cards, and both start with
 * the level line from renderMessage. All composables except renderSheet read colors from
 * LocalExtendedColors and throw if no ExtendedColors instance is found, so they must run inside a
 * theme that supplies one.
 */
package app.ui.status2

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.config2.WorkoutCategory
import app.levels.Ranking
import app.theme.ExtendedColors
import app.ui.LocalDimColors
import app.ui.badge.CategoryBadge
import app.ui.components.ProgressBar
import app.ui.image.rememberRemoteImagePainter
import app.ui.modifiers.headerContainer
import app.ui.strings.UiText
import app.theme.LocalExtendedColors
import app.ui.typography.emphasized

// Renders the level header, the title and the subtitle of a card.
@Composable
fun renderTextItem(item: SeriesCard.Default, modifier: Modifier) {
    Column(modifier = modifier) {
        renderMessage(item.level, item.type)
        // The title may wrap to two lines and ends in an ellipsis beyond that, while the subtitle
        // below is cut to a single line.
        Text(
            text = item.title,
            modifier = Modifier.padding(top = 4.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.titleMedium.emphasized()
        )
        // If the current value is null or not an ExtendedColors, the as? cast yields null and the
        // Elvis branch throws IllegalStateException, which stops composition of this card.
        val colors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = item.subtitle.asString(),
            modifier = Modifier.padding(top = 4.dp),
            color = colors.textCaption,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

// Renders the level header, the title, a progress bar and the progress text of a card.
@Composable
fun renderIconItem(item: SeriesCard.Joined, modifier: Modifier) {
    Column(modifier = modifier) {
        renderMessage(item.level, item.type)
        Text(
            text = item.title,
            modifier = Modifier.padding(top = 4.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.titleSmall.emphasized()
        )
        // Converting the completed count to Float makes the division floating-point, so 3
        // completed out of 10 gives 0.3f for the bar, where whole-number division would give 0.
        val progress = item.completedWorkout.toFloat() / item.workoutCount
        val colors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // The progress color is drawn at 30% alpha when dimmed colors are requested
        val progressColor = if (LocalDimColors.current) colors.accent.copy(alpha = 0.3f) else colors.accent
        ProgressBar(
            progress = progress,
            modifier = Modifier.padding(top = 4.dp),
            color = progressColor
        )
        // Unlike the subtitle in renderTextItem, the progress text ends in an ellipsis when it
        // does not fit on its single line.
        Text(
            text = item.progressText.asString(),
            modifier = Modifier.padding(top = 4.dp),
            color = colors.textCaption,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

// Renders the level line with an optional category icon and title.
@Composable
fun renderMessage(level: String, category: Ranking.Category?, modifier: Modifier = Modifier) {
    // Children are centered vertically so the 16dp icons line up with the label text beside them.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val colors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Icon(
            painter = painterResource(2131231279),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = colors.iconPrimary
        )
        // The level goes in as a format argument of the string resource, so the resource text
        // decides where the level appears in the label.
        Text(
            text = UiText.resource(R.string.user_has_a_certain_level_in_certain_category, level).asString(),
            modifier = Modifier.padding(start = 4.dp, end = 8.dp),
            style = MaterialTheme.typography.labelMedium.emphasized()
        )
        // With a null category only the level icon and label are shown; the 8dp end padding on the
        // label keeps this icon and title apart from it.
        if (category != null) {
            Icon(
                painter = painterResource(category.iconRes),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = colors.iconPrimary
            )
            Text(
                text = category.title.asString(),
                modifier = Modifier.padding(start = 4.dp),
                style = MaterialTheme.typography.labelMedium.emphasized()
            )
        }
    }
}

@Composable
fun renderSheet(state: SeriesCard, modifier: Modifier, onClick: () -> Unit, enabled: Boolean) {
    // The lambda receives each target state, so during a transition both the outgoing and incoming
    // states are drawn through it.
    Crossfade(targetState = state, modifier = modifier, label = "") { target ->
        if (target is SeriesCard.Card) {
            renderStatusCard(target, onClick, enabled)
        }
    }
}

// A clickable card with its image, category badge, content and, when enabled, the series id.
@Composable
fun renderStatusCard(card: SeriesCard.Card, onClick: () -> Unit, enabled: Boolean, modifier: Modifier = Modifier) {
    // Because clickable comes before the caller's modifier, any padding or decoration passed in by
    // the caller lies inside the click area.
    Box(modifier = Modifier.clickable(onClick = onClick).then(modifier)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.size(100.dp)) {
                Image(
                    painter = rememberRemoteImagePainter(card.previewUrl.url),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // Every category except GENERAL gets a badge pinned to the image's top-start
                // corner, 4dp in from its edges.
                if (card.type != WorkoutCategory.GENERAL) {
                    CategoryBadge(modifier = Modifier.padding(4.dp).align(Alignment.TopStart))
                }
            }
            // A weight of 1 with fill makes the content column take all row width left after the
            // 100dp image and the trailing icon, so long titles wrap or end in an ellipsis instead
            // of pushing the icon out of the row.
            val contentModifier = Modifier.weight(1f, fill = true).padding(start = 18.dp, end = 18.dp)
            // Default gets the title-and-subtitle layout and Joined gets the progress
            // layout, both with the same weighted modifier.
            when (card) {
                is SeriesCard.Default -> renderTextItem(card, contentModifier)
                is SeriesCard.Joined -> renderIconItem(card, contentModifier)
            }
            val colors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // No size modifier is set here, so this icon uses the Icon default size.
            Icon(
                painter = painterResource(2131231138),
                contentDescription = null,
                tint = colors.iconSecondary
            )
        }

        // Render series id if enabled
        if (enabled) {
            // Drawn after the Row inside the Box, this label overlaps the card at its top-start
            // corner, on a primary-colored background at 30% alpha.
            Text(
                text = card.seriesId.toString(),
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.3f), RectangleShape)
                    .padding(4.dp),
                fontSize = 12.sp
            )
        }
    }
}

// Displays the light or dark header image with a fixed height.
@Composable
fun renderStatusIcon(modifier: Modifier = Modifier) {
    // headerContainer is chained after the caller's modifier, so the caller's modifiers are
    // applied outside it.
    Box(modifier = modifier.headerContainer()) {
        val colors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // The image choice follows the theme's isLight flag; both variants are otherwise displayed
        // with the same size, offset and scaling.
        val painter = if (colors.isLight) {
            painterResource(2131230907)
        } else {
            painterResource(2131230906)
        }
        // The offset shifts the drawn image up by 17dp without changing its measured 94dp height,
        // and Crop scales it to cover the full width.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .height(94.dp)
                .offset(y = (-17).dp)
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
    }
}
