/*
 * Holds the update-related composables. updateApp starts an update check through the provider and
 * shows the message for the given state. settingSwitchRow draws a settings toggle row with two
 * dialogs: a loading dialog shown while the remembered checked value differs from the current one,
 * and a confirm dialog driven by shared state. settingSwitch binds that row to NavigationActions
 * built from the current nav controller.
 */
package appupdate

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.account.SettingsRowContent
import app.main.nav.MainViewModel
import app.main.nav.appUpdateMessage
import app.main.nav.transformersAppUpdateProvider
import app.navigation.LocalNavController
import app.settings.plan.NavigationActions
import app.ui.components.confirmDialog
import app.ui.components.loadingDialog
import app.ui.components.rememberMutableState
import app.ui.common.rememberValueState
import app.ui.components.settingsRow
import app.ui.components.titleSlot
import app.ui.strings.ResourceString
import updatestate.AppUpdateState
import updater.transformersAppUpdateManager

/**
 * This is a top-level lateinit property, so reading it before it is assigned throws
 * UninitializedPropertyAccessException.
 */
lateinit var updateManager: transformersAppUpdateManager

@Composable
fun updateApp(
    state: AppUpdateState,
    appUpdateProvider: transformersAppUpdateProvider,
    viewModel: MainViewModel
) {
    val context = LocalContext.current

    // Because the key is Unit, the check runs once each time updateApp enters composition and does
    // not run again on recomposition.
    LaunchedEffect(Unit) {
        appUpdateProvider.checkForUpdate(context, viewModel)
    }
    appUpdateMessage(state)
}

@Composable
fun settingSwitchRow(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    val savedChecked by rememberValueState(checked)
    loadingDialog(savedChecked != checked)

    // This state is passed to SettingsRowContent, which can set it to true. Dismissing the confirm
    // dialog sets it back to false.
    val showDialog = rememberMutableState(false)
    if (showDialog.value) {
        confirmDialog { showDialog.value = false }
    }

    settingsRow(modifier, title = titleSlot(ResourceString(2131887458))) {
        SettingsRowContent(checked, onCheckedChange, savedChecked, showDialog)
    }
}

@Composable
fun settingSwitch(checked: Boolean) {
    val navController = LocalNavController.current
    settingSwitchRow(checked, NavigationActions(navController, 4))
}
