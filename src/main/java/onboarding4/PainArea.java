/*
 * Fixed set of five answer choices, BACK through NONE, each pairing a lowercase string key, served
 * through the KeyedOption contract, with an integer title value.
 */
package onboarding4;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.options.KeyedOption;

public enum PainArea implements KeyedOption {
    BACK("back", 2131887616),
    KNEES("knees", 2131887624),
    SHOULDERS("shoulders", 2131887627),
    OTHER("other", 2131887626),
    NONE("none", 2131887625);

    /**
     * Built once from values(), so it lists all five constants in declaration order, BACK first
     * and NONE last.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String key;
    private final int titleRes;

    PainArea(String key, int titleRes) {
        this.key = key;
        this.titleRes = titleRes;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
