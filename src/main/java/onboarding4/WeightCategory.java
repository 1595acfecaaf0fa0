package onboarding4;

import app.ui6.u3_2;

import org.jetbrains.annotations.NotNull;

import sj.a_2;

/**
 * Every apiKey is the constant name in lower case. There is no title resource here.
 */
public enum WeightCategory {
    REGULAR("regular"),
    FLABBY("flabby"),
    EXTRA("extra"),
    OVERWEIGHT("overweight"),
    OBESE("obese"),
    SKINNY("skinny");

    private static final a_2 $ENTRIES = u3_2.d(values());

    @NotNull
    private final String apiKey;

    WeightCategory(String apiKey) {
        this.apiKey = apiKey;
    }

    @NotNull
    public static a_2 getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getApiKey() {
        return this.apiKey;
    }
}
