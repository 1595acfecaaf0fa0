/*
 * Returns a composable lambda that renders the support screen body in a Column. It shows an
 * optional support button, then the settings items, and forwards every click to onEvent as a
 * SettingsEvent.
 */
package app.nav.routes

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.common.SettingsItemsList
import app.common.SupportButton
import app.settings.items.OnEmailClick
import app.settings.items.SettingsEvent
import app.settings.items.SettingsState

internal fun supportScreenBody(
    state: SettingsState,
    onEvent: (SettingsEvent) -> Unit
): @Composable () -> Unit = {
    Column {
        // The button is composed only while state.showSetEmail is true, and it animates in and out
        // when that flag changes.
        AnimatedVisibility(visible = state.showSetEmail) {
            SupportButton(onClick = { onEvent(OnEmailClick) })
        }

        SettingsItemsList(
            items = state.items,
            onItemClick = { item -> onEvent(SettingsEvent.OnClick(item)) }
        )
    }
}
