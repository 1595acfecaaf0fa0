package app.ui.common

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.RadioButton
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.navigation.NavTransitions
import app.settings.SettingOption
import app.ui.components.rememberMutableState
import app.ui.strings.UiText

/** A state holding [value], remembered once per call site. */
@Composable
fun <T> rememberValueState(value: T): MutableState<T> = rememberMutableState(value)

/** Fades between destinations. */
fun defaultNavTransitions(): NavTransitions = NavTransitions(enter = { fadeIn() }, exit = { fadeOut() })

/** A settings screen's header showing [title]. */
fun screenHeader(title: UiText): @Composable () -> Unit = {
    Text(text = title.resolve(), modifier = Modifier.padding(16.dp))
}

/** A settings screen: its header above its content. */
@Composable
fun SettingsScaffold(
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier.fillMaxSize()) {
        header()
        content()
    }
}

/**
 * While [changed], back asks first whether to discard the change; discarding goes back.
 */
@Composable
fun ValueChangedEffect(changed: Boolean) {
    var asking by remember { mutableStateOf(false) }
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    BackHandler(enabled = changed && !asking) { asking = true }
    if (asking) {
        AlertDialog(
            onDismissRequest = { asking = false },
            text = { Text(stringResource(R.string.settings__discard_changes)) },
            confirmButton = {
                TextButton(onClick = {
                    asking = false
                    dispatcher?.onBackPressed()
                }) { Text(stringResource(R.string.common__discard)) }
            },
        )
    }
}

/**
 * One row per option, the one [valueState] holds selected; a tap selects it, and saving reports the
 * selection through [onValueChange].
 */
@Composable
fun SettingOptionContent(
    value: SettingOption,
    onValueChange: (SettingOption) -> Unit,
    valueState: MutableState<SettingOption>,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // plan4: the level rows of the plan settings' chooser (title, description; one selected).
        app.settings.plan.SettingsLevelContent(valueState)(this)
        TextButton(
            onClick = { onValueChange(valueState.value) },
            enabled = valueState.value != value,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) { Text(stringResource(R.string.button_save)) }
    }
}
