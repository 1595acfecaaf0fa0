/*
 * Provides the tag-picking screen. ScreenContent casts the screen config, hosts
 * TagSelectionContent inside the shared screen helper and reports the profile's tags. TagList lays
 * out one TagChip per tag in a centered, vertically scrolling flow row, and TagChip animates
 * between its selected and unselected color pairs. No selection is held here: TagList derives it
 * from selectedTags by service name and passes clicks out through onToggle.
 */
package app.onboarding.tags

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.onboarding6.TagsScreenConfig
import app.theme.labelStyle
import app.ui6.ScreenHelpers
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import onboarding4.ScreenData
import onboarding4.WellnessGoal as SeriesTag
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography

@Composable
fun TagChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
        val base = Modifier
        val colors = LocalOnBoardingColors.current
        // First is the text color, second the background color
        val (textColor, backgroundColor) = if (selected) {
            Pair(colors.textMainWhite, colors.accentPrimary)
        } else {
            Pair(colors.textGrayLight, colors.backgroundOption)
        }
        val targetTextColor = textColor
        // Both targets feed animateColorAsState, so toggling selected fades the two colors instead
        // of switching them at once.
        val targetBackgroundColor = backgroundColor
        // The background color reaches the chip through animateColorAsState, just as the text
        // color does below, not directly.
        val chipModifier = base
            .clip(RoundedCornerShape(9))
            .background(animateColorAsState(targetBackgroundColor).value, RectangleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 15.dp)
        // The chip is clipped to a 9 percent rounded shape before the background and clickable, so
        // the fill and the click stay inside the corners. Padding comes after clickable, so the
        // padded area also responds to clicks.
        Box(chipModifier, contentAlignment = Alignment.Center) {
            val style = labelStyle(LocalOnBoardingTypography.current.body2)
            val animatedTextColor = animateColorAsState(targetTextColor).value
            Text(text, color = animatedTextColor, style = style)
        }
}

@Composable
fun ScreenContent(screenData: ScreenData) {
        // Throws ClassCastException if the screen config is not a TagsScreenConfig.
        val config = screenData.requireScreenConfig() as TagsScreenConfig
        val header = BaseOnBoardingBuilderScreenConfig(2131887230)
        // This one state object goes to the helper as backHandlerState and to TagSelectionContent,
        // which calls setState on it. onAction maps "tags" to the service names of the profile's
        // tags, or to null when the profile has no tag list.
        val state = ScreenHelpers.rememberPageState()
        // The content wraps TagSelectionContent built from config.modification.
        ScreenHelpers.ScreenContent(
            screenData,
            config = header,
            backHandlerState = state,
            // The continue click reports the chosen tags.
            onAction = { page -> mapOf("tags" to page.onBoardingViewModel.getProfile().tags?.map { it.serviceName }) },
        ) {
            TagSelectionContent(config.modification).Content(state)
        }
}

@Composable
fun TagList(
    tags: List<SeriesTag>,
    selectedTags: List<SeriesTag>,
    onToggle: (SeriesTag) -> Unit,
    modifier: Modifier = Modifier,
) {
        val base = Modifier
        // Service names of the selected tags, recomputed when the selection changes
        val selectedNames = remember(selectedTags) {
            selectedTags.map { it.serviceName }.toSet()
        }
        // verticalScroll comes before padding, so the padding sits inside the scrolling content
        // and scrolls with the chips.
        val scrollModifier = base.fillMaxWidth(1.0f).verticalScroll(rememberScrollState())
        // The value 16 sets the vertical padding and both spacings of the flow row. The
        // horizontal padding is 24.
        val spacing = 16f
        val flowModifier = scrollModifier.padding(horizontal = 24.dp, vertical = spacing.dp)
        val alignment = MainAxisAlignment.Center
        // Chips keep the order of tags and are centered in each row. Each chip gets its own lambda
        // that passes its tag to onToggle.
        FlowRow(flowModifier, mainAxisAlignment = alignment, mainAxisSpacing = spacing.dp, crossAxisSpacing = spacing.dp) {
            tags.forEach { tag ->
                TagChip(stringResource(tag.nameRes), tag.serviceName in selectedNames, { onToggle(tag) })
            }
        }
}
