/*
 * Composable option rows and cards for onboarding choice screens. Every row variant delegates to
 * SelectableOption, which owns the animated background, title and subtitle colors and the click
 * handling. Each wrapper only picks a fixed height, the text alignment and what trailing content
 * to show; the height is the compact 72dp or the tall 88dp, often chosen by whether a subtitle is
 * present. EmojiOptionCard is a separate 128dp card built the same way. Selection is not stored
 * here: callers pass selected and receive the requested value through onSelect or onClick, so a
 * row changes its look only after the caller recomposes it with the new value.
 */
@file:JvmName("GoalOptionKt")

package app.onboarding.ui

import android.widget.TextView
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import app.ui.theme.semiBold as emphasized

// Option height without a subtitle
val compactHeight = 72.dp

// Option height with a subtitle
val tallHeight = 88.dp

/**
 * Sample configurations that pair both GoalType values with and without subtext, with only the
 * first one selected.
 */
private val onboardingOptionPreviews: List<OnboardingOptionPreviewConfig> = listOf(
    OnboardingOptionPreviewConfig(
        label = "Lose weight",
        subtext = "Im new to fitness",
        goalType = GoalType.NONE,
        selected = true
    ),
    OnboardingOptionPreviewConfig(
        label = "Lose weight",
        subtext = null,
        goalType = GoalType.NONE
    ),
    OnboardingOptionPreviewConfig(
        label = "Lose weight",
        subtext = "Im new to fitness",
        goalType = GoalType.CHECKBOX
    ),
    OnboardingOptionPreviewConfig(
        label = "Lose weight",
        subtext = null,
        goalType = GoalType.CHECKBOX
    )
)

/** Small rounded box that shows a check mark while [selected]. */
@Composable
fun CheckIcon(selected: Boolean, modifier: Modifier = Modifier) {
    // The box keeps the selected-option color whether or not it is selected, so only the check
    // mark shows the state.
    Box(
        modifier = modifier
            .size(20.dp)
            .background(LocalOnBoardingColors.current.backgroundOptionSelected, RoundedCornerShape(2.dp)),
        contentAlignment = Alignment.Center
    ) {
        // When unselected the 20dp box stays empty but keeps its size, so text beside it does not
        // shift when the selection flips.
        if (selected) {
            Icon(
                painter = painterResource(2131231215),
                contentDescription = null,
                tint = LocalOnBoardingColors.current.accentPrimary
            )
        }
    }
}

/** Card with an emoji on top and the title centered below it. */
@Composable
fun EmojiOptionCard(
    title: String,
    selected: Boolean,
    emoji: String,
    onClick: () -> Unit,
    modifier: Modifier,
    type: GoalType
) {
    // The same shape is used for background and clip, and clip comes before clickable, so the
    // touch ripple stays inside the rounded corners.
    val shape = RoundedCornerShape(8.dp)
    val colors = LocalOnBoardingColors.current
    // The background fades between the two colors when selected changes instead of switching in
    // one frame.
    val backgroundColor by animateColorAsState(
        if (selected) colors.backgroundOptionSelected else colors.backgroundOption
    )
    Box(
        modifier = modifier
            .height(128.dp)
            .background(backgroundColor, shape)
            .clip(shape)
            .clickable(onClick = onClick)
    ) {
        // The check icon is drawn first in the Box, so the Column that follows is drawn over the
        // same top-start area.
        if (type == GoalType.CHECKBOX) {
            CheckIcon(selected = selected, modifier = Modifier.padding(8.dp))
        }
        Column(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The emoji is shown by a platform TextView. The factory sets the text once at
            // creation, and update sets it again on recomposition so a changed emoji string is
            // shown.
            AndroidView(
                factory = { context -> TextView(context).apply { text = emoji } },
                update = { view -> view.text = emoji },
                modifier = Modifier.padding(start = 10.dp, end = 24.dp)
            )
            // weight(1f) gives the title whatever height the emoji leaves inside the fixed 128dp
            // card, and centers it there.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                val textColors = LocalOnBoardingColors.current
                // The text is black on the selected background and white otherwise, animated like
                // the background.
                val textColor by animateColorAsState(
                    if (selected) textColors.textMainBlack else textColors.textMainWhite
                )
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                    style = LocalOnBoardingTypography.current.body1.emphasized()
                )
            }
        }
    }
}

/** Selectable row with optional check box, title, subtitle and trailing content. */
@Composable
fun SelectableOption(
    title: String,
    selected: Boolean,
    modifier: Modifier,
    subtitle: String?,
    type: GoalType,
    centered: Boolean = false,
    trailing: (@Composable () -> Unit)?,
    textStyle: TextStyle = LocalOnBoardingTypography.current.body1.emphasized(),
    onSelect: (Boolean) -> Unit
) {
    // Each of the three colors is animated on its own, so background, title and subtitle fade
    // together when selected flips.
    val backgroundColors = LocalOnBoardingColors.current
    val backgroundColor by animateColorAsState(
        if (selected) backgroundColors.backgroundOptionSelected else backgroundColors.backgroundOption
    )
    val titleColors = LocalOnBoardingColors.current
    val titleColor by animateColorAsState(
        if (selected) titleColors.textMainBlack else titleColors.textMainWhite
    )
    val subtitleColors = LocalOnBoardingColors.current
    // A selected subtitle matches the title in black; an unselected one uses the lighter gray
    // rather than white.
    val subtitleColor by animateColorAsState(
        if (selected) subtitleColors.textMainBlack else subtitleColors.textGrayLight
    )
    val shape = RoundedCornerShape(9.dp)
    // A tap reports the inverse of the current state. For example, when selected is true a tap
    // calls onSelect(false), and the row does not change until the caller passes the new value
    // back.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, shape)
            .clip(shape)
            .clickable { onSelect(!selected) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every row gets the 24dp leading gap, whether or not a check box follows.
        Spacer(Modifier.width(24.dp))
        // NONE draws nothing at the start; CHECKBOX draws the check box in the row's selection
        // state.
        when (type) {
            GoalType.NONE -> Unit
            GoalType.CHECKBOX -> CheckIcon(selected = selected)
        }
        // The 10dp gap is added only after an icon was drawn, so a NONE row's text starts right
        // after the leading gap.
        if (type != GoalType.NONE) {
            Spacer(Modifier.width(10.dp))
        }
        // weight(1f) lets the text column take the width left after the spacers and the trailing
        // content.
        Column(modifier = Modifier.weight(1f)) {
            val textAlign = if (centered) TextAlign.Center else TextAlign.Start
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = titleColor,
                textAlign = textAlign,
                maxLines = if (subtitle == null) 2 else 1,
                style = textStyle
            )
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = subtitleColor,
                    textAlign = textAlign,
                    maxLines = 2,
                    style = LocalOnBoardingTypography.current.caption1
                )
            }
        }
        // Trailing content replaces the 24dp end gap, so it sits against the row's end edge with
        // no padding after it.
        if (trailing != null) {
            trailing()
        } else {
            Spacer(Modifier.width(24.dp))
        }
    }
}

@Composable
fun IconOptionItem(
    title: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    type: GoalType = GoalType.NONE,
    icon: ImageVector?,
    onSelect: (Boolean) -> Unit
) {
    // The trailing lambda is built only for a non-null icon; null makes SelectableOption add its
    // 24dp end gap instead.
    val trailing: (@Composable () -> Unit)? = if (icon != null) {
        { Icon(imageVector = icon, contentDescription = null) }
    } else {
        null
    }
    // Unlike the other wrappers, this one always uses tallHeight, even when there is no subtitle.
    SelectableOption(
        title = title,
        selected = selected,
        modifier = modifier.height(tallHeight),
        subtitle = subtitle,
        type = type,
        centered = false,
        trailing = trailing,
        onSelect = onSelect
    )
}

/**
 * Selectable row with an image at its end (the option's picture), at the compact height without a
 * subtitle and the tall one with it.
 */
@Composable
fun EmojiSelectableOption(
    title: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    type: GoalType = GoalType.NONE,
    image: Painter,
    onSelect: (Boolean) -> Unit
) {
    // The trailing image is always present, since image is a non-null Painter.
    SelectableOption(
        title = title,
        selected = selected,
        modifier = modifier.height(if (subtitle == null) compactHeight else tallHeight),
        subtitle = subtitle,
        type = type,
        centered = false,
        trailing = { Image(painter = image, contentDescription = null) },
        onSelect = onSelect
    )
}

/**
 * Text-only row with no check box and no trailing content, centered text, and a caller-supplied
 * text style passed through to the title.
 */
@Composable
fun TextOptionItem(
    title: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    textStyle: TextStyle = LocalOnBoardingTypography.current.body1.emphasized(),
    onSelect: (Boolean) -> Unit
) {
    // type is fixed to NONE, so this row never shows a check box, and the text starts after just
    // the 24dp gap.
    SelectableOption(
        title = title,
        selected = selected,
        modifier = modifier.height(if (subtitle == null) compactHeight else tallHeight),
        subtitle = subtitle,
        type = GoalType.NONE,
        centered = true,
        trailing = null,
        textStyle = textStyle,
        onSelect = onSelect
    )
}

/**
 * Row with an ImageVector drawn at its end.
 */
@Composable
fun EmojiImageOptionItem(
    title: String,
    selected: Boolean,
    emoji: ImageVector,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    type: GoalType = GoalType.NONE,
    onSelect: (Boolean) -> Unit
) {
    // The height is always compactHeight. If a subtitle is given, the title is cut to 1 line and
    // the subtitle shares the 72dp row.
    SelectableOption(
        title = title,
        selected = selected,
        modifier = modifier.height(compactHeight),
        subtitle = subtitle,
        type = type,
        trailing = { Image(imageVector = emoji, contentDescription = null) },
        onSelect = onSelect
    )
}

/**
 * Row that can show an emoji string at its end; type has no default here, so callers must choose
 * it.
 */
@Composable
fun EmojiOptionItem(
    title: String,
    selected: Boolean,
    emoji: String?,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    type: GoalType,
    onSelect: (Boolean) -> Unit
) {
    // A non-null emoji is shown as plain Text in the trailing slot; null falls back to the end
    // gap.
    val trailing: (@Composable () -> Unit)? = if (emoji != null) {
        { Text(text = emoji) }
    } else {
        null
    }
    SelectableOption(
        title = title,
        selected = selected,
        modifier = modifier.height(compactHeight),
        subtitle = subtitle,
        type = type,
        trailing = trailing,
        onSelect = onSelect
    )
}

/** Like [IconOptionItem], but the icon follows the selection color and the height follows the subtitle. */
@Composable
fun TintedIconOptionItem(
    title: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    type: GoalType = GoalType.NONE,
    icon: ImageVector?,
    onSelect: (Boolean) -> Unit
) {
    // The tint is read from selected directly, so the icon changes color at once, while the row's
    // background and text colors animate.
    val trailing: (@Composable () -> Unit)? = if (icon != null) {
        {
            val colors = LocalOnBoardingColors.current
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = if (selected) colors.textMainBlack else colors.textMainWhite
            )
        }
    } else {
        null
    }
    SelectableOption(
        title = title,
        selected = selected,
        modifier = modifier.height(if (subtitle == null) compactHeight else tallHeight),
        subtitle = subtitle,
        type = type,
        centered = false,
        trailing = trailing,
        onSelect = onSelect
    )
}
