/*
 * Composable dialogs for the profile and settings screens. They cover confirmations, number
 * pickers and text-entry prompts, each built on DialogScreens' ConfirmDialog, RangePickerDialog or
 * SingleValuePickerDialog. A caller composes one of these while the dialog should be visible and
 * gets results only through the callbacks it passes. Nothing is kept here between calls. Picker
 * settings come from DialogData chosen per unit system, and the text prompts hold the typed text
 * in composition state and enable the confirm button from it.
 */
package app.profile.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import app.R
import app.dialog.DialogData
import app.dialog.DialogScreens
import app.ui.components.rememberMutableState
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.strings.fromResource
import app.ui4.LocalContentColor
import app.util2.isValidEmail
import units2.MeasurementSystem

object ProfileDialogs {

    @Composable
    fun showPositiveConfirmation(
        onPositive: () -> Unit,
        onDismiss: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The accent of the current content colour tints this dialog. showDiscardConfirmation
        // passes no colour, so it gets ConfirmDialog's default.
        val color = LocalContentColor.current.accent
        // Dismiss and cancel both go to onDismiss, so the caller cannot tell the two apart.
        DialogScreens.ConfirmDialog(
            title = UiText.fromResource(R.string.common__confirm),
            body = ResourceString(R.string.settings__confirm_delete_report),
            color = color,
            confirmText = ResourceString(R.string.common__confirm),
            dismissText = ResourceString(R.string.common__cancel),
            onConfirm = onPositive,
            onDismiss = onDismiss,
            onCancel = onDismiss,
            modifier = modifier)
    }

    @Composable
    fun showDiscardConfirmation(
        onDiscard: () -> Unit,
        onDismiss: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        DialogScreens.ConfirmDialog(
            title = UiText.fromResource(R.string.settings__discard_changes),
            body = ResourceString(R.string.settings__discard_settings_changes),
            confirmText = ResourceString(R.string.common__discard),
            dismissText = ResourceString(R.string.common__keep_editing),
            onConfirm = onDiscard,
            onDismiss = onDismiss,
            onCancel = onDismiss,
            modifier = modifier
        )
    }

    @Composable
    fun showWeightPicker(
        title: ResourceString,
        weight: Double,
        units: MeasurementSystem,
        onWeightChanged: (Float) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The picker settings are remembered with weight and units as keys, so they are rebuilt
        // only when one of those changes, not on every recomposition. Each unit system passes its
        // own positional arguments to DialogData.
        val dialogData = remember(weight, units) {
            when (units) {
                MeasurementSystem.IMPERIAL -> DialogData(66, 551, 0, intervalDecimalNumberOfDigits = 9, initialValue = weight.toFloat())
                MeasurementSystem.METRIC -> DialogData(30, 250, 0, intervalDecimalNumberOfDigits = 9, initialValue = weight.toFloat())
            }
        }

        // onWeightChanged is handed to the range picker directly, so it receives the picked value
        // as a Float.
        DialogScreens.RangePickerDialog(title.resolve(), dialogData, onWeightChanged, modifier)
    }

    @Composable
    fun showHeightPicker(
        title: ResourceString,
        height: Double,
        units: MeasurementSystem,
        onHeightChanged: (Float) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // As with weight, the settings are remembered per height and units. The metric case sets
        // only minValue 40, maxValue 250 and the initial value, and leaves the other DialogData
        // parameters at their defaults.
        val dialogData = remember(height, units) {
            when (units) {
                MeasurementSystem.IMPERIAL -> DialogData(48, 95, 0, intervalDecimalNumberOfDigits = 9, initialValue = height.toFloat())
                MeasurementSystem.METRIC -> DialogData(minValue = 40, maxValue = 250, initialValue = height.toFloat())
            }
        }
        // single number picker for metric, range picker for imperial
        when (units) {
            MeasurementSystem.IMPERIAL -> DialogScreens.RangePickerDialog(title.resolve(), dialogData, onHeightChanged, modifier)
            // The single-value picker's result goes through toFloat, so both branches report
            // through the same Float callback.
            MeasurementSystem.METRIC -> DialogScreens.SingleValuePickerDialog(title.resolve(), dialogData, { onHeightChanged(it.toFloat()) }, modifier)
        }
    }

    @Composable
    fun showDeleteConfirmation(
        onDelete: () -> Unit,
        onDismiss: () -> Unit,
        modifier: Modifier = Modifier,
        fullDelete: Boolean = false
    ) {
        // The typed confirmation text starts empty, so the confirm button starts disabled until
        // the text matches.
        val input = rememberMutableState("")
        val confirmFocusRequester = remember { FocusRequester() }
        // Because the key is Unit, focus is requested once when the dialog enters composition, not
        // again on the recompositions caused by typing. The effect runs after the first
        // composition, by which time the text field below has attached this requester.
        LaunchedEffect(Unit) {
            confirmFocusRequester.requestFocus()
        }
        // fullDelete picks both the title and the body: true shows the all-logs wording and false
        // shows the last-entry wording. The match below is exact and case-sensitive, so "delete"
        // or " DELETE" keeps the button disabled.
        DialogScreens.ConfirmDialog(
            title = if (fullDelete) UiText.fromResource(R.string.settings__delete_all_logs) else UiText.fromResource(R.string.settings__delete_last_food_entry),
            body = if (fullDelete) UiText.fromResource(R.string.common__sure_delete_all_meals) else UiText.fromResource(R.string.common__sure_delete_last_meal),
            confirmText =  UiText.fromResource(R.string.common__delete),
            dismissText = ResourceString(R.string.common__cancel),
            onConfirm = onDelete,
            onDismiss = onDismiss,
            onCancel = onDismiss,
            modifier = modifier,
            content = {
                SmartTextInput(
                    text = input.value,
                    onTextChange = { input.value = it },
                    placeholder = { Text(UiText.CommonStrings.deleteConfirm()) },
                    modifier = Modifier.padding(vertical = 8.dp).focusRequester(confirmFocusRequester)
                )
            },
            // deletion is only enabled once the user has typed the confirmation word
            confirmEnabled = input.value == "DELETE",
        )
    }

    @Composable
    fun showAgePicker(
        title: ResourceString,
        age: Int?,
        onAgeSelected: (Int) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // This is not remembered, so a new DialogData is built on every recomposition. A null age
        // starts the picker at 33, within the minValue 16 to maxValue 100 range.
        val dialogData = DialogData(minValue = 16, maxValue = 100, initialValue = age?.toFloat() ?: 33f)
        DialogScreens.SingleValuePickerDialog(
            title.resolve(),
            dialogData,
            onAgeSelected,
            modifier
        )
    }

    @Composable
    fun showEmailDialog(
        currentEmail: String,
        onSend: (String) -> Unit,
        onDismiss: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The field is pre-filled with currentEmail, and edits stay in this local state until the
        // user confirms.
        val email = rememberMutableState(currentEmail)
        val emailFocusRequester = remember { FocusRequester() }
        LaunchedEffect(Unit) {
            emailFocusRequester.requestFocus()
        }
        // Validity is recomputed from the current text on every recomposition, so the Send
        // button's enabled state follows each edit.
        val emailIsValid = email.value.isValidEmail()
        // onConfirm reads email.value when it is pressed, so it sends the latest text rather than
        // the value from an earlier composition.
        DialogScreens.ConfirmDialog(
            title = UiText.fromResource(R.string.settings__copy_logs),
            body = ResourceString(R.string.settings__email_hint),
            confirmText = ResourceString(R.string.common__send_to),
            dismissText = ResourceString(R.string.common__cancel),
            onConfirm = { onSend(email.value) },
            onDismiss = onDismiss,
            onCancel = onDismiss,
            modifier = modifier,
            content = {
                SmartTextInput(
                    text = email.value,
                    onTextChange = { email.value = it },
                    placeholder = { Text(UiText.CommonStrings.emailToMeLabel()) },
                    modifier = Modifier.padding(vertical = 8.dp).focusRequester(emailFocusRequester)
                )
            },
            confirmEnabled = emailIsValid,
        )
    }
}
