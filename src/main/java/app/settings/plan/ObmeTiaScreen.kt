/*
 * Shows a plan settings prompt. The screen composable gets a Hilt view model, an events logger and
 * the nav controller, and passes them into a content composable that draws a title, a subtitle, a
 * primary button and a text button. The primary button hands the logger, plan type and source to
 * the view model, and the view model's state supplies the loading flag for that button. The text
 * button logs a skip and pops the back stack. A screen-shown event is logged on entering
 * composition.
 */
package app.settings.plan

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.analytics.plan.PlanScreenSource
import app.analytics.rememberAppEventsLogger
import app.button.PrimaryButton
import app.button.TextButtonWithIcon
import app.button.ButtonState
import app.navigation.PlanType
import app.navigation.compose.LocalNavController
import app.plan.ui.ObmeTiaViewModel
import app.effects.TextStyles
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.strings.resolve

@Composable
fun ObmeTiaScreen(
    planType: PlanType,
    source: PlanScreenSource,
) {
    val navController = LocalNavController.current
    val viewModel: ObmeTiaViewModel = hiltViewModel()

    val appEventsLogger = rememberAppEventsLogger()
    // collectAsState recomposes this screen on each new state, so a change in the loading flag
    // reaches the button.
    val state by viewModel.state.collectAsState()

    // A Unit key runs this once per entry into composition, so recompositions do not log the
    // screen again.
    LaunchedEffect(Unit) {
        appEventsLogger.trackScreenShown(planType, source)
    }

    // onBack routes the primary button to the view model, and onSettings routes the text button to
    // the skip-and-pop path.
    ObmeTiaContent(
        onBack = {
            viewModel.onEvent(appEventsLogger, planType, source)
        },
        onSettings = {
            appEventsLogger.trackSkip(planType, source)
            navController.popBackStack()
        },
        loading = state.loading,
    )
}

/**
 * Takes no view model, so all of its behaviour comes from the passed callbacks and loading flag.
 */
@Composable
fun ObmeTiaContent(
    onBack: () -> Unit,
    onSettings: () -> Unit,
    loading: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = UiText.resolve(R.string.plan_settings_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyles.withFontStyleBold(MaterialTheme.typography.h1)
        )
        Text(
            text = stringResource(id = R.string.plan_settings_subtitle),
            modifier = Modifier
                .padding(top = 12.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
        // While loading, the button shows a loading state in place of its label, so a repeat tap
        // cannot be read from a label.
        val buttonState = if (loading) {
            ButtonState.Loading()
        } else {
            ButtonState.Label(stringResource(R.string.plan_settings_loading))
        }
        PrimaryButton(
            state = buttonState,
            onClick = onBack,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
        )
        // The text button's label comes from plan_settings_save, but it runs onSettings, which
        // pops the back stack.
        TextButtonWithIcon(
            text = ResourceString(R.string.plan_settings_save),
            onClick = onSettings,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
