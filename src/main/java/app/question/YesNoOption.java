/*
 * Two-answer choice in which each constant carries a string key and an int title value. getEntries
 * returns one shared EnumEntries list, built once from values() when the enum class initialises.
 */
package app.question;

import app.ui6.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum YesNoOption {
    YES("yes", 2131886163),
    NO("no", 2131886143);
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.createEntries(values());
    @NotNull
    private final String key;
    private final int titleRes;
    private YesNoOption(String str, int titleRes) {
        this.key = str;
        this.titleRes = titleRes;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
