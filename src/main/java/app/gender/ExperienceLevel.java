/*
 * Defines three experience levels, each with a string key exposed through KeyedOption and a UiText
 * title that callers resolve later instead of a raw id. getEntries returns a list fixed at class
 * load in declaration order, from beginner to advanced.
 */
package app.gender;

import app.ui.strings.ResourceString;
import app.ui.strings.UiText;


import app.ui6.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

import app.options.KeyedOption;

public enum ExperienceLevel implements KeyedOption {
    /**
     * This title is built through UiText.resource, while the others wrap the id in ResourceString. Both are
     * UiText.
     */
    BEGINNER("beginner", UiText.Companion.resource(2131886877)),
    INTERMEDIATE("intermediate", new ResourceString(2131886879)),
    ADVANCED("advanced", new ResourceString(2131886875));

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

    @NotNull
    private final String key;

    /**
     * Typed as the UiText interface so both construction paths used by the constants fit the same
     * field.
     */
    @NotNull
    private final UiText title;

    ExperienceLevel(String key, UiText title) {
        this.key = key;
        this.title = title;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override // app.options.KeyedOption
    @NotNull
    public String getKey() {
        return this.key;
    }

    @NotNull
    public final UiText getTitle() {
        return this.title;
    }
}
