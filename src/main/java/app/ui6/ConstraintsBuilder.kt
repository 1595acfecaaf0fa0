package app.ui6

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.onboarding.ui.TextOptionItem
import app.onboarding13.DataOwner
import onboarding.ui3.OnboardingBuilderScreenLambda
import onboarding4.ScreenData
import onboarding4.WaterIntake

/**
 * The water step (OnboardingStep.WATER): its screen and its single-choice list of daily amounts.
 */
object ConstraintsBuilder {

    /**
     * The step under the onboarding scaffold; continue sends the chosen amount as "water"
     * (DataOwner kind 7), and the content keeps the answer on the view model.
     */
    @Composable
    fun WaterScreen(screenData: ScreenData) {
        ScreenHelpers.ScreenContent(
            currentScreen = screenData,
            config = BaseOnBoardingBuilderScreenConfig(titleRes = R.string.onboarding_water_title),
            onAction = remember { DataOwner(7) },
            content = { with(OnboardingBuilderScreenLambda) { invoke() } },
        )
    }

    /**
     * One row per amount, in declaration order; the row of [water] is selected, and a tap reports
     * its amount.
     */
    @Composable
    fun WaterPicker(water: WaterIntake?, onChange: (WaterIntake) -> Unit, modifier: Modifier?) {
        ContentPanel(modifier = modifier ?: Modifier) {
            items(WaterIntake.values()) { option ->
                TextOptionItem(
                    title = stringResource(option.titleRes),
                    selected = option == water,
                    onSelect = { onChange(option) },
                )
            }
        }
    }
}
