/*
 * Builds the onboarding screen where the user picks a current weight and sees a BMI category
 * summary under the picker. OnBoardingWeightWithBmiScreen collects the profile, seeds the picker
 * once from the stored weight or a gender-based default converted for imperial units, and derives
 * the enabled flag and the BMI. BmiUnitPickerWithSummary passes these to UnitWeightPicker and
 * turns the BMI into a whole-number target and a BmiCategory for the tip. UnitValueRow then draws
 * an EmojiMessage whose colors depend on the screen's modification.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui6.*
import app.onboarding6.ScreenConfig
import app.onboarding6.UserFieldBConfig
import app.listitem.BaseOnBoardingBuilderScreenConfig
import onboarding4.Gender
import onboarding4.ScreenData
import units2.MeasurementSystem
import app.onboarding9.BadgeTheme

/**
 * Draws nothing when there is no category or the modification is DEFAULT. Otherwise the category
 * supplies the emoji and texts, and also a color for COLORFUL and COLORED_STROKE.
 */
@Composable
fun UnitValueRow(
    target: Int?,
    bmiCategory: BmiCategory?,
    modification: UserFieldBConfig.Modification,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Fading between diff colors and texts
        AnimatedContent(
            targetState = bmiCategory to modification,
        ) {(category, modication) ->
            if (category != null && modication != UserFieldBConfig.Modification.DEFAULT) {
                val badgeTheme = BadgeTheme.current
                val backgroundMainColor: Color
                val textMainColor: Color
                // The guard above excludes DEFAULT, so its branch is not reached, and error would
                // throw IllegalStateException if it were. The other three branches differ in fill:
                // white, the selected color at 20% alpha, or the category's own color.
                when (modication) {
                    UserFieldBConfig.Modification.WHITE_COLOR -> {
                        backgroundMainColor = badgeTheme.textMainWhite
                        textMainColor = badgeTheme.textMainBlack
                    }
                    UserFieldBConfig.Modification.COLORED_STROKE -> {
                        backgroundMainColor = badgeTheme.backgroundProductSelected.copy(alpha = .2f)
                        textMainColor = badgeTheme.textMainWhite
                    }
                    UserFieldBConfig.Modification.COLORFUL -> {
                        backgroundMainColor = category.backgroundColor
                        textMainColor = badgeTheme.textMainWhite
                    }
                    UserFieldBConfig.Modification.DEFAULT -> {
                        error("DEFAULT modification unexpected here")
                    }
                }
                // The title resource is formatted with the whole-number BMI, or with 0 when the
                // target is null.
                EmojiMessage(
                    emojiImage = painterResource(category.emojiRes),
                    title = stringResource(
                        category.titleRes,
                        *arrayOf(target ?: 0)
                    ),
                    text = stringResource(category.textRes),
                    modifier = Modifier.fillMaxWidth(),
                    textColor = textMainColor,
                    backgroundColor = backgroundMainColor,
                    borderColor = if (modication == UserFieldBConfig.Modification.COLORED_STROKE) {
                        // Only COLORED_STROKE gets a border, drawn in the category color, which
                        // pairs it with the translucent fill chosen above.
                        category.backgroundColor
                    } else {
                        null
                    },
                )
            }
        }

    }
}

@Composable
fun BmiUnitPickerWithSummary(
    units: MeasurementSystem,
    weight: Double,
    isMetric: Boolean,
    modification: UserFieldBConfig.Modification,
    bmi: Double?,
    onUnitsSelected: (MeasurementSystem) -> Unit,
    onWeightChanged: (Double) -> Unit,
    onClick: () -> Unit
) {
    // The tip truncates the BMI for display, so 24.9 shows as 24, while BmiCategory.ofBmi receives
    // the unrounded value.
    UnitWeightPicker(
        units = units,
        weight = weight,
        enabled = isMetric,
        onUnitsSelected = onUnitsSelected,
        onWeightSelected = onWeightChanged,
        onContinueClick = onClick,
        modifier = Modifier,
        tip = {
            val target = bmi?.toInt()
            val bmiCategory = bmi?.let { BmiCategory.ofBmi(it) }
            UnitValueRow(
                target = target,
                bmiCategory = bmiCategory,
                modification = modification
            )
        }
    )
}

@Composable
fun OnBoardingWeightWithBmiScreen(screenData: ScreenData) {
    val builderScreenState = ScreenHelpers.rememberPageState()
    // The cast throws ClassCastException if this screen is configured with any ScreenConfig other
    // than UserFieldBConfig.
    val screenConfig = screenData.requireScreenConfig<ScreenConfig>() as UserFieldBConfig
    ScreenHelpers.ScreenContent(
        currentScreen = screenData,
        config = BaseOnBoardingBuilderScreenConfig(
            titleRes = 2131887263,
            // units: the picker draws its own continue button.
            hasContinueButton = false,
        ),
        backHandlerState = builderScreenState,
        content = {
            val profileState = onBoardingViewModel.profileFlow.collectAsState()
            // Without a stored weight, start from a gender based default, in pounds for imperial units
            val defaultWeight = remember {
                // Computed once on first composition. For a female profile with no weight and
                // IMPERIAL units, 70.4 / 0.45359236 gives about 155.21, and the Float constant is
                // widened to Double for the division.
                profileState.value.weight ?: run {
                    val weight = if (onBoardingViewModel.getProfile().gender == Gender.MALE) 85.4 else 70.4
                    when (onBoardingViewModel.getProfile().units) {
                        MeasurementSystem.IMPERIAL -> weight / 0.45359236f
                        MeasurementSystem.METRIC -> weight
                    }
                }
            }
            // walk: the picker's enabled (continue, unlocked value row) waits on a picked weight, as the
            // height step's continue waits on a picked height; the units never lock it.
            val isMetric by remember {
                // Flips to true once the profile holds a weight, and readers recompose only on
                // that flip.
                derivedStateOf {
                    profileState.value.weight != null
                }
            }
            val bmi: Double? by remember {
                // bmi() is recomputed on each profile emission. A null result yields no target and
                // no category, so UnitValueRow draws nothing.
                derivedStateOf {
                    profileState.value.bmi()
                }
            }
            val onClicked = remember(this, profileState) {
                { onBoardingViewModel.onContinue() }
            }
            BmiUnitPickerWithSummary(
                units = profileState.value.units,
                weight = defaultWeight,
                isMetric = isMetric,
                modification = screenConfig.modification,
                bmi = bmi,
                onUnitsSelected = onBoardingViewModel::setUnits,
                onWeightChanged = onBoardingViewModel::updateWeight,
                onClick = onClicked
            )
        }
    )
}
