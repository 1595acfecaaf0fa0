package components

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.onboarding9.LocalOnBoardingColors

/**
 * The button at the foot of an onboarding screen (the debug "Next screen" button of
 * onboarding6.OnboardingContent): a text button in the onboarding palette's accent.
 */
@Composable
fun OnboardingFooterButton(
    text: String,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalOnBoardingColors.current.accentPrimary,
            contentColor = LocalOnBoardingColors.current.textMainBlack,
        ),
    ) {
        Text(text = text)
    }
}
