package app.ui6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.listitem.OnBoardingBackHandlerState
import app.onboarding12.IndexedItemMapper
import app.onboarding12.NullMapper
import app.onboarding12.BranchTypeStep
import app.onboarding12.TitledItemRow
import onboarding4.ScreenData
import onboarding4.YogaStyle

object ComposeScreens2 {
    /**
     * The BRANCH_TYPE step: the onboarding scaffold around BranchTypeStep (the branch type picker,
     * which sends the choice to OnboardingViewModel.updateBranchType).
     */
    @Composable
    fun ScreenContent(screenData: ScreenData) {
        ScreenHelpers.ScreenContent(
            currentScreen = screenData,
            // app.onboarding.body.ScreenLambda's case 13, inline: sent as "branch_type"; null when
            // no branch has been chosen yet.
            onAction = remember {
                { state: OnBoardingBackHandlerState ->
                    mapOf("branch_type" to state.onBoardingViewModel.getProfile().branch?.key)
                }
            },
            content = { BranchTypeStep(this) },
        )
    }

    /**
     * The branch type rows: one TitledItemRow per YogaStyle, the one equal to [selected] marked; a
     * click hands its style to [onSelect].
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun App(selected: YogaStyle?, onSelect: (YogaStyle) -> Unit, modifier: Modifier?) {
        val items: List<YogaStyle> = YogaStyle.entries
        ContentPanel(modifier ?: Modifier) {
            // No keys; each row's content type is null.
            items(
                items.size,
                null,
                IndexedItemMapper(NullMapper.INSTANCE, items) as (Int) -> Any?,
                TitledItemRow(items, selected, onSelect) as @Composable LazyItemScope.(Int) -> Unit,
            )
        }
    }
}
