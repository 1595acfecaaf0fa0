/*
 * Names six weight categories, each holding only an API key string. It does not implement
 * KeyedOption, so the key is read through getApiKey.
 */
package onboarding4;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WeightCategory {
    /**
     * Each key is the lowercase constant name; for example, OBESE gives obese.
     */
    REGULAR("regular"),
    FLABBY("flabby"),
    EXTRA("extra"),
    OVERWEIGHT("overweight"),
    OBESE("obese"),
    SKINNY("skinny");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String apiKey;

    WeightCategory(String apiKey) {
        this.apiKey = apiKey;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getApiKey() {
        return this.apiKey;
    }
}
