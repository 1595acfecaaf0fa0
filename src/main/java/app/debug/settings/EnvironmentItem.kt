/*
 * Builds the Environment debug screen: a selector for the active environment, a toggle for using a
 * custom one, and fields plus a save button for the custom environment's baseUrl and xApiKey. The
 * custom environment is decoded from JSON stored in DebugSettings and held in a local variable.
 * The text field callbacks replace that variable with edited copies, and
 * actions.onSaveCustomEnvironment receives it only when the save button is pressed.
 */
package app.debug.settings

import android.content.Context
import app.debugmenu.DebugMenuViewModel
import app.prefs5.DebugSettings
import core.EnvironmentData
import app.forms.toElementId as toItemId
import kotlinx.serialization.json.Json
import debugmenu.DebugMenuScope
import debugmenu.Screen
import app.forms.SelectElement as SelectItem
import kotlinx.coroutines.flow.MutableStateFlow as SelectionState

class EnvironmentItem(
    val environments: List<String>,
    val prefsManager: DebugSettings,
    val actions: EnvironmentActions,
) : Screen(
    id = "environment",
    title = "Environment",
) {
    override suspend fun DebugMenuScope.build(context: Context) {
        val customEnvironmentString = prefsManager.customEnvironment
        // With no stored JSON, a default named "custom" with empty baseUrl and xApiKey is used.
        // Stored JSON that doesn't decode to EnvironmentData makes decodeFromString throw while
        // the screen is being built.
        var environmentData: EnvironmentData = customEnvironmentString?.let { environmentDataJson ->
            Json.decodeFromString(
                EnvironmentData.serializer(),
                environmentDataJson,
            )
        } ?: EnvironmentData(
            name = "custom",
            baseUrl = "",
            xApiKey = "",
        )

        // With no saved selection, the first entry of environments is shown. An empty list makes
        // first() throw.
        val selectedEnvironment = prefsManager.selectedEnvironment ?: environments.first()

        // The selection state starts at selectedEnvironment, and each choice is passed to
        // actions.onSelectNewEnvironment.
        items.add(
            SelectItem(
                title = "Current environment",
                value = SelectionState(selectedEnvironment),
                values = environments,
                onItemSelected = actions::onSelectNewEnvironment,
                id = "Current environment".toItemId(),
            )
        )

        // The toggle reads its value from the view model's debugSettings but writes through
        // prefsManager. The cast requires actions to be a DebugMenuViewModel at runtime.
        val debugSettings = (actions as DebugMenuViewModel).debugSettings

        toggle(
            label = "Use custom environment",
            value = debugSettings.useCustomEnvironment,
            onCheckedChange = { checked ->
                prefsManager.useCustomEnvironment = checked
            },
        )

        // Edits only replace the local environmentData. Nothing is saved until the save button
        // passes the latest copy to onSaveCustomEnvironment.
        textField(
            label = "Custom environment baseUrl",
            value = environmentData.baseUrl,
            onValueChange =  { environmentData = environmentData.copy(baseUrl = it) },
        )

        textField(
            label = "Custom environment xApiKey",
            value = environmentData.xApiKey,
            onValueChange = { environmentData = environmentData.copy(xApiKey = it) },
        )

        button(
            label = "Save custom environment",
            value = null,
            onClick = {
                actions.onSaveCustomEnvironment(environmentData)
            }
        )
    }
}
