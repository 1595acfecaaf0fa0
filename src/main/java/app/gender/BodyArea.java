/*
 * Lists the body areas a user can pick, each pairing a stable string key, reported through
 * KeyedOption, with an integer title resource id. getEntries returns a list built once from
 * values() when the class loads, so it keeps the order the constants are written in.
 */
package app.gender;

import app.ui6.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

import app.options.KeyedOption;

public enum BodyArea implements KeyedOption {
    ARMS("arms", 2131887653),
    BELLY("belly", 2131887655),
    LEGS("legs", 2131887662),
    CHEST("chest", 2131887657),
    SHOULDERS("shoulders", 2131887664),
    BUTTOCKS("buttocks", 2131887656),
    BACK("back", 2131887654),
    FACE("face", 2131887660),
    CORE("core", 2131887658),
    NECK("neck", 2131887663),
    ELBOWS("elbows", 2131887659),
    WRISTS("wrists", 2131887665),
    FEET("feet", 2131887661);

    /**
     * Built from values() at class initialisation, so reordering the constants above changes the
     * order every caller of getEntries sees.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

    @NotNull
    private final String key;
    private final int titleRes;

    BodyArea(String key, int titleRes) {
        this.key = key;
        this.titleRes = titleRes;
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

    public final int getTitleRes() {
        return this.titleRes;
    }
}
