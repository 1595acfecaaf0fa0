/*
 * Composables for the status screen's workout-series cards: a promo card, an item card, the item
 * card's two action controls and a header background. interactiveButton cross-fades between
 * SeriesCard states and passes Item states to StatusItemCard. StatusItemCard layers a cover image,
 * badges, text and a bottom-end control in one Box, and picks StartButton or ProgressActionBar by
 * whether the item is NotStarted or InProgress. Colours come from the theme's extended palette
 * through extendedColors, which throws when no ExtendedColors is provided. The dark/light choice
 * of drawables follows that palette's isDark flag.
 */
package app.ui.status2

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Colors
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ActionButton
import app.button.ButtonRoundSize
import app.button.PrimaryButton
import app.button.ThemedIconButton
import app.compose2.CategoryIcon
import app.compose2.IconLabel
import app.config2.WorkoutCategory
import app.theme.ExtendedColors
import app.effects.bold
import app.effects.medium
import app.effects.scrimOverlay
import app.theme.LocalExtendedColors
import app.ui.items.TitledButtonContent
import app.ui.layout.isWideScreen
import app.ui.strings.UiText
import collections.persistent.PersistentList

/**
 * Cross-fades between card states; items are rendered as [StatusItemCard].
 */
@Composable
public fun interactiveButton(
    state: SeriesCard,
    modifier: Modifier,
    ratio: Float = 1.2857143f,
    onClick: () -> Unit,
    onActionClick: () -> Unit,
    flag: Boolean
) {
    // Crossfade animates whenever the new state is not equal to the previous one. A target that is
    // not a SeriesCard.Item draws nothing, so switching to such a state fades the card out to
    // empty space.
    Crossfade(targetState = state, modifier = modifier, label = "") { target ->
        if (target is SeriesCard.Item) {
            // The flag is forwarded as showDebugInfo, which shows the item id over the card.
            StatusItemCard(target, ratio, onClick, onActionClick, flag)
        }
    }
}

/**
 * Stacks three layers in one Box: a background image, a primary button anchored bottom-end, and a
 * title with a row of preview images drawn on top.
 */
@Composable
public fun StatusPromoCard(
    title: String,
    buttonTitle: String,
    previewImages: PersistentList<Int>,
    onClick: () -> Unit,
    modifier: Modifier
) {
    Box(modifier) {
        // The variant follows the extended palette's isDark flag rather than reading the system
        // setting directly.
        val background = if (extendedColors().isDark) {
            ImageVector.vectorResource(2131230882)
        } else {
            ImageVector.vectorResource(2131230881)
        }
        // The 26dp bottom padding makes the Box taller than the image, so the 54dp button aligned
        // to the bottom overlaps the image by 28dp. The aspect ratio is width over height: a
        // 360dp-wide image is 280dp tall.
        Image(
            imageVector = background,
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 26.dp)
                .fillMaxWidth()
                .aspectRatio(1.2857143f)
                .clickable(onClick = onClick),
            contentScale = ContentScale.Fit
        )
        // Takes 60% of the Box width and is pinned to the bottom-end corner.
        PrimaryButton(
            TitledButtonContent.Text(buttonTitle, iconRes = 2131231138),
            onClick,
            Modifier.align(Alignment.BottomEnd).fillMaxWidth(0.6f),
            54.dp
        )
        // matchParentSize sizes the column to the Box after the other children are measured, so
        // the text layer never makes the card bigger.
        Column(Modifier.align(Alignment.Center).padding(start = 20.dp).matchParentSize()) {
            Text(title, style = MaterialTheme.typography.h2.bold())
            Row(Modifier.padding(top = 12.dp)) {
                // Each preview is a 68dp square followed by an 8dp gap, and the gap also follows
                // the last image.
                previewImages.forEach { imageRes ->
                    Image(
                        painter = painterResource(imageRes),
                        contentDescription = null,
                        modifier = Modifier.size(68.dp),
                        alignment = Alignment.TopStart,
                        contentScale = ContentScale.FillWidth
                    )
                    Spacer(Modifier.width(8.dp))
                }
            }
        }
    }
}

/**
 * Draws a series card whose middle text and bottom control depend on whether the item is
 * NotStarted or InProgress. When showDebugInfo is true, it adds the item id on top.
 */
@Composable
public fun StatusItemCard(
    item: SeriesCard.Item,
    ratio: Float,
    onClick: () -> Unit,
    onActionClick: () -> Unit,
    showDebugInfo: Boolean,
    modifier: Modifier = Modifier
) {
    Box(modifier) {
        // The image gets the same 26dp bottom padding as the promo card, so the bottom-end control
        // overlaps its lower edge. The clickable area covers only the image and not the control.
        Image(
            imageVector = ImageVector.vectorResource(item.cover.resId),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 26.dp)
                .aspectRatio(ratio)
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .scrimOverlay(),
            contentScale = ContentScale.Fit
        )
        Row(Modifier.align(Alignment.TopEnd).padding(12.dp)) {
            // The category icon appears only for categories other than GENERAL.
            if (item.category != WorkoutCategory.GENERAL) {
                CategoryIcon(Modifier.padding(end = 8.dp))
            }
            // Copying the property into a local lets the null check smart-cast it for the call
            // below.
            val badge = item.badge
            if (badge != null) {
                IconLabel(badge, painterResource(2131231283), textStyle = MaterialTheme.typography.caption.medium())
            }
        }
        // The 72dp bottom padding keeps the text clear of the control area. The spacers weighted 3
        // and 1 split the free height 3:1, so 100dp of slack puts 75dp above the text and 25dp
        // below it.
        Column(
            Modifier
                .padding(horizontal = 20.dp)
                .padding(bottom = 72.dp)
                .matchParentSize()
                .align(Alignment.Center)
        ) {
            Spacer(Modifier.weight(3f))
            // The minimum height keeps the row 20dp tall even when neither the subtitle nor the
            // level is shown.
            Row(Modifier.heightIn(min = 20.dp), verticalAlignment = Alignment.CenterVertically) {
                // Only cards that have not started show this icon and a string resource formatted
                // with subtitleArg.
                if (item is SeriesCard.NotStarted) {
                    Icon(
                        painterResource(2131231279),
                        null,
                        Modifier.size(20.dp),
                        tint = MaterialTheme.colors.extended.contentPrimary.copy(alpha = 0.6f)
                    )
                    val style = MaterialTheme.typography.body2.medium()
                    Text(
                        UiText.resource(2131887642, item.subtitleArg).asString(),
                        Modifier.padding(start = 4.dp, end = 8.dp),
                        color = MaterialTheme.colors.extended.contentPrimary,
                        style = style
                    )
                }
                // A local copy is used for the same smart-cast reason as the badge.
                val level = item.level
                if (level != null) {
                    Icon(
                        painterResource(level.iconRes),
                        null,
                        Modifier.size(20.dp),
                        tint = MaterialTheme.colors.extended.contentPrimary.copy(alpha = 0.6f)
                    )
                    val levelTitle = level.title.asString()
                    val style = MaterialTheme.typography.body2.medium()
                    Text(
                        levelTitle,
                        Modifier.padding(start = 4.dp),
                        color = MaterialTheme.colors.extended.contentPrimary,
                        style = style
                    )
                }
            }
            val titleStyle = MaterialTheme.typography.h2.bold()
            // The title is capped at two lines with an ellipsis, so long titles cannot push the
            // lower rows down.
            Text(
                item.title,
                Modifier.padding(top = 8.dp),
                color = MaterialTheme.colors.extended.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = titleStyle
            )
            // Not-started cards show a one-line description. In-progress cards show a progress bar
            // in its place.
            when (item) {
                is SeriesCard.NotStarted -> {
                    val description = item.description.asString()
                    val style = MaterialTheme.typography.body2.medium()
                    Text(
                        description,
                        Modifier.padding(top = 8.dp),
                        color = MaterialTheme.colors.extended.contentPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = style
                    )
                }
                is SeriesCard.InProgress -> {
                    // toFloat forces float division, so a progress of 3 with a total of 12 gives
                    // 0.25 instead of integer 0.
                    LinearProgressIndicator(
                        progress = item.progress.toFloat() / item.total,
                        modifier = Modifier.padding(top = 18.dp)
                    )
                }
            }
            Spacer(Modifier.weight(1f))
        }
        // Both control variants share this modifier, so either one is pinned to the card's
        // bottom-end corner with the same shadow.
        val buttonModifier = Modifier
            .align(Alignment.BottomEnd)
            .shadow(16.dp, spotColor = Color(0x4D7A7A7A))
        // This choice mirrors the text branch above: a start button for NotStarted, or a progress
        // bar with remaining info for InProgress.
        when (item) {
            is SeriesCard.NotStarted -> StartButton(item.buttonText, onActionClick, buttonModifier)
            is SeriesCard.InProgress -> ProgressActionBar(
                item.primaryInfo,
                item.secondaryInfo,
                item.remainingInfo,
                onActionClick,
                buttonModifier
            )
        }
        // The id is the last child, so it draws over everything else at the Box's default
        // top-start position.
        if (showDebugInfo) {
            Text(
                item.id.toString(),
                Modifier
                    .background(MaterialTheme.colors.background.copy(alpha = 0.3f))
                    .padding(4.dp),
                fontSize = 12.sp
            )
        }
    }
}

@Composable
public fun StartButton(text: UiText, onClick: () -> Unit, modifier: Modifier) {
    // On wide screens the button takes 45% of the available width, otherwise 60%.
    ActionButton(
        text,
        onClick,
        modifier.fillMaxWidth(if (isWideScreen()) 0.45f else 0.6f),
        height = 54.dp
    )
}

@Composable
public fun StatusHeaderBackground(modifier: Modifier = Modifier) {
    // clipToBounds stops the fitted image from drawing outside the Box when the caller gives it
    // less height than the image needs.
    Box(modifier.clipToBounds()) {
        // The same palette-driven dark/light selection as the promo card, using a separate pair of
        // drawables.
        val background = if (extendedColors().isDark) {
            painterResource(2131230905)
        } else {
            painterResource(2131230904)
        }
        Image(
            painter = background,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Draws a 72dp bar on the contentPrimary colour with inverse-coloured text. It shows primary and
 * optional secondary info on one line, the remaining info below, and a trailing icon button.
 */
@Composable
public fun ProgressActionBar(
    primaryInfo: UiText,
    secondaryInfo: UiText?,
    remainingInfo: UiText,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The bar takes 60% of the available width on wide screens and 80% otherwise. Its 16dp
    // horizontal padding sits inside that width.
    Row(
        modifier
            .background(MaterialTheme.colors.extended.contentPrimary)
            .height(72.dp)
            .fillMaxWidth(if (isWideScreen()) 0.6f else 0.8f)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left after the trailing icon button is
        // measured.
        Column(Modifier.weight(1f)) {
            Row(Modifier.fillMaxWidth()) {
                Icon(
                    painterResource(2131231279),
                    null,
                    tint = MaterialTheme.colors.extended.contentInverse
                )
                val primaryText = primaryInfo.asString()
                val primaryStyle = MaterialTheme.typography.caption.medium()
                Text(
                    primaryText,
                    Modifier.padding(start = 6.dp),
                    color = MaterialTheme.colors.extended.contentInverse,
                    maxLines = 1,
                    style = primaryStyle
                )
                // When secondaryInfo is null, its icon and text are both left out, and the primary
                // text keeps the whole line.
                if (secondaryInfo != null) {
                    Icon(
                        painterResource(2131231173),
                        null,
                        Modifier.padding(start = 12.dp),
                        tint = MaterialTheme.colors.extended.contentInverse
                    )
                    val secondaryText = secondaryInfo.asString()
                    val secondaryStyle = MaterialTheme.typography.caption.medium()
                    Text(
                        secondaryText,
                        Modifier.padding(start = 6.dp),
                        color = MaterialTheme.colors.extended.contentInverse,
                        maxLines = 1,
                        style = secondaryStyle
                    )
                }
            }
            // A fixed 6dp gap separates the info line from the remaining-info text.
            Spacer(Modifier.height(6.dp))
            val remainingText = remainingInfo.asString()
            val remainingStyle = MaterialTheme.typography.body1.medium()
            // The remaining info is limited to one line with an ellipsis, so the bar's height
            // stays fixed at 72dp.
            Text(
                remainingText,
                color = MaterialTheme.colors.extended.contentInverse,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = remainingStyle
            )
        }
        // This button calls the same onClick as the rest of the action bar. The bar itself is not
        // clickable.
        ThemedIconButton(painterResource(2131231222), onClick, size = ButtonRoundSize.Medium)
    }
}

/** Reads the extended palette provided by the theme, failing when none is provided. */
@Composable
private fun extendedColors(): ExtendedColors =
    LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of " + ExtendedColors::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )

/**
 * Lets MaterialTheme.colors.extended read the extended palette. The Colors receiver is not used:
 * the getter only calls extendedColors, so it throws under the same condition.
 */
private val Colors.extended: ExtendedColors
    @Composable get() = extendedColors()
