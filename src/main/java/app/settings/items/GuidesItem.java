/*
 * Stateless singleton settings row assigned to the Account block, sharing that block id with the
 * account-settings, personal-details and reminders rows.
 */
package app.settings.items;


import app.ui.strings.ResourceString;
import app.ui.strings.UiText;

/**
 * Settings entry for the guides.
 */
public final class GuidesItem implements SettingsItem {

    public static final GuidesItem instance = new GuidesItem();

    /** Localized title. */
    public static final ResourceString title = UiText.Companion.resource(2131887681);
    public static final int iconRes;
    public static final SettingsBlock block;

    static {
        iconRes = 2131231250;
        block = SettingsBlock.Account;
    }

    @Override
    public final int getIconRes() {
        return iconRes;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        // Returns true for any GuidesItem, which matches the fixed hashCode, so instances act as a
        // single entry in hashed collections.
        if (!(object instanceof GuidesItem)) return false;
        return true;
    }

    @Override
    public final int getBlockId() {
        // SettingsBlock.Account carries id 0, so this returns 0.
        return block.getId();
    }

    @Override
    public final String getKey() {
        // The key is lowercase "guides", while toString gives "Guides".
        return "guides";
    }

    @Override
    public final UiText getTitle() {
        return title;
    }

    @Override
    public final int hashCode() {
        return -746798458;
    }

    @Override
    public final String toString() {
        return "Guides";
    }
}
