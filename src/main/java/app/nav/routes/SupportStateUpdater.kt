/*
 * Builds state-update functions that each replace only the items list of a state, using copy.
 */
package app.nav.routes

import workout2.ScreenItem as WbPreviewItem
import workout2.WbPreviewState
import app.settings.items.SettingsItem
import app.settings.items.SettingsState
import kotlinx.collections.immutable.ImmutableList

internal fun itemsUpdate(newItems: ImmutableList<SettingsItem>): SettingsState.() -> SettingsState = {
    copy(items = newItems)
}

/**
 * Same idea for WbPreviewState. ScreenItem is imported under the alias WbPreviewItem.
 */
internal fun previewItemsUpdate(newItems: ImmutableList<WbPreviewItem>): (WbPreviewState) -> WbPreviewState = {
    it.copy(items = newItems)
}
