/*
 * Keeps the arguments of an onboarding state panel so the panel can be re-run as a restart lambda,
 * forwarding each stored value to OnboardingScreens.statePanel.
 */
package app.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.slider.ScopeRunner
import app.slider.ValuePickerPostfix
import app.ui6.OnboardingScreens

internal class YogaLoadContent(
    private val state: ScopeRunner,
    private val viewModel: Modifier,
    private val theme: F.r0_2,
    private val modifier: ValuePickerPostfix,
    private val seed: Long,
    private val onClick: k0.c_2,
    private val changed: Int,
    private val flags: Int,
) : (Composer, Int) -> Unit {

    /**
     * force is ignored. Setting bit 1 with changed or 1 makes the panel recompose instead of
     * skipping, and flags is passed through unchanged.
     */
    override fun invoke(composer: Composer, force: Int) {
        OnboardingScreens.statePanel(
            state = state,
            viewModel = viewModel,
            theme = theme,
            modifier = modifier,
            seed = seed,
            onClick = onClick,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            flags = flags
        )
    }
}
