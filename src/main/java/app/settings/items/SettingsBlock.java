package app.settings.items;


import enums.IdentifiedEnum;
import app.ui.strings.ResourceString;
import app.ui.strings.UiText;

import org.jetbrains.annotations.NotNull;

/**
 * UI grouping for settings entries.
 *
 * Each block corresponds to a section in the settings screen and is
 * identified by an integer [id]. The [title] provides a localized header for
 * that section.
 */
public enum SettingsBlock implements IdentifiedEnum {
    /**
     * Ids follow declaration order, 0 to 2. Items report them through getBlockId, so changing one
     * changes the id of every item in that block.
     */
    Account(0, UiText.Companion.resource(2131887672)),
    Preferences(1, new ResourceString(2131887673)),
    Support(2, new ResourceString(2131887674));

    private final int id;
    @NotNull
    private final UiText title;

    /**
     * Create a settings block.
     *
     * @param id identifier for the block.
     * @param uiText localized header text.
     */
    SettingsBlock(int id, UiText uiText) {
        this.id = id;
        this.title = uiText;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<SettingsBlock> getEntries() {
        return entries;
    }

    @Override
    public int getId() {
        return id;
    }

    /** Returns the localized section title. */
    @NotNull
    public final UiText getTitle() {
        return title;
    }

    /**
     * Declared after the constants, so values() already holds all three when this list is built
     * once at class load.
     */
    private static final kotlin.enums.EnumEntries<SettingsBlock> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());


}
