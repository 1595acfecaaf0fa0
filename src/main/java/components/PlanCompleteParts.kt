package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.gender.ExperienceLevel
import app.ui.strings.UiText
import ui.complete.PlanStatsNextLevel
import ui.complete.PlanStatsSameLevel

/** The finished plan's header: the plan summary's icon and title. */
@Composable
fun EmptyStateContent(modifier: Modifier?) {
    Column(modifier = (modifier ?: Modifier).fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painterResource(2131231220), contentDescription = null)
        Text(
            text = stringResource(2131887420),
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.h5,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The finished plan's two ways on: a new plan one level up (not shown at ADVANCED, the top level)
 * and one at the same level; a pick goes to [onUserSelectedLevel], and to [onAction] when given.
 */
@Composable
fun FitnessLevelOptions(fitnessLevel: ExperienceLevel, onAction: ((Any) -> Unit)?, onUserSelectedLevel: (Any) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (fitnessLevel != ExperienceLevel.ADVANCED) {
            Button(
                onClick = { onAction?.invoke(PlanStatsNextLevel); onUserSelectedLevel(PlanStatsNextLevel) },
                modifier = Modifier.fillMaxWidth(),
            ) { Text(text = stringResource(R.string.plan4_next_level)) }
        }
        OutlinedButton(
            onClick = { onAction?.invoke(PlanStatsSameLevel); onUserSelectedLevel(PlanStatsSameLevel) },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        ) { Text(text = stringResource(R.string.plan4_same_level)) }
    }
}

/** A line of [text] (a label shown as it appears), laid out by [modifier] when given. */
@Composable
fun TextItem(text: UiText, modifier: Modifier?) {
    Text(text = text.resolve(), modifier = modifier ?: Modifier, style = MaterialTheme.typography.body1)
}
