package common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.onboarding9.LocalOnBoardingTypography
import app.ui.bodypart.IndexedItemsComposable
import app.ui6.ContentPanel
import onboarding4.ExperienceDuration

object DurationScreens {

    /**
     * The duration page of the SENSITIVE_ZONES step (app.onboarding4.OnboardingLambda order 3):
     * [title] above one option row per ExperienceDuration, in declaration order, the [selected]
     * one highlighted; a tap goes to [onSelect].
     */
    @Composable
    fun SensitiveZonesDurationScreen(
        title: String,
        selected: ExperienceDuration?,
        onSelect: (ExperienceDuration) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val items: Array<Any?> = arrayOf(*ExperienceDuration.values())
        val row = IndexedItemsComposable(items, selected, onSelect)
        ContentPanel(modifier) {
            item {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                    style = LocalOnBoardingTypography.current.h2,
                )
            }
            items(items.size) { index -> row.invoke(this, index, currentComposer, 0) }
        }
    }
}
