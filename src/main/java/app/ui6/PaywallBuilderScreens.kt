/*
 * Two builder helpers. ItemList lays out settings items as ItemCards and passes onClick to each
 * card. ScreenContent renders a builder step through ScreenContentImpl with scrolling turned off,
 * its result ignored and no extra content.
 */
package app.ui6

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.settings.items.Item
import app.theme.LocalPaddings
import onboarding4.ScreenData

@Composable
fun ItemList(
    items: List<Item>,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
    ) {
        // weight(1f) gives the list all the height left in the column; the header and footer are
        // empty.
        SettingsListComposable(
            items = items,
            modifier = Modifier.weight(1f),
            itemSpacing = 24.dp,
            horizontalPadding = LocalPaddings.current.horizontal,
            header = {},
            footer = {},
        ) { item ->
            ItemCard(item = item, onClick = onClick)
        }
    }
}


@Composable
fun ScreenContent(screenData: ScreenData) {
    // onResult does nothing, so any result the step reports is dropped here.
    ScreenContentImpl(
        screenData = screenData,
        config = BaseOnBoardingBuilderScreenConfig(
            enableScroll = false,
        ),
        onResult = {},
    ) {}
}
