package app.onboarding15

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.listitem.OnBoardingBackHandlerState
import app.onboarding6.ExplanationScreenConfig
import app.ui6.StackColumn

/**
 * Screen body with its launch effect (OnboardingContentLambda kind 0); the content of the steps box
 * (kind 1) is OnboardingStepsBox below.
 */
@Composable
fun OnBoardingBackHandlerState.OnboardingContentLambda(
    state: ExplanationScreenConfig,
) {
                    val scope = this
                    // The effect is launched once on first composition; like the other screens' effects
                    // (app.model.ModelSuspendLambda) it enables the frame's continue button, since this
                    // screen asks for no answer.
                    LaunchedEffect(Unit) {
                        scope.setState(true)
                    }
                    // The content is composed after the effect is registered, inside the same
                    // scope.
                    ShowContent(state)
}

@Composable
fun BoxWithConstraintsScope.OnboardingStepsBox(
    state: ExplanationScreenConfig,
) {
                    val boxScope = this
                    val fullSize = Modifier.fillMaxSize(1.0F)
                    // Scrolls vertically; the column's fixed height is the box's maximum height.
                    StackColumn(
                        fullSize.padding(horizontal = 24.dp).verticalScroll(rememberScrollState()),
                        height = boxScope.maxHeight,
                    ) {
                        OnboardingStepsContent(state)
                    }
}

@Composable
fun ShowContent(
    state: ExplanationScreenConfig,
    modifier: Modifier = Modifier,
) {
    var contentModifier = modifier
        // The passed modifier is always replaced by the default one
        contentModifier = Modifier
        val fullSize = contentModifier.fillMaxSize(1.0F)
        BoxWithConstraints(
            fullSize.padding(top = 8.dp, bottom = 16.dp),
            propagateMinConstraints = false,
        ) {
            OnboardingStepsBox(state)
        }
}
