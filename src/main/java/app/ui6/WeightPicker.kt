/*
 * Builds a Compose onboarding screen where the user picks a unit system and a weight on wheel
 * pickers, plus helpers for a themed container, plain label text and a UTF-8 check on okio
 * buffers. UnitWeightPicker keeps two whole-and-tenths wheel pairs, one in kilograms and one in
 * pounds, plus a units wheel, and bundles all five into one WeightPickerState. Moving the wheels
 * of the visible unit sets state.weightValue and reports it to the caller. Each change of
 * weightValue is converted and pushed into the other unit's wheels, so both sets agree when the
 * unit is switched.
 */
package app.ui6

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.onboarding.ui.TextButton as PrimaryButton
import app.onboarding14.WeightPickerState
import app.onboarding14.GoalRangeLabel
import app.slider.WheelPickerState
import app.onboarding9.LocalOnBoardingTypography
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.ui.strings.UiText
import kotlin.math.floor
import okio.Buffer
import units2.MeasurementSystem
import java.io.EOFException

/**
 * Rounded full-width column drawn with the extended theme background.
 */
@Composable
public fun WrapContent(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The cast throws instead of falling back to a colour when the composition local does not
        // hold an ExtendedColors, so callers must sit inside a theme that provides one.
        val colors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // RoundedCornerShape with an Int takes a percentage, so the corners are 10 percent of the
        // shorter side, and the clip makes the background follow them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10))
                .background(colors.container)
        ) {
            content()
        }
    }
}

/**
 * Screen with the unit and weight pickers, a tip and a continue button.
 */
@Composable
public fun UnitWeightPicker(
    units: MeasurementSystem,
    weight: Double,
    enabled: Boolean,
    onUnitsSelected: (MeasurementSystem) -> Unit,
    onWeightSelected: (Double) -> Unit,
    onContinueClick: () -> Unit,
    tip: @Composable ColumnScope.() -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier.fillMaxSize()) {
        // Updated state lets the observer blocks below call the latest lambdas even though they
        // were captured at first composition.
        val currentOnUnitsChanged by rememberUpdatedState(onUnitsSelected)
        val currentOnWeightChanged by rememberUpdatedState(onWeightSelected)

        // Metric pickers: whole kilograms and the fractional part
        val kilograms = weightInKilograms(weight, units)
        // Computed once; later changes to weight or units do not move this wheel, which is moved
        // with selectItem instead. For example, 154.3 lb is about 69.99 kg, so the wheel starts on
        // 69.
        val initialKilograms = remember { floor(kilograms).toInt() }
        val kilogramValues = remember { (30..250).toList() }
        val kilogramsWhole = rememberWheelPickerState(
            items = kilogramValues,
            initialItem = initialKilograms,
            visibleItemsCount = 2
        )
        // The tenths wheel starts from the same kilogram value, so 154.3 lb (about 69.99 kg)
        // starts it on 9.
        val kilogramsFraction = rememberFractionPickerState(weightInKilograms(weight, units))

        // Imperial pickers: the weight is converted from kilograms when needed
        val initialPounds = remember {
            // A metric weight is divided by the pound factor; 70.4 kg is about 155.21 lb, so the
            // whole-pound wheel starts on 155.
            floor(
                when (units) {
                    MeasurementSystem.METRIC -> weight / 0.45359236f
                    MeasurementSystem.IMPERIAL -> weight
                }
            ).toInt()
        }
        val poundValues = remember { (66..551).toList() }
        val poundsWhole = rememberWheelPickerState(
            items = poundValues,
            initialItem = initialPounds,
            visibleItemsCount = 2
        )
        val pounds = remember {
            when (units) {
                MeasurementSystem.METRIC -> weight / 0.45359236f
                MeasurementSystem.IMPERIAL -> weight
            }
        }
        // With pounds at about 155.21, this wheel starts on 2.
        val poundsFraction = rememberFractionPickerState(pounds)

        val unitValues = remember { MeasurementSystem.values().toList() }
        val context = LocalContext.current
        val unitsPicker = rememberWheelPickerState(
            items = unitValues,
            itemLabel = { unit: MeasurementSystem -> context.getString(unit.titleRes) },
            initialItem = units,
            visibleItemsCount = 2
        )
        // Built once, so the five wheel states and weightValue survive recomposition.
        val state = remember {
            WeightPickerState(poundsWhole, poundsFraction, kilogramsWhole, kilogramsFraction, unitsPicker)
        }

        // Keyed on the selected unit, so each unit switch runs the scrolls again; the hidden set's
        // wheels may have had items chosen with selectItem while off screen and must be scrolled
        // to show them.
        LaunchedEffect(unitsPicker.selectedItem.value) {
            poundsWhole.scrollToSelectedItem()
            kilogramsWhole.scrollToSelectedItem()
            kilogramsFraction.scrollToSelectedItem()
            poundsFraction.scrollToSelectedItem()
        }
        ObserveChange(state.unitsState.selectedItem.value) {
            val selected = state.unitsState.selectedItem.value
            // Comparing with the units argument stops the callback from firing for the unit the
            // caller already holds, such as the initial selection.
            if (selected != null && selected != units) {
                currentOnUnitsChanged(selected)
            }
        }
        // Keeps the pickers of the other unit system in step with the selected weight
        ObserveChange(state.weightValue) {
            val newWeight = state.weightValue
            if (newWeight != null) {
                when (unitsPicker.selectedItem.value) {
                    MeasurementSystem.METRIC -> {
                        // Example: 70.4 kg gives about 155.205 lb, so the pound wheels are set to
                        // 155 and 2; the tenth is cut off, not rounded.
                        val newPounds = newWeight / 0.45359236f
                        poundsWhole.selectItem(floor(newPounds).toInt())
                        poundsFraction.selectItem(((newPounds - floor(newPounds)) * 10).toInt())
                    }
                    MeasurementSystem.IMPERIAL -> {
                        // Example: 155.2 lb gives about 70.398 kg, so the kilogram wheels become
                        // 70 and 3 because of the truncation.
                        val newKilograms = newWeight * 0.45359236f
                        kilogramsWhole.selectItem(floor(newKilograms).toInt())
                        kilogramsFraction.selectItem(((newKilograms - floor(newKilograms)) * 10).toInt())
                    }
                    else -> {}
                }
            }
        }
        when (unitsPicker.selectedItem.value) {
            MeasurementSystem.METRIC -> {
                // Remembered inside this branch, so the baseline is taken again each time the
                // metric branch enters composition; switching units alone therefore reports no
                // weight.
                val initialWhole = remember { kilogramsWhole.selectedItem.value }
                val initialFraction = remember { kilogramsFraction.selectedItem.value }
                ObserveChanges(kilogramsWhole.selectedItem.value, kilogramsFraction.selectedItem.value) {
                    val whole = kilogramsWhole.selectedItem.value
                    val fraction = kilogramsFraction.selectedItem.value
                    // Both wheels must have a selection, and at least one must differ from the
                    // baseline, before anything is stored or reported.
                    if (whole != null && fraction != null && (whole != initialWhole || fraction != initialFraction)) {
                        // Example: wheels on 70 and 4 give 70.4, kept in the selected unit; the
                        // block keyed on weightValue then converts it for the pound wheels.
                        state.weightValue = whole + fraction / 10.0
                        currentOnWeightChanged(whole + fraction / 10.0)
                    }
                }
            }
            MeasurementSystem.IMPERIAL -> {
                // Same baseline rule as the metric branch, taken from the pound wheels.
                val initialWhole = remember { poundsWhole.selectedItem.value }
                val initialFraction = remember { poundsFraction.selectedItem.value }
                ObserveChanges(poundsWhole.selectedItem.value, poundsFraction.selectedItem.value) {
                    val whole = poundsWhole.selectedItem.value
                    val fraction = poundsFraction.selectedItem.value
                    if (whole != null && fraction != null && (whole != initialWhole || fraction != initialFraction)) {
                        state.weightValue = whole + fraction / 10.0
                        currentOnWeightChanged(whole + fraction / 10.0)
                    }
                }
            }
            else -> {}
        }

        // weight(1f) gives this column the height left over by the button and centres the pickers
        // and tip within it.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ValuePickerRow(
                state = state,
                locked = !enabled,
                modifier = Modifier.padding(bottom = 12.dp)
            )
            tip()
        }
        PrimaryButton(
            text = stringResource(2131886133),
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            onClick = onContinueClick
        )
        StateContent(state)
    }
}

/**
 * units: the weight in kilograms; an imperial weight is in pounds (0.45359236 kg each).
 */
internal fun weightInKilograms(weight: Double, units: MeasurementSystem): Double = when (units) {
    MeasurementSystem.METRIC -> weight
    // Example: 150 lb is about 68.04 kg; the Float factor is widened to Double before the
    // multiply.
    MeasurementSystem.IMPERIAL -> weight * 0.45359236f
}

/**
 * units: the tenths wheel (0..9) starting on the first decimal of [value]; e.g. 70.38 selects 3.
 */
@Composable
internal fun rememberFractionPickerState(value: Double): WheelPickerState<Int> {
    // Truncates rather than rounds, so 69.99 gives 9 and a whole number gives 0; only the value
    // from the first composition is used.
    val initialFraction = remember { ((value - floor(value)) * 10).toInt() }
    val fractionValues = remember { (0..9).toList() }
    return rememberWheelPickerState(items = fractionValues, initialItem = initialFraction, visibleItemsCount = 2)
}

/**
 * Helper to render a CrossFade value picker row.
 */
@Composable
public fun ValuePickerRow(state: WeightPickerState, locked: Boolean, modifier: Modifier) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.BottomCenter
    ) {
        val selectedTextStyle = LocalOnBoardingTypography.current.number
        val textStyle = LocalOnBoardingTypography.current.body1
        // Crossfade is keyed on the selected unit; the label is built from the state and applied
        // to the unit being drawn, which during the fade may be the outgoing one.
        Crossfade(targetState = state.unitsState.selectedItem.value) { selectedUnits ->
            GoalRangeLabel(state, selectedTextStyle, textStyle, locked)(selectedUnits)
        }
    }
}

/**
 * Resolves a UiText into an AnnotatedString.
 */
@Composable
internal fun createPainter(text: UiText): AnnotatedString {
    // Wraps the resolved string with no spans or styles.
    return AnnotatedString(text.asString())
}

/**
 * Determines if a buffered stream contains UTF-8 text.
 */
internal fun Buffer.isProbablyUtf8(): Boolean {
    try {
        // Copying into a separate buffer leaves the receiver's bytes unread.
        val buffer = Buffer()
        // At most 64 bytes are sampled, and the loop reads at most 16 code points from them.
        val byteCount = size.coerceAtMost(64L)
        copyTo(buffer, 0L, byteCount)
        for (i in 0..15) {
            // Running out of bytes before 16 code points counts as text, and so does an empty
            // buffer.
            if (buffer.exhausted()) return true
            val codePoint = buffer.readUtf8CodePoint()
            // A control character that is not whitespace marks the data as not text; tab, newline
            // and carriage return pass.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        // readUtf8CodePoint throws this when a multi-byte sequence is cut off at the end of the
        // sample, and that case is reported as not text.
        return false
    }
}
