/*
 * Draws a series card as a cover image with text and controls layered on top, and cross-fades
 * between card states. renderCard packs its callbacks and flags into a CardStateContent and hands
 * each Crossfade frame to it. That class calls back into renderCardBody for a Card, or draws an
 * icon for an EmptyCard. renderCardBody stacks everything in one Box: the image, a top-end badge
 * row, a text column, a bottom-end button built by renderIconButton, and an optional id label.
 * Every overlay color comes from LocalExtendedColors, so the tree must sit inside a theme that
 * supplies ExtendedColors.
 */
package ui.card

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
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ButtonRoundColors
import app.button.ButtonRoundSize
import app.button.ThemedIconButton
import app.config2.WorkoutCategory
import app.ui.components.HighlightBadge
import app.ui.components.LabelChip
import app.theme.isLargeScreen
import app.ui.status2.SeriesCard
import app.ui.strings.UiText
import app.ui.style.imageOverlay
import app.ui.style.overlayStyle
import app.ui.style.overlayTitleStyle
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import coil.compose.rememberAsyncImagePainter

object CardUi {
    /**
     * The tint argument becomes the button's background color, not the icon's; the icon tint is
     * passed as Color.Unspecified and the size is fixed at Small.
     */
    @Composable
    fun renderIconButton(iconRes: Int, tint: Color, onClick: () -> Unit, modifier: Modifier = Modifier) {
        ThemedIconButton(
            imageActivity = painterResource(id = iconRes),
            onClick = onClick,
            modifier = modifier,
            size = ButtonRoundSize.Small,
            colors = ButtonRoundColors(backgroundColor = tint, iconTint = Color.Unspecified)
        )
    }

    /**
     * highlighted and showDivider pass through unchanged to renderCardBody; onActionClick defaults
     * to a no-op because only Joined cards use it.
     */
    @Composable
    fun renderCard(
        state: SeriesCard,
        onCardClick: () -> Unit,
        onJoinClick: () -> Unit,
        modifier: Modifier,
        onActionClick: () -> Unit = {},
        highlighted: Boolean,
        showDivider: Boolean = false
    ) {
        // Bundles the callbacks and flags so the Crossfade lambda only has to pass the state
        // through.
        val content = CardStateContent(onCardClick, onJoinClick, onActionClick, highlighted, showDivider)

        // Crossfade compares states by equality: a changed state draws old and new content
        // together while one fades out and the other in, and an equal state causes no animation.
        Crossfade(
            targetState = state,
            modifier = modifier,
            label = ""
        ) { targetState: SeriesCard ->
            content.renderState(targetState)
        }
    }

    /**
     * modifier reaches only the outer Box, whose size comes from the image; the text column uses
     * matchParentSize, so it follows that size rather than setting it.
     */
    @Composable
    fun renderCardBody(
        card: SeriesCard.Card,
        onCardClick: () -> Unit,
        onJoinClick: () -> Unit,
        onActionClick: () -> Unit,
        modifier: Modifier = Modifier,
        highlighted: Boolean,
        showDivider: Boolean
    ) {
        Box(modifier = modifier) {
            // Only the image is clickable. Its height is width / 1.1339285, so a 340dp-wide card
            // is about 300dp tall, and Crop fills that box by trimming whichever side overflows.
            Image(
                painter = rememberAsyncImagePainter(card.image.url),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.1339285f)
                    .clickable(onClick = onCardClick)
                    .imageOverlay(),
                contentScale = ContentScale.Crop
            )

            // Drawn after the image, so it sits on top in the top-end corner.
            Row(modifier = Modifier.align(Alignment.TopEnd).padding(12.dp)) {
                // The badge needs both conditions, so a highlighted GENERAL card gets none.
                if (card.category != WorkoutCategory.GENERAL && highlighted) {
                    HighlightBadge(modifier = Modifier.padding(end = 8.dp))
                }
                // The chip appears only when type is non-null.
                card.type?.let { type ->
                    LabelChip(
                        text = type,
                        icon = painterResource(id = 2131231283),
                        style = MaterialTheme.typography.caption.overlayStyle()
                    )
                }
            }

            // matchParentSize makes the column exactly the Box's size without affecting it, with
            // 20dp kept clear on each side.
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .matchParentSize()
                    .align(Alignment.Center)
            ) {
                // The top gap is 4dp on large screens and 2dp otherwise.
                Spacer(modifier = Modifier.height(if (isLargeScreen()) 4.dp else 2.dp))

                // The row stays at least 20dp tall, matching the 20dp icons.
                Row(
                    modifier = Modifier.heightIn(min = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The extended colors must be provided by the surrounding ExtendedMaterialTheme
                    val usersIconColors = LocalExtendedColors.current as? ExtendedColors
                        ?: throw IllegalStateException(
                            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    // Icons in this row use the overlay content color at 60% alpha, while the
                    // texts use it at full strength.
                    Icon(
                        painter = painterResource(id = 2131231279),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = usersIconColors.overlayContent.copy(alpha = 0.6f)
                    )
                    // Each lookup repeats the same check: the as? cast turns any value that is not
                    // an ExtendedColors, null included, into an IllegalStateException during
                    // composition.
                    val usersTextColors = LocalExtendedColors.current as? ExtendedColors
                        ?: throw IllegalStateException(
                            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    Text(
                        text = UiText.fromResource(2131887642, card.usersText).asString(),
                        modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                        color = usersTextColors.overlayContent,
                        style = MaterialTheme.typography.body2.overlayStyle()
                    )

                    // Copied to a local so the null check smart-casts it; when it is null, the
                    // level icon and label are skipped.
                    val level = card.level
                    if (level != null) {
                        val levelIconColors = LocalExtendedColors.current as? ExtendedColors
                            ?: throw IllegalStateException(
                                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        Icon(
                            painter = painterResource(id = level.iconRes),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = levelIconColors.overlayContent.copy(alpha = 0.6f)
                        )
                        val levelTextColors = LocalExtendedColors.current as? ExtendedColors
                            ?: throw IllegalStateException(
                                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        Text(
                            text = level.title.asString(),
                            modifier = Modifier.padding(start = 4.dp),
                            color = levelTextColors.overlayContent,
                            style = MaterialTheme.typography.body2.overlayStyle()
                        )
                    }
                }

                val titleColors = LocalExtendedColors.current as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                // The title is cut to two lines with an ellipsis.
                Text(
                    text = card.title,
                    modifier = Modifier.padding(top = 12.dp),
                    color = titleColors.overlayContent,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.h2.overlayTitleStyle()
                )

                // Only Joined cards show progress; 3 completed of 10 total fills the bar to 0.3.
                if (card is SeriesCard.Joined) {
                    LinearProgressIndicator(
                        progress = card.completed.toFloat() / card.total,
                        modifier = Modifier.padding(top = 12.dp)
                    )
                }

                // As an expression, this when compiles only because Default and Joined cover every
                // SeriesCard.Card. A new Card subtype needs a branch here, and the button below
                // would draw nothing for it. For Joined, completed and total are formatted as
                // strings into one resource, e.g. "3" and "10".
                val statusText = when (card) {
                    is SeriesCard.Default -> card.label.asString()
                    is SeriesCard.Joined -> UiText.fromResource(
                        2131886288,
                        card.completed.toString(),
                        card.total.toString()
                    ).asString()
                }
                val statusColors = LocalExtendedColors.current as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                // Unlike the title, the status is limited to one line.
                Text(
                    text = statusText,
                    modifier = Modifier.padding(top = 12.dp),
                    color = statusColors.overlayContent,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body2.overlayStyle()
                )

                Spacer(modifier = Modifier.height(2.dp))
            }

            // Drawn after the column, so the button sits above the text, inset 16dp from the
            // bottom-end corner.
            Box(modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)) {
                val buttonColors = LocalExtendedColors.current as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                // Default cards get a join button with an overlayContent background that calls
                // onJoinClick; Joined cards get one with an overlaySurface background that calls
                // onActionClick.
                when (card) {
                    is SeriesCard.Default -> renderIconButton(
                        iconRes = 2131231233,
                        tint = buttonColors.overlayContent,
                        onClick = onJoinClick
                    )
                    is SeriesCard.Joined -> renderIconButton(
                        iconRes = 2131231222,
                        tint = buttonColors.overlaySurface,
                        onClick = onActionClick
                    )
                }
            }

            // This is the flag's only use in the body: it prints the card id at the Box's default
            // top-start corner over a 30%-alpha background.
            if (showDivider) {
                Text(
                    text = card.id.toString(),
                    modifier = Modifier
                        .background(MaterialTheme.colors.background.copy(alpha = 0.3f))
                        .padding(4.dp),
                    fontSize = 12.sp
                )
            }
        }
    }
}
