/*
 * Builds the onboarding screen where the user picks a target weight. OnBoardingWeightScreen
 * collects the profile from onBoardingViewModel and seeds the picker once from the stored target
 * weight, the current weight, or a default based on gender and units. It also derives whether the
 * picker is enabled and the weight loss percent. WeightField passes these to UnitWeightPicker,
 * whose tip slot shows UnitValueRow. Picked weights go to updateTargetWeight and unit changes go
 * to setUnits, and both come back through profileFlow into the derived values.
 */
package app.onboarding14

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui6.*
import app.onboarding6.ScreenConfig
import app.onboarding6.UserFieldBConfig
import app.listitem.BaseOnBoardingBuilderScreenConfig
import onboarding4.Gender
import onboarding4.ScreenData
import units2.MeasurementSystem

/**
 * Passes isMetric through as the picker's enabled flag and builds the tip row from the same units,
 * so the summary follows a unit switch.
 */
@Composable
fun WeightField(
    units: MeasurementSystem,
    weight: Double,
    isMetric: Boolean,
    target: Int?,
    modification: UserFieldBConfig.Modification,
    onUnitsSelected: (MeasurementSystem) -> Unit,
    onWeightChanged: (Double) -> Unit,
    onClick: () -> Unit
) {
    UnitWeightPicker(
        units = units,
        weight = weight,
        enabled = isMetric,
        onUnitsSelected = onUnitsSelected,
        onWeightSelected = onWeightChanged,
        onContinueClick = onClick,
        modifier = Modifier,
        tip = {
            UnitValueRow(
                units = units,
                target = target,
                modification = modification
            )
        }
    )
}

@Composable
fun OnBoardingWeightScreen(screenData: ScreenData) {
    val builderScreenState = ScreenHelpers.rememberPageState()
    // The cast throws ClassCastException if this screen is configured with any ScreenConfig other
    // than UserFieldBConfig.
    val screenConfig = screenData.requireScreenConfig<ScreenConfig>() as UserFieldBConfig
    ScreenHelpers.ScreenContent(
        currentScreen = screenData,
        config = BaseOnBoardingBuilderScreenConfig(
            titleRes = 2131887235,
            // units: the picker draws its own continue button.
            hasContinueButton = false,
        ),
        backHandlerState = builderScreenState,
        content = {
            val profile by onBoardingViewModel.profileFlow.collectAsState()
            val defaultWeight = remember {
                // remember has no keys, so this seed is computed on first composition only, and
                // later profile emissions reach the picker through its callbacks rather than
                // through this value. For a male profile with neither weight set and IMPERIAL
                // units, the chain yields 188.25.
                profile.targetWeight ?: profile.weight ?: if (profile.gender == Gender.MALE) {
                    when (onBoardingViewModel.getProfile().units) {
                        MeasurementSystem.IMPERIAL -> 188.25
                        MeasurementSystem.METRIC -> 85.40
                    }
                } else {
                    when (onBoardingViewModel.getProfile().units) {
                        MeasurementSystem.IMPERIAL -> 155.25
                        MeasurementSystem.METRIC -> 70.4
                    }
                }
            }
            val isMetric by remember {
                // Recomposes readers only when the boolean flips, not on every profile emission.
                // walk: enables the picker (continue) once a target weight is picked, not by units.
                derivedStateOf {
                    profile.targetWeight != null
                }
            }
            val target by remember {
                // Reading the delegated profile inside derivedStateOf tracks it, so the percent is
                // recomputed on each emission but readers recompose only when the result changes.
                derivedStateOf {
                    profile.weightLossPercent()
                }
            }
            val onClicked = remember(profile) {
                { onBoardingViewModel.onContinue() }
            }
            WeightField(
                units = profile.units,
                weight = defaultWeight,
                isMetric = isMetric,
                target = target,
                modification = screenConfig.modification,
                onUnitsSelected = onBoardingViewModel::setUnits,
                // units: this screen picks the target weight (ProfileFieldUpdater case 23).
                onWeightChanged = onBoardingViewModel::updateTargetWeight,
                onClick = onClicked
            )
        }
    )
}

/**
 * Summary message shown under the weight picker.
 */
@Composable
fun UnitValueRow(
    units: MeasurementSystem,
    target: Int?,
    modification: UserFieldBConfig.Modification,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // A null target gives a null goal. AnimatedContent keys on the goal and modification pair,
        // so a change to either one animates the swap.
        val weightGoal = target?.let { WeightGoal.fromWeight(units, it) }
        // Fading between diff colors and texts
        AnimatedContent(
            targetState = weightGoal to modification,
            content = { WeightSummaryLambda(target)(it) }
        )
    }
}
