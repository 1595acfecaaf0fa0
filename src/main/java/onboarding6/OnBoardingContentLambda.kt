/*
 * Wraps the arguments for OnboardingContent in one object whose invoke() draws it. No parameters
 * are bound in invoke(), so every call draws the same fields, which are passed through without
 * change.
 */
package onboarding6

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class OnBoardingContentLambda(
    private val showHeader: Boolean,
    private val showFooter: Boolean,
    private val titleRes: Int?,
    private val subtitleRes: Int?,
    private val modifier: Modifier,
    private val isEnabled: Boolean,
    private val onClick: () -> Unit,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Fields go to differently named parameters: titleRes becomes progressCurrent, subtitleRes
        // becomes progressTotal and modifier becomes pagerState.
        OnboardingContent(
            showHeader = showHeader,
            showFooter = showFooter,
            progressCurrent = titleRes,
            progressTotal = subtitleRes,
            pagerState = modifier,
            content = content,
            isEnabled = isEnabled,
            onClick = onClick
        )
    }
}
