package app.settings.items;

import app.compose.lists.BlockIdProvider;
import app.ui.strings.UiText;

/**
 * Configuration for a settings row.
 *
 * Each item belongs to a block and provides a localized [title].
 */
public interface SettingsItem extends BlockIdProvider {
    /** Drawable resource shown in the row. */
    int getIconRes();
    /** Localized string displayed in the list. */
    UiText getTitle();
    /** Key for the list item. */
    String getKey();
}
