package app.listitem

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import onboarding.ui.UiStateAction
import onboarding4.ScreenData
import app.ui6.ScreenContent

class ScreenContentLambda(
    val currentScreen: ScreenData,
    val modifier: Modifier,
    val config: BaseOnBoardingBuilderScreenConfig,
    val holder: OnBoardingBackHandlerState,
    val onAction: (UiStateAction) -> Unit,
    val content: (OnBoardingBackHandlerState, Composer, Int) -> Unit,
    val changedBits: Int,
    val defaultBits: Int,
) : (Composer, Int) -> Unit {
    /**
     * Restart lambda that replays ScreenContent with the captured arguments. The incoming changed
     * value is ignored, and the lowest bit is forced on in the captured flags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ScreenContent(
            currentScreen,
            modifier,
            config,
            holder,
            onAction,
            content,
            composer,
            updateChangedFlags(changedBits or 1),
            defaultBits,
        )
    }
}
