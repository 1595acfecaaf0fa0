/*
 * Renders a rounded, clickable preview card for a plan. A Box stacks three children in drawing
 * order: a full-width image loaded asynchronously, a centered play button, and a bottom-aligned
 * details block built by PlanCardDetails. PlanCardDetails lays out a metadata row, then a large
 * bold title, then a wrapping row of tags. The metadata row holds a clock with minutes, the
 * difficulty icon and title, and optional stopwatch minutes. Every color comes from the palette
 * read from LocalExtendedColors, so both functions must compose under a provider that supplies an
 * ExtendedColors instance.
 */
package app.planner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.button.ButtonRoundColors
import app.button.ThemedIconButton
import app.navigation2.ImageData
import app.theme.LocalExtendedColors
import app.ui.theme.bold
import app.ui.animation.dim
import app.ui.theme.medium
import app.ui.strings.UiText
import app.theme.ExtendedColors
import app.ui6.clickableItem
import app.ui6.isLandscape
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.flowlayout.FlowRow
import java.time.Duration
import java.util.ArrayList

/**
 * The same onClick is wired to the Box through clickableItem and to the centered play button, so a
 * tap on either reaches one callback.
 */
@Composable
fun SolteBexCard(
    title: UiText,
    duration: Duration,
    difficulty: SolteBexDifficulty,
    tags: ArrayList<*>,
    preview: ImageData,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    visible: Boolean,
) {
    // The clip comes first, so the modifiers after it and every child are drawn inside the 16dp
    // rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .clickableItem(!visible && !enabled, null, onClick)
    ) {
        // Coil builds the request from the current context and loads preview.source
        // asynchronously. In landscape, FillWidth scales the image to the card width and keeps its
        // aspect ratio. In portrait, Crop fills the bounds and trims the overflow.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(preview.source)
                .build(),
            contentDescription = preview.contentDescription,
            modifier = Modifier.fillMaxWidth().dim(alpha = 0.3f),
            contentScale = if (isLandscape()) ContentScale.FillWidth else ContentScale.Crop,
        )

        val playIcon = painterResource(R.drawable.ic_play)
        // Each use looks up the Material color scheme first, then the extended palette.
        MaterialTheme.colorScheme
        // The safe cast with error() turns a missing or wrongly typed LocalExtendedColors value
        // into an IllegalStateException during composition, instead of a null palette.
        val iconColors = LocalExtendedColors.current as? ExtendedColors
            ?: error("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        MaterialTheme.colorScheme
        val backgroundColors = LocalExtendedColors.current as? ExtendedColors
            ?: error("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // Both palette reads resolve the same provided instance: accentPrimary fills the button
        // and textMain tints its icon.
        ThemedIconButton(
            icon = playIcon,
            onClick = onClick,
            modifier = Modifier.align(Alignment.Center),
            colors = ButtonRoundColors(backgroundColors.accentPrimary, iconColors.textMain),
        )

        // minutes is passed as null, so this card never shows the stopwatch segment. The 16dp side
        // padding and 24dp bottom padding keep the text off the card edges.
        PlanCardDetails(
            title = title,
            duration = duration,
            difficulty = difficulty,
            minutes = null,
            tags = tags,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp)
        )
    }
}

/**
 * Each icon and text reads the palette again. Every one of them uses textMain, with icons at 60%
 * alpha and texts fully opaque.
 */
@Composable
fun PlanCardDetails(
    title: UiText,
    duration: Duration,
    difficulty: SolteBexDifficulty,
    minutes: Int?,
    tags: ArrayList<*>,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val clockIcon = painterResource(R.drawable.ic_clock)
            // Each use looks up the Material color scheme first, then the extended palette.
            MaterialTheme.colorScheme
            val clockColors = LocalExtendedColors.current as? ExtendedColors
                ?: error("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Icon(
                clockIcon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = clockColors.textMain.copy(alpha = 0.6f),
            )

            // toMinutes() truncates toward zero, so a 90-second duration shows as 1, and anything
            // under a minute shows as 0 in the time_minutes string.
            val durationText = UiText.formatted(R.string.time_minutes, duration.toMinutes().toString()).resolve()
            val durationStyle = MaterialTheme.typography.bodyLarge.medium()
            MaterialTheme.colorScheme
            val durationColors = LocalExtendedColors.current as? ExtendedColors
                ?: error("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Text(
                durationText,
                modifier = Modifier.padding(start = 4.dp),
                color = durationColors.textMain,
                style = durationStyle,
            )

            // The difficulty icon and title come straight from the enum entry, so a new entry only
            // needs its own drawable and text to appear here.
            val difficultyIcon = painterResource(difficulty.iconRes)
            MaterialTheme.colorScheme
            val difficultyIconColors = LocalExtendedColors.current as? ExtendedColors
                ?: error("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Icon(
                difficultyIcon,
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp).size(20.dp),
                tint = difficultyIconColors.textMain.copy(alpha = 0.6f),
            )

            val difficultyText = difficulty.title.resolve()
            val difficultyStyle = MaterialTheme.typography.bodyLarge.medium()
            MaterialTheme.colorScheme
            val difficultyColors = LocalExtendedColors.current as? ExtendedColors
                ?: error("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Text(
                difficultyText,
                modifier = Modifier.padding(start = 4.dp),
                color = difficultyColors.textMain,
                style = difficultyStyle,
            )

            // Only a non-null minutes adds the stopwatch icon and its text, each spaced like the
            // segments before it.
            if (minutes != null) {
                val stopwatchIcon = painterResource(R.drawable.ic_stopwatch)
                MaterialTheme.colorScheme
                val stopwatchColors = LocalExtendedColors.current as? ExtendedColors
                    ?: error("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                Icon(
                    stopwatchIcon,
                    contentDescription = null,
                    modifier = Modifier.padding(start = 8.dp).size(20.dp),
                    tint = stopwatchColors.textMain.copy(alpha = 0.6f),
                )

                // This segment formats with the minutes string resource, not time_minutes, and
                // passes the Int as its decimal text.
                val minutesText = UiText.formatted(R.string.minutes, minutes.toString()).resolve()
                val minutesStyle = MaterialTheme.typography.bodyLarge.medium()
                MaterialTheme.colorScheme
                val minutesColors = LocalExtendedColors.current as? ExtendedColors
                    ?: error("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                Text(
                    minutesText,
                    modifier = Modifier.padding(start = 4.dp),
                    color = minutesColors.textMain,
                    style = minutesStyle,
                )
            }
        }

        val titleText = title.resolve()
        // The title is bold displayLarge, placed 8dp below the metadata row.
        val titleStyle = MaterialTheme.typography.displayLarge.bold()
        MaterialTheme.colorScheme
        val titleColors = LocalExtendedColors.current as? ExtendedColors
            ?: error("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Text(
            titleText,
            modifier = Modifier.padding(top = 8.dp),
            color = titleColors.textMain,
            style = titleStyle,
        )

        // FlowRow wraps tags onto further lines when they don't fit, with 8dp between items and
        // between lines. An empty list still leaves the 12dp top padding as blank height.
        FlowRow(
            modifier = Modifier.padding(top = 12.dp),
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 8.dp,
        ) {
            // Tags are untyped elements, and each one goes to PlanTag as is, in list order.
            tags.forEach { tag -> PlanTag(tag) }
        }
    }
}
