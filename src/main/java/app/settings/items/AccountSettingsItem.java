/*
 * Stateless singleton settings row in the Account block, exposing a fixed key, icon, title and
 * block id; equality and hashing depend only on the class, so any two instances compare equal.
 */
package app.settings.items;


import app.ui.strings.ResourceString;
import app.ui.strings.UiText;

/**
 * Settings entry for account management.
 */
public final class AccountSettingsItem implements SettingsItem {

    public static final AccountSettingsItem instance = new AccountSettingsItem();

    /** Localized title. */
    public static final ResourceString title = UiText.Companion.resource(2131887666);
    public static final int iconRes;
    public static final SettingsBlock block;

    static {
        iconRes = 2131231247;
        block = SettingsBlock.Account;
    }

    @Override
    public final int getIconRes() {
        return iconRes;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        // Any other AccountSettingsItem is equal, since the class has no instance state.
        if (!(object instanceof AccountSettingsItem)) return false;
        return true;
    }

    @Override
    public final int getBlockId() {
        // The block id comes from SettingsBlock.Account, which is built with id 0, so this returns
        // 0.
        return block.getId();
    }

    @Override
    public final String getKey() {
        return "account_settings";
    }

    @Override
    public final UiText getTitle() {
        return title;
    }

    @Override
    public final int hashCode() {
        return -1338154815;
    }

    @Override
    public final String toString() {
        return "AccountSettings";
    }
}
