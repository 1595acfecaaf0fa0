/*
 * Fixed set of three answer choices, each pairing a string key, served through the KeyedOption
 * contract, with an integer title value from getTitleRes.
 */
package onboarding4;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.options.KeyedOption;

public enum ExperienceDuration implements KeyedOption {
    LESS_THAN_YEAR("less", 2131887618),
    YEARS_1_2("1_2", 2131887617),
    MORE_3_YEARS("3", 2131887619);

    /**
     * Built once from values(), so it lists all three constants in declaration order,
     * LESS_THAN_YEAR first.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String key;
    private final int titleRes;

    ExperienceDuration(String key, int titleRes) {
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
