/*
 * Shows the weight currently chosen on a pair of wheel pickers as one centered line of text: the
 * whole part, a dot, the decimal part, then a styled unit abbreviation. The composable invoke
 * reads the pound pickers from the shared WeightPickerState when the given system is imperial. For
 * any other value, null included, it reads the kilogram pickers. Each branch caches its annotated
 * string with remember, keyed on the two selected numbers, so it is rebuilt only when a selection
 * changes.
 */
package app.onboarding14

import app.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import app.onboarding9.BadgeTheme
import app.slider.WheelPickerState
import units2.MeasurementSystem

/**
 * The styles and the useImperial flag are fixed at construction; the flag only picks the text
 * color, never which pickers are read.
 */
class GoalRangeLabel(
    private val state: WeightPickerState,
    private val textStyle: TextStyle,
    private val unitTextStyle: TextStyle,
    private val useImperial: Boolean
) {
    @Composable
    operator fun invoke(measurementSystem: MeasurementSystem?) {
        // The unit suffix is drawn with the span part of the unit text style.
        val unitStyle = unitTextStyle.toSpanStyle()
        // Only IMPERIAL takes this branch, so a null measurement system shows kilograms.
        if (measurementSystem == MeasurementSystem.IMPERIAL) {
            val unitLb = stringResource(R.string.ix_unit_lb_abbr)
            // The pickers are cast to the star-projected type and the selection is read as a
            // nullable Int, so an absent selection arrives as null.
            val lb = (state.lbState as WheelPickerState<*>).selectedItem.value as Int?
            val lbDec = (state.lbDecimalState as WheelPickerState<*>).selectedItem.value as Int?

            val annotatedText = remember(lb, lbDec) {
                buildAnnotatedString {
                    // If either part is null, the string stays empty and an empty Text is drawn;
                    // for example 154 and 3 give "154.3" followed by a styled space and the unit
                    // text.
                    if (lb != null && lbDec != null) {
                        append(lb.toString())
                        append(".")
                        append(lbDec.toString())
                        withStyle(unitStyle) {
                            append(' ')
                            append(unitLb)
                        }
                    }
                }
            }

            // Both branches use the same color rule, so the color depends on useImperial and not
            // on the measurement system passed in.
            Text(
                text = annotatedText,
                modifier = Modifier.fillMaxWidth(),
                color = if (useImperial) BadgeTheme.current.textGrayDark else BadgeTheme.current.textMainWhite,
                textAlign = TextAlign.Center,
                style = textStyle
            )
        } else {
            val kg = (state.kgState as WheelPickerState<*>).selectedItem.value as Int?
            val kgDec = (state.kgDecimalState as WheelPickerState<*>).selectedItem.value as Int?
            val context = LocalContext.current
            // The unit string is looked up through the context inside the cached block, so only kg
            // and kgDec trigger a rebuild.
            val annotatedText = remember(kg, kgDec) {
                buildAnnotatedString {
                    if (kg != null && kgDec != null) {
                        append(kg.toString())
                        append(".")
                        append(kgDec.toString())
                        withStyle(unitStyle) {
                            append(' ')
                            append(context.getString(R.string.ix_unit_kg_abbr))
                        }
                    }
                }
            }

            Text(
                text = annotatedText,
                modifier = Modifier.fillMaxWidth(),
                color = if (useImperial) BadgeTheme.current.textGrayDark else BadgeTheme.current.textMainWhite,
                textAlign = TextAlign.Center,
                style = textStyle
            )
        }
    }
}
