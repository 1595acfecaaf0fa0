/*
 * Composables for a height onboarding step. UnitsPickerContent builds wheel picker states for
 * feet, inches, centimetres and the measurement system, bundles them in one HeightPickerState, and
 * renders a height summary, a result card, a continue button and HeightSlider. Picker moves become
 * a height in the selected system (inches for imperial, centimetres for metric). That height is
 * written to the bundle's heightState and passed to heightHandler, while a unit change goes to
 * unitsHandler. Each new height also moves the other system's pickers so both sides agree.
 */
package app.onboarding13

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.onboarding6.UserFieldBConfig
import app.onboarding.ui.TextButton as PrimaryButton
import app.ui.theme.LocalAppColors
import app.ui6.EmojiMessage
import app.ui6.ObserveChange
import app.ui6.ObserveChanges
import app.ui6.ScreenHelpers
import app.ui6.WheelPicker
import app.ui6.rememberFeetAndInches
import app.ui6.rememberWheelPickerState
import onboarding4.ScreenData
import units2.MeasurementSystem

/**
 * UI host for the height units screen.
 */
@Composable
fun UnitsScreen(screenData: ScreenData) {
    // The screen is hosted without a back button.
    // units: the content draws its own continue button; its state comes from the profile
    // (OnboardingScreenContent).
    ScreenHelpers.ScreenContent(
        currentScreen = screenData,
        config = BaseOnBoardingBuilderScreenConfig(titleRes = 2131887190, hasContinueButton = false),
    ) {
        // The screen's body comes from OnboardingScreenContent, rendered inside the scope
        // ScreenContent provides.
        OnboardingScreenContent(screenData).Content(this)
    }
}

@Composable
fun ResultCard(
    colorScheme: UserFieldBConfig.Modification,
    modifier: Modifier
) {
    // WHITE_COLOR draws textMainWhite on accentPrimary. Every other modification draws
    // accentPrimary on backgroundOption at 20% alpha.
    val (contentColor, backgroundColor) = when (colorScheme) {
        UserFieldBConfig.Modification.WHITE_COLOR -> {
            val colors = LocalAppColors.current
            colors.textMainWhite to colors.accentPrimary
        }

        else -> {
            val colors = LocalAppColors.current
            colors.accentPrimary to colors.backgroundOption.copy(alpha = 0.2f)
        }
    }
    EmojiMessage(
        emojiImage = painterResource(2131230947),
        title = stringResource(2131887188),
        text = stringResource(2131887189),
        modifier = modifier.padding(horizontal = 16.dp).fillMaxWidth(),
        textColor = contentColor,
        backgroundColor = backgroundColor,
    )
}

@Composable
fun HeightSlider(heightPickerState: HeightPickerState, modifier: Modifier = Modifier) {
    // Inside the row the value pickers take weight 2 and the units picker weight 1, so the units
    // column gets a third of the width.
    Row(modifier = modifier.fillMaxWidth().aspectRatio(1.6513761f)) {
        Crossfade(
            heightPickerState.unitsState.selectedItem.value,
            Modifier.weight(2f).fillMaxHeight(),
        ) { units ->
            // Shows the pickers that belong to the selected measurement system
            when (units) {
                MeasurementSystem.IMPERIAL -> Row {
                    WheelPicker(heightPickerState.footState, Modifier.weight(1f))
                    WheelPicker(heightPickerState.inchState, Modifier.weight(1f))
                }

                MeasurementSystem.METRIC -> WheelPicker(heightPickerState.cmState)
                // With no system selected, the left side stays empty.
                null -> Unit
            }
        }
        WheelPicker(
            heightPickerState.unitsState,
            Modifier.weight(1f).fillMaxHeight(),
            PaddingValues(end = 24.dp),
        )
    }
}

@Composable
fun UnitSelectorMenu(
    expanded: Boolean,
    heightPickerState: HeightPickerState,
    modifier: Modifier = Modifier
) {
    // The crossfade is keyed on the selected system but ignores it, so switching units only fades
    // the same height text.
    Crossfade(heightPickerState.unitsState.selectedItem.value, modifier) { _ ->
        if (!expanded) {
            // The height is truncated, not rounded, with no unit suffix: 70.9 shows as "70". A
            // null height shows an empty string.
            BasicText(text = heightPickerState.heightState.value?.toInt()?.toString().orEmpty())
        }
    }
}

@Composable
fun UnitsPickerContent(
    heightState: State<Double?>,
    userUnits: MeasurementSystem,
    colorScheme: UserFieldBConfig.Modification,
    heightHandler: (Double) -> Unit,
    unitsHandler: (MeasurementSystem) -> Unit,
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxSize()) {
        // Captured once, so later changes to the caller's height do not reset the pickers'
        // starting position.
        val initialHeight = remember { heightState.value }
        val onUnitsChanged: (MeasurementSystem) -> Unit = { units -> unitsHandler(units) }
        val onHeightChanged: (Double) -> Unit = { newHeight -> heightHandler(newHeight) }

        // Height in the user's units: inches for imperial, centimetres for metric
        val height = remember(userUnits) {
            // Without a stored height the default is 165 cm, or about 64.96 inches for imperial.
            initialHeight ?: when (userUnits) {
                MeasurementSystem.IMPERIAL -> 165.0 * 0.393701f
                MeasurementSystem.METRIC -> 165.0
            }
        }

        // Remembered without keys, so it uses the units from the first composition only. The
        // imperial value divides back to about 165 cm.
        val initialCm = remember {
            when (userUnits) {
                MeasurementSystem.IMPERIAL -> height / 0.393701f
                MeasurementSystem.METRIC -> height
            }.toInt()
        }
        val cmItems = remember { (40..250).toList() }
        val cmState = rememberWheelPickerState(cmItems, initialItem = initialCm, visibleItemsCount = 2)

        val feetAndInches = rememberFeetAndInches(height, userUnits)
        // Feet 1..7 with inches 0..11 allows 12 to 95 total inches.
        val feetItems = remember { (1..7).toList() }
        val footState = rememberWheelPickerState(
            feetItems,
            itemLabel = { feet -> "$feet ft" },
            initialItem = feetAndInches.feet,
            visibleItemsCount = 2,
        )

        val inchesAndFeet = rememberFeetAndInches(height, userUnits)
        val inchItems = remember { (0..11).toList() }
        val inchState = rememberWheelPickerState(
            inchItems,
            itemLabel = { inches -> "$inches in" },
            initialItem = inchesAndFeet.inches,
            visibleItemsCount = 2,
        )

        val unitsItems = remember { MeasurementSystem.values().toList() }
        val context = LocalContext.current
        val unitsState = rememberWheelPickerState(
            unitsItems,
            itemLabel = { units -> context.getString(units.titleRes) },
            initialItem = userUnits,
            visibleItemsCount = 2,
        )

        // Built once, so it keeps the state objects from the first composition.
        val heightPickerState = remember { HeightPickerState(footState, inchState, unitsState, cmState) }

        // Restarts on every unit change and re-scrolls all three value pickers, including the
        // hidden ones, to their selected items.
        LaunchedEffect(unitsState.selectedItem.value) {
            footState.scrollToSelectedItem()
            inchState.scrollToSelectedItem()
            cmState.scrollToSelectedItem()
        }

        ObserveChange(heightPickerState.unitsState.selectedItem.value) {
            val selected = heightPickerState.unitsState.selectedItem.value
            // Only a system different from the caller's userUnits is reported, so the starting
            // selection makes no unitsHandler call.
            if (selected != null && selected != userUnits) {
                onUnitsChanged(selected)
            }
        }

        // Keeps the pickers of the other measurement system in line with the chosen height
        ObserveChange(heightPickerState.heightState.value) {
            // Until the user has picked a height there is nothing to convert.
            val currentHeight = heightPickerState.heightState.value ?: return@ObserveChange
            when (unitsState.selectedItem.value) {
                // Here the height is in inches, so the centimetre picker gets it converted and
                // truncated: 70 in gives 177.8, selecting 177 cm.
                MeasurementSystem.IMPERIAL -> cmState.selectItem((currentHeight / 0.393701f).toInt())
                MeasurementSystem.METRIC -> {
                    // Here the height is in centimetres: 180 cm gives 70.87, truncated to 70
                    // inches, then 5 ft and 10 in.
                    val totalInches = (currentHeight * 0.393701f).toInt()
                    footState.selectItem(totalInches / 12)
                    inchState.selectItem(totalInches % 12)
                }

                null -> Unit
            }
        }

        // Only the branch for the selected system is composed. Its remembered starting values are
        // dropped when the branch leaves and captured again on switching back.
        when (unitsState.selectedItem.value) {
            MeasurementSystem.IMPERIAL -> {
                val initialFeet = remember { footState.selectedItem.value }
                val initialInches = remember { inchState.selectedItem.value }
                ObserveChanges(footState.selectedItem.value, inchState.selectedItem.value) {
                    val feet = footState.selectedItem.value
                    val inches = inchState.selectedItem.value
                    // Nothing is reported until the selection differs from the remembered starting
                    // one, so the default position never counts as a chosen height. For example, 5
                    // ft 10 in becomes 70.0 inches.
                    if (feet != null && inches != null && (feet != initialFeet || inches != initialInches)) {
                        val newHeight = (feet * 12 + inches).toDouble()
                        heightPickerState.heightState.value = newHeight
                        onHeightChanged(newHeight)
                    }
                }
            }

            MeasurementSystem.METRIC -> {
                val initialCmValue = remember { cmState.selectedItem.value }
                ObserveChange(cmState.selectedItem.value) {
                    val cm = cmState.selectedItem.value
                    // As with imperial, the starting centimetre value is not reported. Any other
                    // value is stored as centimetres.
                    if (cm != null && cm != initialCmValue) {
                        val newHeight = cm.toDouble()
                        heightPickerState.heightState.value = newHeight
                        onHeightChanged(newHeight)
                    }
                }
            }

            null -> Unit
        }

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Reads the caller's height, not the bundle's. While that is null, UnitSelectorMenu
            // shows no text.
            val expanded by remember { derivedStateOf { heightState.value == null } }
            UnitSelectorMenu(expanded, heightPickerState)
            ResultCard(colorScheme, Modifier.padding(top = 12.dp))
        }

        // Continue stays disabled until the caller has a non-null height.
        val continueEnabled by remember { derivedStateOf { heightState.value != null } }
        PrimaryButton(
            text = stringResource(2131886133),
            modifier = Modifier.fillMaxWidth(),
            enabled = continueEnabled,
            onClick = onContinueClick,
        )
        // The slider is the last child of the column, placed below the continue button.
        HeightSlider(heightPickerState)
    }
}
