/*
 * Stateless singleton settings row in the Preferences block whose key is "plan_settings", while
 * toString returns "ObmeTia"; every getter reads a static constant.
 */
package app.settings.items;


import app.ui.strings.ResourceString;
import app.ui.strings.UiText;

/**
 * Settings entry for plan settings.
 */
public final class ObmeTiaItem implements SettingsItem {

    public static final ObmeTiaItem instance = new ObmeTiaItem();

    /** Localized title. */
    public static final ResourceString title = UiText.Companion.resource(2131887689);
    public static final int iconRes;
    public static final SettingsBlock block;

    static {
        iconRes = 2131231255;
        block = SettingsBlock.Preferences;
    }

    @Override
    public final int getIconRes() {
        return iconRes;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        // There are no instance fields, so any ObmeTiaItem equals any other.
        if (!(object instanceof ObmeTiaItem)) return false;
        return true;
    }

    @Override
    public final int getBlockId() {
        // SettingsBlock.Preferences is declared with id 1, so this returns 1, as LanguageItem
        // does.
        return block.getId();
    }

    @Override
    public final String getKey() {
        // The key and the toString text differ here, so anything that looks up rows by key must
        // use this string.
        return "plan_settings";
    }

    @Override
    public final UiText getTitle() {
        return title;
    }

    @Override
    public final int hashCode() {
        return 999647419;
    }

    @Override
    public final String toString() {
        return "ObmeTia";
    }
}
