package app.ui6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.onboarding12.BranchTypeStep
import onboarding4.ScreenData

object ComposeScreens2 {
    /**
     * The BRANCH_TYPE step: the onboarding scaffold around BranchTypeStep (the branch type picker,
     * which sends the choice to OnboardingViewModel.updateBranchType).
     */
    @Composable
    fun ScreenContent(screenData: ScreenData) {
        ScreenHelpers.ScreenContent(
            currentScreen = screenData,
            content = { BranchTypeStep.invoke(this, currentComposer, 0) },
        )
    }
}
