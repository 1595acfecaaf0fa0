/*
 * Renders the bad-habits onboarding step, where the user picks habits, each shown with an emoji
 * and a title. BadHabitsScreen reads the step config and collects the profile flow, then passes
 * the current selection to ItemsByColumns. That picks a one-column list or a two-column grid from
 * the config layout. Taps call the view model's addOrRemoveBadHabits, so the selection lives in
 * the profile flow and not in local state.
 */
package app.onboarding10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui6.ContentPanel
import app.ui6.ScreenHelpers
import app.onboarding.ui.EmojiOptionItem
import app.onboarding.ui.GoalType
import onboarding4.BadHabits
import onboarding4.ScreenData
import app.onboarding6.BadHabitsScreenConfig
import app.listitem.BaseOnBoardingBuilderScreenConfig

@Composable
fun BadHabitsScreen(screenData: ScreenData) {
    // This cast throws if the step was built with any other config type.
    val config = screenData.screenConfig as BadHabitsScreenConfig
    val texts = config.title
    ScreenHelpers.ScreenContent(
        currentScreen = screenData,
        config = BaseOnBoardingBuilderScreenConfig(texts.titleRes, texts.subtitleRes),
        onAction = remember { { } },
    ) {
        // The profile is collected as Compose state, so every selection change recomposes the
        // options below.
        val userState = onBoardingViewModel.profileFlow.collectAsState()
        // Keyed on the habit set, so this reruns each time the set changes; null and empty both
        // pass false, and one or more habits pass true.
        LaunchedEffect(userState.value.badHabits) {
            setState(!userState.value.badHabits.isNullOrEmpty())
        }
        // A null set is treated as empty, so no option starts selected.
        ItemsByColumns(
            selected = userState.value.badHabits ?: emptySet(),
            layout = config.layout,
            multiSelect = config.withCheckbox,
            onClick = onBoardingViewModel::addOrRemoveBadHabits,
        )
    }
}

@Composable
fun ItemsByColumns(
    selected: Set<BadHabits>,
    layout: BadHabitsScreenConfig.Layout,
    multiSelect: Boolean,
    onClick: (BadHabits) -> Unit,
) {
    // Both branches get the same values, selection and callback; only the arrangement differs.
    when (layout) {
        BadHabitsScreenConfig.Layout.COLUMNS_1 -> SingleColumnList(
            items = BadHabits.values(),
            selected = selected,
            onClick = onClick,
            multiSelect = multiSelect
        )

        BadHabitsScreenConfig.Layout.COLUMNS_2 -> TwoColumnGrid(
            items = BadHabits.values(),
            selected = selected,
            onClick = onClick,
            multiSelect = multiSelect
        )
    }
}

@Composable
fun SingleColumnList(
    items: Array<BadHabits>,
    selected: Set<BadHabits>,
    onClick: (BadHabits) -> Unit,
    multiSelect: Boolean,
    modifier: Modifier = Modifier,
) {
    ContentPanel(modifier = modifier) {
        // Rows follow the BadHabits declaration order; a row is marked selected only when its
        // value is in the set, and it shows a checkbox only when multiSelect is true.
        items(items) { item ->
            EmojiOptionItem(
                title = stringResource(item.titleRes),
                selected = selected.contains(item),
                emoji = item.emoji,
                type = if (multiSelect) GoalType.CHECKBOX else GoalType.NONE,
                onSelect = { onClick(item) }
            )
        }
    }
}

@Composable
fun TwoColumnGrid(
    items: Array<BadHabits>,
    selected: Set<BadHabits>,
    onClick: (BadHabits) -> Unit,
    multiSelect: Boolean,
    modifier: Modifier = Modifier,
) {
    // Items fill two fixed columns row by row; for example, five values give three rows with a
    // single item in the last row.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // This uses the same item mapping as the single-column list, so the two layouts show
        // identical options.
        items(items) { item ->
            EmojiOptionItem(
                title = stringResource(item.titleRes),
                selected = selected.contains(item),
                emoji = item.emoji,
                type = if (multiSelect) GoalType.CHECKBOX else GoalType.NONE,
                onSelect = { onClick(item) }
            )
        }
    }
}
