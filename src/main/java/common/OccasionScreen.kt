package common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.onboarding.ui.EmojiSelectableOption
import app.onboarding.ui.TextButton
import app.ui6.ContentPanel
import app.ui6.ScreenHelpers
import onboarding4.Occasion

/**
 * The OCCASION question page (its frame has no title and no continue button): the title, one row
 * per occasion with the chosen one marked, and a continue button enabled once an occasion is chosen.
 * app.ui.compose2.ComposableLambdaWrapper case 2 calls the same page app.ui6.OccasionScreens.occasionScreen.
 */
@Composable
fun OccasionScreen(
    title: String,
    selected: Occasion?,
    onSelect: (Occasion) -> Unit,
    onContinue: () -> Unit,
    modifier: Modifier?,
) {
    Column((modifier ?: Modifier).fillMaxSize()) {
        ScreenHelpers.ScreenTitle(
            title = title,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(top = 8.dp),
            subtitle = null,
        )
        ContentPanel(Modifier.weight(1f)) {
            items(Occasion.entries) { occasion ->
                EmojiSelectableOption(
                    title = stringResource(occasion.titleRes),
                    selected = occasion == selected,
                    image = painterResource(occasion.imgRes),
                    // app.compose.MultiLambda case 5: only a true value selects the occasion;
                    // turning it off sends nothing.
                    onSelect = { if (it) onSelect(occasion) },
                )
            }
        }
        TextButton(
            text = stringResource(2131886133),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 32.dp),
            enabled = selected != null,
            onClick = onContinue,
        )
    }
}
