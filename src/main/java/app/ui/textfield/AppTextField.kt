package app.ui.textfield

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.painter.Painter
import app.ui.strings.ResourceString
import app.ui.strings.UiText

/**
 * The app's text field: [label] above the text and [placeholder] while it is empty; a
 * [trailingIcon] is a button calling [onTrailingIconClick]. The field is in error when [isError] is
 * set or an [error] text is given; that text, else the string [errorRes] (0: none), shows below it.
 * With a [focusRequester] the field can be focused from outside.
 */
@Composable
fun AppTextField(
    value: String,
    label: UiText? = null,
    placeholder: UiText? = null,
    onValueChange: (String) -> Unit,
    trailingIcon: Painter? = null,
    focusRequester: FocusRequester? = null,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    @StringRes errorRes: Int = 0,
    isError: Boolean = false,
    modifier: Modifier = Modifier,
    error: UiText? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = true,
    onTrailingIconClick: () -> Unit = {},
) {
    val errorText = error ?: if (errorRes != 0) ResourceString(errorRes) else null
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier),
        label = label?.let { { Text(it.resolve()) } },
        placeholder = placeholder?.let { { Text(it.resolve()) } },
        trailingIcon = trailingIcon?.let {
            {
                IconButton(onClick = onTrailingIconClick) {
                    Icon(it, contentDescription = null)
                }
            }
        },
        supportingText = errorText?.let { { Text(it.resolve()) } },
        isError = isError || error != null,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
    )
}
