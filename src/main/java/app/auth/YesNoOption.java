/*
 * Two-choice enum in which each constant pairs a string key with an Android string resource ID for
 * its title. getEntries returns an EnumEntries list created once from values().
 */
package app.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum YesNoOption {
    /**
     * apiKey is lowercase text that differs from the constant name, so code that matches on it
     * must use getApiKey rather than name().
     */
    YES("yes", 2131886163),
    NO("no", 2131886143);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String apiKey;
    private final int titleRes;

    YesNoOption(String apiKey, int titleRes) {
        this.apiKey = apiKey;
        this.titleRes = titleRes;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getApiKey() {
        return this.apiKey;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
