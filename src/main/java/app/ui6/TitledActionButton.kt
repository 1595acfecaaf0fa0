package app.ui6

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.onboarding.ui.TextButton

/**
 * An onboarding step's continue button: [title], or the steps' default continue text when it is
 * null (BaseOnBoardingBuilderScreenConfig's continueButtonTextRes), laid out as
 * OnBoardingScreenContent lays its button.
 */
@Composable
fun ActionButton(
    title: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TextButton(
        text = title ?: stringResource(2131886133),
        modifier = modifier
            .fillMaxWidth(1.0f)
            .padding(horizontal = 24.dp)
            .padding(bottom = 32.dp),
        onClick = onClick,
    )
}
