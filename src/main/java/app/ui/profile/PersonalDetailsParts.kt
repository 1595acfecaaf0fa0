package app.ui.profile

import account.PersonalDetailsAction
import account.PersonalDetailsState
import android.content.Context
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.remember
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.ui.strings.ResourceString
import app.ui6.LabeledTextField
import app.ui6.ValueRow
import units2.MeasurementSystem

/**
 * Opens a picker in the bottom sheet, as ScreenActionHandler kind 0 does (that multi-kind class waits on
 * the greeting card and NPS types): hides the keyboard, clears focus, then ShowSheetAction sets the
 * picker and shows the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
class PickerLauncher(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val dialogState: MutableState<ProfileDialogType?>,
) {
    fun open(dialogType: ProfileDialogType) {
        keyboardController?.hide()
        focusManager.clearFocus()
        scope.launch(block = ShowSheetAction(dialogType, sheetState, dialogState))
    }
}

/**
 * The rows of the personal details card (the first commit's app/ui/profile/ScreenContent kind 0):
 * the editable name, then gender, age, height, weight and units, each opening its picker.
 */
@Composable
fun PersonalDetailsCardContent(
    state: PersonalDetailsState,
    onEvent: (PersonalDetailsAction) -> Unit,
    pickerLauncher: PickerLauncher,
    context: Context,
) {
    val colors = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    LabeledTextField(ResourceString(2131887685), state.name, placeholder = ResourceString(2131886119), enabled = true) {
        onEvent(PersonalDetailsAction.OnUpdateName(it))
    }
    Divider(color = colors.divider)
    ValueRow(ResourceString(2131886423), ResourceString(state.gender.titleRes).resolve(), onClick = { pickerLauncher.open(ProfileDialogType.DialogGender) })
    Divider(color = colors.divider)
    // A null age is shown as empty text rather than "null".
    ValueRow(ResourceString(2131887671), state.age?.toString() ?: "", onClick = { pickerLauncher.open(ProfileDialogType.DialogAge) })
    Divider(color = colors.divider)
    val measureFormat = state.measureFormat
    // Height is formatted in inches for IMPERIAL and in centimetres for METRIC.
    val heightText = remember(state.height, state.units) {
        state.height?.let { height ->
            val unit = when (state.units) {
                MeasurementSystem.IMPERIAL -> MeasureUnit.INCH
                MeasurementSystem.METRIC -> MeasureUnit.CENTIMETER
            }
            measureFormat.formatMeasures(Measure(height, unit))
        } ?: ""
    }
    ValueRow(ResourceString(2131886439), heightText, onClick = { pickerLauncher.open(ProfileDialogType.DialogHeight) })
    Divider(color = colors.divider)
    // Weight is formatted in pounds for IMPERIAL and in kilograms for METRIC.
    val weightText = remember(state.weight, state.units) {
        state.weight?.let { weight ->
            val unit = when (state.units) {
                MeasurementSystem.IMPERIAL -> MeasureUnit.POUND
                MeasurementSystem.METRIC -> MeasureUnit.KILOGRAM
            }
            measureFormat.formatMeasures(Measure(weight, unit))
        } ?: ""
    }
    ValueRow(ResourceString(2131886458), weightText, onClick = { pickerLauncher.open(ProfileDialogType.DialogWeight) })
    Divider(color = colors.divider)
    // Ordinal 1 and ordinal 0 each join two context strings with ", ".
    val unitsText = remember(state.units) {
        when (state.units.ordinal) {
            1 -> context.getString(2131887799) + ", " + context.getString(2131887798)
            else -> context.getString(2131887796) + ", " + context.getString(2131887794)
        }
    }
    ValueRow(ResourceString(2131886457), unitsText, onClick = { pickerLauncher.open(ProfileDialogType.DialogUnits) })
}
