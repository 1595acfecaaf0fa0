package components

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.onboarding.ui.TextOptionItem
import app.ui6.ContentPanel
import onboarding4.FitnessLevelChoice

/**
 * The fitness level step's rows (onboarding17.BaseOnBoardingScreen): one per level, in declaration
 * order, as the other single-choice steps show theirs; the row of [selectedOption] is selected, and a
 * tap reports its level.
 */
@Composable
fun FitnessLevelListContent(
    selectedOption: FitnessLevelChoice?,
    onItemClicked: (FitnessLevelChoice) -> Unit,
    modifier: Modifier = Modifier,
) {
    ContentPanel(modifier = modifier) {
        items(FitnessLevelChoice.entries) { level ->
            TextOptionItem(
                title = level.title.resolve(),
                selected = level == selectedOption,
                onSelect = { onItemClicked(level) },
            )
        }
    }
}
