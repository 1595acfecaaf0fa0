/*
 * Renders the plan confirmation content. ConfirmContent obtains a view model built for the given
 * screen source, collects its state and forwards user events back to it. ConfirmLayout is a
 * stateless column of two texts and two buttons: the primary button sends the submit event and the
 * secondary button sends the cancel event. The state's loading flag swaps the primary button's
 * label for a loading state.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.plan.PlanScreenSource
import app.button.ButtonState
import app.button.PrimaryButton
import app.button.SecondaryButton
import zenvetec.ChoosePlanEvent as ChoosePlanConfirmEvent
import zenvetec.ChoosePlanState as ChoosePlanConfirmState
import zenvetec.ChoosePlanEvent.SubmitPlanClick as ConfirmClicked
import zenvetec.ChoosePlanEvent.CancelPlanClick as DismissClicked
import app.compose.lambda.ZenveTecViewModelFactory as SourceFactory
import app.compose.lambda.ZenveTecViewModel as ChoosePlanConfirmViewModel
import app.navigation.compose.LocalNavController
import app.ui.theme.bold as toTitleStyle
import app.ui.strings.LocalizedStringPartB as DynamicString
import app.ui.strings.UiText
import app.ui.strings.resourceString

/**
 * Requires a previous back stack entry because the view model is stored in that entry, so it is
 * shared with the screen below the dialog and outlives the dialog itself; checkNotNull throws
 * IllegalStateException if no such entry exists.
 */
@Composable
fun ConfirmContent(source: PlanScreenSource) {
    // The assisted factory receives the screen source when the view model is created.
    val viewModel = hiltViewModel<ChoosePlanConfirmViewModel, SourceFactory>(checkNotNull(LocalNavController.current.previousBackStackEntry)) { factory ->
        factory.create(source)
    }
    // collectAsState recomposes the layout whenever the view model publishes a new state.
    ConfirmLayout(
        state = viewModel.state.collectAsState().value,
        onNewEvent = viewModel::handleEvent
    )
}

/**
 * Depends only on the passed state and callback, so it renders any given state without touching a
 * view model.
 */
@Composable
fun ConfirmLayout(
    state: ChoosePlanConfirmState,
    onNewEvent: (ChoosePlanConfirmEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = UiText.resourceString(2131886481),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displayLarge.toTitleStyle()
        )
        Text(
            text = stringResource(2131886479),
            modifier = Modifier.padding(top = 12.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall
        )
        // While loading is true, the primary button shows the loading state instead of its text
        // label; once loading is false, the label returns.
        val buttonState = if (state.loading) {
            ButtonState.Loading()
        } else {
            ButtonState.Label(stringResource(2131886480))
        }
        PrimaryButton(
            buttonState,
            { onNewEvent(ConfirmClicked) },
            Modifier.fillMaxWidth().padding(top = 24.dp)
        )
        // Tapping emits the cancel event, and any closing of the dialog depends on how the view
        // model handles that event.
        SecondaryButton(
            DynamicString(stringResource(2131886131)),
            { onNewEvent(DismissClicked) },
            Modifier.fillMaxWidth()
        )
    }
}
