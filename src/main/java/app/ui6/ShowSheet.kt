/*
 * Lays out a centred welcome column: a large title, the experience level's title as secondary
 * text, a filled claim button and a text-only schedule button, each wired to its callback.
 */
package app.ui6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.gender.ExperienceLevel
import app.theme.ExtendedMaterialTheme

/**
 * The summer body welcome: the title (the user's first name), the plan's level, and two actions:
 * claim the plan, or schedule a practice time.
 */
@Composable
fun showSheet(
    mainTitleText: String,
    experienceLevel: ExperienceLevel,
    onClaimClick: () -> Unit,
    onScheduleClick: () -> Unit,
    modifier: Modifier? = null,
) {
    // Text and button colours come from the app's extended theme rather than MaterialTheme.colors.
    val colors = ExtendedMaterialTheme.colors
    // A null modifier falls back to Modifier. The children sit 12dp apart.
    Column(
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = mainTitleText,
            color = colors.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2,
        )
        // The level's title is a UiText, resolved here during composition.
        Text(
            text = experienceLevel.title.resolve(),
            color = colors.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )
        // The claim action is the filled, full-width, 56dp-tall button in the accent colour with
        // inverse text, which sets it above the schedule action.
        ActionButton(
            onClick = onClaimClick,
            modifier = Modifier.fillMaxWidth().height(56.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = colors.accentPrimary, contentColor = colors.textInverse),
        ) {
            Text(text = stringResource(R.string.welcome_summer_claim), style = MaterialTheme.typography.button)
        }
        // Scheduling is a plain text button in the primary text colour, spanning the full width.
        TextButton(onClick = onScheduleClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.welcome_summer_schedule), color = colors.textPrimary, style = MaterialTheme.typography.button)
        }
    }
}
