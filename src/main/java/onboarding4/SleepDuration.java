/*
 * Fixed set of four answer choices ordered from the shortest to the longest range, each pairing a
 * descriptive string key, served through KeyedOption, with an integer title value.
 */
package onboarding4;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.options.KeyedOption;

public enum SleepDuration implements KeyedOption {
    FEWER_5("fewer_than_5_hours", 2131887221),
    BETWEEN_5_6("between_5_and_6_hours", 2131887222),
    BETWEEN_7_8("between_7_and_8_hours", 2131887223),
    OVER_8("over_8_hours", 2131887224);

    /**
     * Built once from values(), so iteration follows declaration order, FEWER_5 first and OVER_8
     * last.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String key;
    private final int titleRes;

    SleepDuration(String key, int titleRes) {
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
