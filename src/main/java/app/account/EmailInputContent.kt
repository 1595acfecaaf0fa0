/*
 * Renders an email editing form: a single-line email field bound to the caller's emailState and a
 * done button, plus at most one of two dialogs chosen by the saveable buttonSaveType. The field,
 * back handler, dialogs and button act through small callback objects remembered on
 * buttonSaveType, emailState or onSubmit. The dialog choice and the text therefore live in shared
 * MutableState that is read again on each recomposition.
 */
package app.account

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.R
import app.theme.LocalYogaPaddings
import app.dialog.YogaColors
import app.profile.dialogs.ProfileDialogs
import app.theme.LocalExtendedColors
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.textfield.TextFieldCompat
import app.ui6.TitledButton
import com.google.android.gms.internal.measurement.D3_2

@Suppress("UNCHECKED_CAST")
@Composable
fun EmailInputContent(
    originalEmail: String,
    onSubmit: () -> Unit,
    emailState: MutableState<String>,
    hideHint: Boolean,
    isDisabled: Boolean
) {
    // 1 shows the discard dialog, 2 the confirmation dialog, null neither
    val buttonSaveType = rememberSaveable { mutableStateOf<Int?>(null) }
    BackHandler(
        enabled = emailState.value != originalEmail && buttonSaveType.value != 1,
        onBack = remember(buttonSaveType) {
            // Keying remember on buttonSaveType keeps one callback instance across recompositions.
            // The unchecked cast lets the Any?-typed callback write into the Int? state.
            StateActionLambda(0, buttonSaveType as MutableState<Any?>)
        }
    )
    // Null when no back-pressed dispatcher owner is in the composition; it is handed to
    // BackPressLambda as is.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Any other value, including null, draws no dialog.
    when (buttonSaveType.value) {
        1 -> ProfileDialogs.DiscardChangesDialog(
            BackPressLambda(dispatcher, 0),
            remember(buttonSaveType) { StateActionLambda(1, buttonSaveType as MutableState<Any?>) },
            null
        )
        // CallbackLambda wrapping onSubmit is rebuilt only when a different onSubmit instance
        // arrives.
        2 -> ProfileDialogs.ConfirmChangesDialog(
            remember(onSubmit) { CallbackLambda(onSubmit, 0) },
            remember(buttonSaveType) { StateActionLambda(2, buttonSaveType as MutableState<Any?>) },
            null
        )
    }
    Column(
        modifier = Modifier
            .padding(horizontal = LocalYogaPaddings.current.horizontalPadding)
            .padding(top = 16.dp, bottom = 24.dp)
    ) {
        TextFieldCompat(
            value = emailState.value,
            onValueChange = remember(emailState) {
                // The cast adapts the generic (Any?) -> Any? object to the (String) -> Unit the
                // field expects; case 0 of StateUpdateLambda stores each typed string into
                // emailState.
                StateUpdateLambda(0, emailState as MutableState<Any?>) as (String) -> Unit
            },
            enabled = !isDisabled,
            label = ResourceString(2131886881),
            helper = if (emailState.value.isEmpty().not() && emailState.value != originalEmail)
                painterResource(R.drawable.ic_warning) else null,
            hint = if (!hideHint && emailState.value.isEmpty().not())
                D3_2.e(UiText.Companion, R.string.hint_enter_email) else null,
            keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Email),
            singleLine = true,
            onHelperClick = remember(emailState) {
                StateActionLambda(3, emailState as MutableState<Any?>)
            }
        )
        MaterialTheme.colorScheme
        // Throws IllegalStateException during composition if the provided extended colors are
        // missing or are not YogaColors.
        val extendedColors = LocalExtendedColors.current as? YogaColors
            ?: throw IllegalStateException(
                "No instance of " + YogaColors::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        TitledButton(
            title = ResourceString(R.string.action_done),
            color = extendedColors.textMain,
            modifier = Modifier.padding(top = 32.dp),
            onClick = remember(buttonSaveType) {
                StateActionLambda(4, buttonSaveType as MutableState<Any?>)
            }
        )
    }
}
