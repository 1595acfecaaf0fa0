package app.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.effects.withFontStyleBold
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.ui.strings.UiText
import app.ui6.WheelPicker
import app.ui6.rememberWheelPickerState

/**
 * The picker sheets and the confirmation dialog of the settings screens, as plain composables
 * (the first commit held them as compiler output: explicit composer calls under short names).
 */
object DialogScreens {
    @Composable
    fun ShowSaveDialog(
        title: String,
        onSaveClick: () -> Unit,
        modifier: Modifier?,
        content: @Composable () -> Unit,
    ) {
        app.picker.Pickers.SingleValuePickerDialog(title, onSaveClick, modifier ?: Modifier, content)
    }

    @Composable
    fun RangePickerDialog(
        title: String,
        dialogData: DialogData,
        selectedListener: (Float) -> Unit,
        modifier: Modifier?,
    ) {
        // Both value lists depend only on dialogData, so one key decides whether either list is
        // rebuilt.
        // IntRange is inclusive: min 0 and max 9 give ten entries, and min greater than
        // max gives an empty range.
        val wholeItems = remember(dialogData) { IntRange(dialogData.wholeMinValue, dialogData.wholeMaxValue).toList() }
        val fractionItems = remember(dialogData) { IntRange(dialogData.fractionMinValue, dialogData.fractionMaxValue).toList() }
        // The whole picker starts at value.toInt(), which truncates toward zero: 2.5 gives 2
        // and -2.5 gives -2.
        val wholeState = rememberWheelPickerState(wholeItems, initialItem = dialogData.currentValue.toInt(), visibleItemsCount = 2)
        val scale = Math.pow(10.0, 1.0).toFloat()
        val value = dialogData.currentValue
        // Truncates toward zero: floor for positive values, ceil otherwise. NaN and infinities
        // pass through unchanged.
        val wholePart = if (!value.isNaN() && !value.isInfinite()) {
            (if (value > 0.0f) Math.floor(value.toDouble()) else Math.ceil(value.toDouble())).toFloat()
        } else {
            value
        }
        // Starts at the first decimal digit of the value
        val fractionState = rememberWheelPickerState(
            fractionItems, initialItem = (value * scale - wholePart * scale).toInt(), visibleItemsCount = 2
        )
        // The save action reads both wheels when pressed: the whole part plus the tenths.
        ShowSaveDialog(
            title,
            {
                val whole = wholeState.selectedItem.value ?: 0
                val fraction = fractionState.selectedItem.value ?: 0
                selectedListener(whole + fraction / scale)
            },
            modifier,
        ) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                WheelPicker(wholeState, Modifier.weight(1f))
                WheelPicker(fractionState, Modifier.weight(1f))
            }
        }
    }

    @Composable
    fun <T> ItemListDialog(
        title: UiText,
        items: List<T>,
        selectedListener: (T) -> Unit,
        modifier: Modifier?,
        selectedItem: T? = null,
        onHelp: (() -> Unit)? = null,
    ) {
        // With no selectedItem, the initial item is the first of items.
        val initialItem = if (selectedItem == null) items.firstOrNull() else selectedItem
        val pickerState = rememberWheelPickerState(items, initialItem = initialItem, visibleItemsCount = 2)
        val titleText = title.resolve()
        // The modifier is not applied: the sheet always fills its own bounds.
        ShowSaveDialog(
            titleText,
            { pickerState.selectedItem.value?.let(selectedListener) },
            Modifier,
        ) {
            WheelPicker(pickerState, Modifier.fillMaxWidth())
            // The help link sits under the wheel when the caller gives one.
            if (onHelp != null) {
                Text(
                    text = "?",
                    modifier = Modifier.clickable(onClick = onHelp).padding(16.dp),
                    style = MaterialTheme.typography.subtitle1.withFontStyleBold(),
                )
            }
        }
    }

    @Composable
    fun ConfirmDialog(
        title: UiText,
        body: UiText,
        color: Color = Color.Unspecified,
        confirmText: UiText,
        dismissText: UiText,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        onCancel: () -> Unit,
        modifier: Modifier = Modifier,
        content: (@Composable () -> Unit)? = null,
        confirmEnabled: Boolean = true,
        properties: DialogProperties = DialogProperties(),
    ) {
        // Theme colours are required. Without an ExtendedColors instance in
        // LocalExtendedColors this throws IllegalStateException rather than drawing
        // unstyled buttons.
        val themeColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // A defaulted confirm colour takes the theme's button text colour; the dismiss button
        // always uses it.
        val confirmColor = if (color == Color.Unspecified) themeColors.buttonText else color
        AlertDialog(
            onDismissRequest = onCancel,
            confirmButton = {
                TextButton(onClick = onConfirm, enabled = confirmEnabled) {
                    Text(confirmText.resolve(), color = if (confirmEnabled) confirmColor else confirmColor.copy(alpha = 0.4f))
                }
            },
            modifier = modifier,
            dismissButton = {
                TextButton(onClick = onDismiss) {
                    Text(dismissText.resolve(), color = themeColors.buttonText)
                }
            },
            title = { Text(title.resolve(), color = themeColors.dialogText) },
            text = {
                Column {
                    Text(body.resolve(), color = themeColors.dialogText)
                    content?.invoke()
                }
            },
            backgroundColor = themeColors.dialogBackground,
            properties = properties,
        )
    }

    /**
     * The confirmation dialog in its callers' positional form: the confirm button takes the
     * theme's button text colour, and [options] decide whether back and an outside tap close it.
     */
    @Composable
    fun ConfirmDialog(
        title: UiText,
        body: UiText,
        confirmText: UiText,
        dismissText: UiText,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        onCancel: () -> Unit,
        modifier: Modifier = Modifier,
        options: DialogProperties,
    ) {
        ConfirmDialog(
            title = title,
            body = body,
            confirmText = confirmText,
            dismissText = dismissText,
            onConfirm = onConfirm,
            onDismiss = onDismiss,
            onCancel = onCancel,
            modifier = modifier,
            properties = options,
        )
    }

    @Composable
    fun SingleValuePickerDialog(
        title: String,
        dialogData: DialogData,
        selectedListener: (Int) -> Unit,
        modifier: Modifier?,
    ) {
        // The value list is rebuilt only when dialogData changes.
        val items = remember(dialogData) { IntRange(dialogData.wholeMinValue, dialogData.wholeMaxValue).toList() }
        // The starting item is the value truncated toward zero: 4.9 starts at 4.
        val pickerState = rememberWheelPickerState(items, initialItem = dialogData.currentValue.toInt(), visibleItemsCount = 2)
        ShowSaveDialog(
            title,
            { pickerState.selectedItem.value?.let(selectedListener) },
            modifier,
        ) {
            WheelPicker(pickerState, Modifier.fillMaxWidth())
        }
    }
}
