package app.settings.plan

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** plan3: the plan duration editor's note, shown while the picked duration differs from the saved one. */
@Composable
internal fun PlanDurationChangeHint() {
    Text(
        text = stringResource(app.R.string.plan3_plan_duration_change_hint),
        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body2,
    )
}
