/*
 * Stateless singleton settings row in the Support block with a fixed key, icon and title; equality
 * and hashing depend only on the class.
 */
package app.settings.items;


import app.ui.strings.ResourceString;
import app.ui.strings.UiText;

/**
 * Settings entry for legal information.
 */
public final class LegalItem implements SettingsItem {

    public static final LegalItem instance = new LegalItem();

    /** Localized title. */
    public static final ResourceString title = UiText.Companion.resource(2131887684);
    public static final int iconRes;
    public static final SettingsBlock block;

    static {
        iconRes = 2131231252;
        block = SettingsBlock.Support;
    }

    @Override
    public final int getIconRes() {
        return iconRes;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        // The instanceof test is false for null and true for every other LegalItem.
        if (!(object instanceof LegalItem)) return false;
        return true;
    }

    @Override
    public final int getBlockId() {
        // Support has id 2 in SettingsBlock, so this returns 2.
        return block.getId();
    }

    @Override
    public final String getKey() {
        return "legal";
    }

    @Override
    public final UiText getTitle() {
        return title;
    }

    @Override
    public final int hashCode() {
        // The constant hash fits the class-only equality, so equal items hash alike.
        return 1642616650;
    }

    @Override
    public final String toString() {
        return "Legal";
    }
}
