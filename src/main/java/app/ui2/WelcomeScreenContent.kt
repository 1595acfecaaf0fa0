/*
 * Renders one of two welcome UIs, chosen by switchId, when invoked as a composable. A switchId of
 * 0 gives a full-width cropped header image above three centred info texts; any other value shows
 * an experience-level sheet. The class keeps no state beyond the switch, so each instance always
 * draws the same branch.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.gender.ExperienceLevel
import app.theme.LocalDimensions
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui6.InfoText
import app.ui6.showSheet

class WelcomeScreenContent(
    private val switchId: Int
) {
    @Composable
    operator fun invoke() {
        // Only 0 selects the inline content; negative numbers fall through to the sheet as well.
        when(switchId) {
            0-> welcomeContent()
            else -> welcomeSheet()
        }
    }

    @Composable
    private fun welcomeContent() {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Full width plus a fixed aspect ratio makes the image height follow the screen width,
            // and Crop fills that box by trimming overflow instead of letterboxing.
            Image(
                painter = painterResource(2131231525),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().aspectRatio(1.9069767f),
                contentScale = ContentScale.Crop,
            )
            // Padding is applied twice: first a fixed 6 dp top gap, then the theme's horizontal
            // and vertical padding from LocalDimensions, so the top gap adds to the vertical one.
            Column(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .padding(
                        horizontal = LocalDimensions.current.horizontalPadding,
                        vertical = LocalDimensions.current.verticalPadding,
                    ),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The three texts stack 8 dp apart and centred, in this fixed order.
                InfoText(ResourceString(R.string.welcome_to_your_yoga_das), null)
                InfoText(ResourceString(R.string.we_want_to_personalise_your_journe), null)
                InfoText(ResourceString(R.string.please_confirm_that_we_are_able_to), null)
            }
        }
    }

    @Composable
    private fun welcomeSheet() {
        // Starts the sheet at BEGINNER with empty lambdas, so actions in the sheet do not reach
        // this class.
        showSheet("", ExperienceLevel.BEGINNER, {}, {}, null)
    }
}
