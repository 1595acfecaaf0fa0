package app.settings.items

import app.compose.lists.BlockIdProvider
import app.ui.strings.UiText

/**
 * Configuration for a settings row.
 *
 * Each item belongs to a block and provides a localized [title].
 */
interface SettingsItem : BlockIdProvider {
    /** Drawable resource shown in the row. */
    val iconRes: Int
    /** Localized string displayed in the list. */
    val title: UiText
    /** Key for the list item. */
    val key: String
}
